/*
 * A scrolling tab bar for a ViewPager whose only child is one horizontal LinearLayout of text
 * tabs. setViewPager builds one tab per adapter page, titled with the page title, and a tap on a
 * tab moves the pager to that page. Page changes in the pager call selectTab, which recolors every
 * tab and scrolls the chosen one toward the center.
 */
package com.lanlanex.enjoylivehome.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlanex.enjoylivehome.R;

/**
 * ViewPager的标签栏: 每页一个标签(页标题), 点击标签翻到该页, 当前页的标签高亮.
 */
public class SlidingTabLayout extends HorizontalScrollView {

	private LinearLayout mTabStrip;

	public SlidingTabLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		mTabStrip = new LinearLayout(context);
		addView(mTabStrip, LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
	}

	public void setViewPager(final ViewPager viewPager) {
		// Clearing first keeps a repeated call from stacking a second set of tabs.
		mTabStrip.removeAllViews();
		PagerAdapter adapter = viewPager.getAdapter();
		int padding = (int) (12 * getResources().getDisplayMetrics().density);
		for (int i = 0; i < adapter.getCount(); i++) {
			TextView tab = new TextView(getContext());
			tab.setGravity(Gravity.CENTER);
			tab.setPadding(padding, padding, padding, padding);
			tab.setText(adapter.getPageTitle(i));
			// The anonymous listener needs its own final copy of the loop index.
			final int position = i;
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					viewPager.setCurrentItem(position);
				}
			});
			mTabStrip.addView(tab, LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		}
		viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				selectTab(position);
			}
		});
		// onPageSelected fires only on later changes, so the page current at setup is marked here.
		selectTab(viewPager.getCurrentItem());
	}

	private void selectTab(int position) {
		for (int i = 0; i < mTabStrip.getChildCount(); i++) {
			TextView tab = (TextView) mTabStrip.getChildAt(i);
			tab.setSelected(i == position);
			tab.setTextColor(getResources().getColor(i == position ? R.color.tab_selected : R.color.tab_normal));
		}
		View selected = mTabStrip.getChildAt(position);
		if (selected != null) {
			// Centers the tab: for a 400 px bar and a 100 px tab whose left is 500, the target is
			// 500 - 150 = 350. smoothScrollTo clamps targets past either end.
			smoothScrollTo(selected.getLeft() - (getWidth() - selected.getWidth()) / 2, 0);
		}
	}
}
