/*
 * Hooks for a request: called at its start, then with a success result or a failure object.
 */
package com.lanlanex.enjoylivehome.http;

public interface Callback {
	public void onStart();

	public void onSuccess(Object result);

	public void onFailure(Object obj);
}
