/*
 * A vertical LinearLayout that turns a downward drag into a growing header at index 0. It
 * intercepts a move only when no content child can scroll up, and then sizes the header from half
 * the drag distance. If the header reaches the threshold on release, the view locks into a
 * refreshing state and calls the listener. finishRefresh must follow to hide the header and allow
 * pulling again. setPullDownElastic must be called first, or touches get default handling.
 */
package com.lanlanex.enjoylivehome.pulldown;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * 下拉刷新容器(竖直LinearLayout): 内容已在顶部时下拉露出PullDownElasticImp的头, 拉够后松手回调RefreshListener,
 * finishRefresh收起头并显示上次刷新时间.
 */
public class PullDownScrollView extends LinearLayout {

	public interface RefreshListener {
		void onRefresh(PullDownScrollView view);
	}

	private RefreshListener mRefreshListener;
	private PullDownElasticImp mElastic;
	private View mHeader;
	/**
	 * Pixel height for 60dp: it is both the pull needed to trigger a refresh and the height the
	 * header holds while refreshing.
	 */
	private int mRefreshHeight;
	private int mTouchSlop;
	private float mDownY;
	private boolean isRefreshing;

	public PullDownScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		// For example, at density 2.0 this gives 120 px.
		mRefreshHeight = (int) (60 * getResources().getDisplayMetrics().density);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setRefreshListener(RefreshListener listener) {
		mRefreshListener = listener;
	}

	public void setPullDownElastic(PullDownElasticImp elastic) {
		mElastic = elastic;
		mHeader = elastic.getElasticLayout();
		// The header goes in front of the existing children at height 0, so it is hidden and the
		// content starts at index 1.
		addView(mHeader, 0, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
	}

	private void setHeaderHeight(int height) {
		mHeader.getLayoutParams().height = height;
		mHeader.requestLayout();
	}

	/**
	 * Returns true if the view, or any view nested inside it, can still scroll toward its top
	 * (direction -1).
	 */
	private boolean canScrollUp(View v) {
		if (v.canScrollVertically(-1)) {
			return true;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				if (canScrollUp(((ViewGroup) v).getChildAt(i))) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			// This down position is the start point for both the intercept test and the header
			// height in onTouchEvent.
			mDownY = ev.getY();
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE && mHeader != null && !isRefreshing
				&& ev.getY() - mDownY > mTouchSlop) {
			// Starts at 1 to skip the header. Any scrollable content gets the gesture first, so a
			// pull only starts when everything is at its top.
			for (int i = 1; i < getChildCount(); i++) {
				if (canScrollUp(getChildAt(i))) {
					return false;
				}
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// While refreshing, or before a header exists, touches get default handling, so a second
		// pull can't start.
		if (mHeader == null || isRefreshing) {
			return super.onTouchEvent(ev);
		}
		// Half the finger travel, never below zero. The cast applies before the integer divide, so
		// a 301 px drag gives 150. At density 2 a refresh needs about 240 px of drag.
		int pull = (int) Math.max(0, ev.getY() - mDownY) / 2;
		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE:
			setHeaderHeight(pull);
			mElastic.setTips(pull >= mRefreshHeight ? "松开刷新" : "下拉刷新");
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// A refresh needs both the threshold and a listener. Otherwise the header snaps shut.
			if (pull >= mRefreshHeight && mRefreshListener != null) {
				isRefreshing = true;
				setHeaderHeight(mRefreshHeight);
				mElastic.setTips("正在刷新...");
				// isRefreshing stays true until finishRefresh is called.
				mRefreshListener.onRefresh(this);
			} else {
				setHeaderHeight(0);
			}
			break;
		}
		return true;
	}

	/**
	 * Clears the refreshing lock, hides the header and resets its tip. It needs setPullDownElastic
	 * to have been called, since it writes through mElastic.
	 */
	public void finishRefresh(String lastUpdate) {
		isRefreshing = false;
		setHeaderHeight(0);
		mElastic.setTips("下拉刷新");
		mElastic.setLastUpdateText(lastUpdate);
	}
}
