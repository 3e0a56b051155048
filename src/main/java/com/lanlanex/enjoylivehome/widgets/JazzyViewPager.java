/*
 * A ViewPager that keeps a map from position to page object, filled through setObjectForPosition.
 * findViewFromObject looks through the pager's current children for the one the adapter matches to
 * that object, and returns null if none match. setTransitionEffect installs a transformer that
 * turns pages about their shared edge.
 */
package com.lanlanex.enjoylivehome.widgets;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;

/**
 * 带翻页效果的ViewPager. 适配器在instantiateItem里用setObjectForPosition登记每页的对象,
 * findViewFromObject据此找回该页的View.
 */
public class JazzyViewPager extends ViewPager {

	public enum TransitionEffect {
		CubeOut
	}

	private HashMap<Integer, Object> mObjs = new HashMap<Integer, Object>();

	public JazzyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTransitionEffect(TransitionEffect effect) {
		setPageTransformer(false, new PageTransformer() {
			@Override
			public void transformPage(View page, float position) {
				page.setPivotX(position < 0 ? page.getWidth() : 0);
				page.setPivotY(page.getHeight() * 0.5f);
				// Rotation is 90 degrees times the page's offset, so a page one width away is
				// edge-on. The pivot sits on the side facing the visible page.
				page.setRotationY(90f * position);
			}
		});
	}

	public void setObjectForPosition(Object obj, int position) {
		mObjs.put(position, obj);
	}

	public View findViewFromObject(int position) {
		Object obj = mObjs.get(position);
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (getAdapter().isViewFromObject(child, obj)) {
				return child;
			}
		}
		return null;
	}
}
