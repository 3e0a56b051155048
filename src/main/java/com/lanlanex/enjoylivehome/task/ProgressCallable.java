/*
 * Synchronous work that returns a P, reports progress to the given listener and may throw.
 */
package com.lanlanex.enjoylivehome.task;

public interface ProgressCallable<P> {

    P call(IProgressListener client) throws Exception;
}
