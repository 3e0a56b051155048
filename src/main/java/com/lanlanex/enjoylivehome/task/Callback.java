/*
 * Single-method receiver for a result value of type P.
 */
package com.lanlanex.enjoylivehome.task;

public interface Callback<P> {

    void onCallback(P result);
}
