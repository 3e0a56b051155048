/*
 * Adds load-more to SwipeRefreshLayout by watching touches in dispatchTouchEvent. An upward swipe
 * of at least the touch slop that ends with the last adapter item visible, while nothing is
 * loading or refreshing, adds a footer and calls onLoad. The host ends this with
 * setLoading(false), which removes the footer. If no ListView child is found, mListView stays
 * null.
 */
package com.lanlanex.enjoylivehome.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 下拉刷新加上拉加载更多. 内容须是一个直接子ListView; 在列表底部上拉时回调OnLoadListener.
 */
public class RefreshLayout extends SwipeRefreshLayout {

	public interface OnLoadListener {
		void onLoad();
	}

	private ListView mListView;
	private TextView mFooter;
	private OnLoadListener mOnLoadListener;
	private boolean isLoading;
	private int mTouchSlop;
	private float mDownY;

	public RefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		mFooter = new TextView(context);
		mFooter.setGravity(Gravity.CENTER);
		// Vertical padding equals the touch slop in pixels.
		mFooter.setPadding(0, mTouchSlop, 0, mTouchSlop);
		mFooter.setText("正在加载...");
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// If there are several ListView children, the last one wins.
		for (int i = 0; i < getChildCount(); i++) {
			if (getChildAt(i) instanceof ListView) {
				mListView = (ListView) getChildAt(i);
			}
		}
	}

	public void setOnLoadListener(OnLoadListener listener) {
		mOnLoadListener = listener;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			mDownY = ev.getY();
		} else if (ev.getAction() == MotionEvent.ACTION_UP && mDownY - ev.getY() >= mTouchSlop
				&& mOnLoadListener != null && !isLoading && !isRefreshing() && mListView.getAdapter() != null
				&& mListView.getLastVisiblePosition() == mListView.getAdapter().getCount() - 1) {
			setLoading(true);
			mOnLoadListener.onLoad();
		}
		// Every event is passed on, so the list still scrolls and the pull-down refresh still
		// works.
		return super.dispatchTouchEvent(ev);
	}

	public void setLoading(boolean loading) {
		if (loading && !isLoading) {
			// The footer is added only on the change from not loading to loading, so repeated true
			// calls don't add it twice.
			mListView.addFooterView(mFooter, null, false);
		} else if (!loading) {
			// removeFooterView returns without change if the footer isn't attached.
			mListView.removeFooterView(mFooter);
		}
		isLoading = loading;
	}
}
