/*
 * Receives progress updates as an int percent value.
 */
package com.lanlanex.enjoylivehome.task;

public interface IProgressListener {

    void onProgressChanged(int percent);
}
