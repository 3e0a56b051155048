/*
 * Asynchronous work that reports either a result or an Exception through separate Callbacks.
 */
package com.lanlanex.enjoylivehome.task;

public interface AsyncCallable<T> {
    void call(Callback<T> success, Callback<Exception> error);
}
