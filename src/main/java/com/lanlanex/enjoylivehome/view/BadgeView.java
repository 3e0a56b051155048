/*
 * Draws a white-on-red rounded text badge and places it over a target view. It swaps the target
 * for a FrameLayout at the same index, with the target's layout params. The target must already
 * have a parent when this is constructed. The position and margin setters change the shared
 * FrameLayout params and apply them again.
 */
package com.lanlanex.enjoylivehome.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 角标: 把target放进一个FrameLayout(占target原来的位置), 角标浮在target上.
 * 位置: 1左上, 2右上, 3左下, 4右下, 5居中.
 */
public class BadgeView extends TextView {

	private static final int[] GRAVITY = {Gravity.LEFT | Gravity.TOP, Gravity.RIGHT | Gravity.TOP,
			Gravity.LEFT | Gravity.BOTTOM, Gravity.RIGHT | Gravity.BOTTOM, Gravity.CENTER};

	private FrameLayout.LayoutParams mParams;

	public BadgeView(Context context, View target) {
		super(context);
		setTextColor(Color.WHITE);
		setGravity(Gravity.CENTER);
		// 4dp in pixels, so 8px at density 2. Four times this, 32px, is the corner radius, which
		// makes short text pill-shaped.
		int padding = (int) (4 * getResources().getDisplayMetrics().density);
		setPadding(padding, 0, padding, 0);
		GradientDrawable background = new GradientDrawable();
		background.setColor(Color.RED);
		background.setCornerRadius(padding * 4);
		setBackgroundDrawable(background);

		ViewGroup parent = (ViewGroup) target.getParent();
		// The index is read before removal so that the container takes the target's slot.
		int index = parent.indexOfChild(target);
		FrameLayout container = new FrameLayout(context);
		parent.removeView(target);
		// The container inherits the target's layout params and so its size in the parent; the
		// target then fills the container.
		parent.addView(container, index, target.getLayoutParams());
		container.addView(target, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		mParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		container.addView(this, mParams);
	}

	public void setBadgePosition(int position) {
		// Position is 1-based, and values outside 1–5 throw ArrayIndexOutOfBoundsException; 2
		// gives GRAVITY[1], top-right.
		mParams.gravity = GRAVITY[position - 1];
		setLayoutParams(mParams);
	}

	public void setBadgeMargin(int margin) {
		// The margin is in dp and applies to all four sides; 5dp at density 3 gives 15px.
		int px = (int) (margin * getResources().getDisplayMetrics().density);
		mParams.setMargins(px, px, px, px);
		setLayoutParams(mParams);
	}
}
