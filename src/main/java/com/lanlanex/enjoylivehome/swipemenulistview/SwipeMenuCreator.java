/*
 * Callback that fills in the SwipeMenu handed to create.
 */
package com.lanlanex.enjoylivehome.swipemenulistview;

/**
 * SwipeMenu's creator
 * 
 */
public interface SwipeMenuCreator {

	void create(SwipeMenu menu);
}
