package com.lanlanex.enjoylivehome.http;

public interface Callback {
	public void onStart();

	public void onSuccess(Object jsonObject);

	public void onFailure(Object obj);
}
