/*
 * A plain FrameLayout subclass with no behaviour of its own.
 */
package com.lanlanex.enjoylivehome.widgets;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * JazzyViewPager的页面外框, 页面是它的第0个子View.
 */
public class OutlineContainer extends FrameLayout {

	public OutlineContainer(Context context) {
		super(context);
	}
}
