/*
 * Extends ListView with a pull-down header whose height follows half the finger drag, and a footer
 * that triggers loading when scrolling stops on the last row. onTouchEvent grows the header; on
 * release it either starts a refresh with the header pinned at refreshHeight or collapses it. The
 * host ends a refresh with onRefreshComplete. Loading requires loadEnable, no load in progress and
 * isFull false; the host reports each page through setResultSize and re-arms loading with
 * onLoadComplete.
 */
package com.lanlanex.enjoylivehome.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 下拉刷新, 滑到底部加载更多的ListView. 刷新头占第0行, 所以数据从position 1开始.
 */
public class AutoListView extends ListView implements AbsListView.OnScrollListener {

	public interface OnRefreshListener {
		void onRefresh();
	}

	public interface OnLoadListener {
		void onLoad();
	}

	private TextView header;
	private TextView footer;
	private OnRefreshListener onRefreshListener;
	private OnLoadListener onLoadListener;
	private int refreshHeight;
	/**
	 * -1 means no drag start has been recorded; it is set on the first DOWN or MOVE at the top and
	 * reset on UP or CANCEL.
	 */
	private float startY = -1;
	private boolean isRefreshing;
	private boolean isLoading;
	private boolean isFull;
	private boolean loadEnable = true;

	public AutoListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// 60dp in pixels; at density 2.0 the threshold is 120px.
		refreshHeight = (int) (60 * getResources().getDisplayMetrics().density);
		// Height 0 keeps the header hidden until it is pulled.
		header = newRow(context, "下拉刷新", 0);
		footer = newRow(context, "加载更多", ViewGroup.LayoutParams.WRAP_CONTENT);
		// Passing false for isSelectable keeps taps on the header and footer from counting as item
		// clicks.
		addHeaderView(header, null, false);
		addFooterView(footer, null, false);
		setOnScrollListener(this);
	}

	private TextView newRow(Context context, String text, int height) {
		TextView row = new TextView(context);
		row.setGravity(Gravity.CENTER);
		row.setText(text);
		row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
		return row;
	}

	/** Changes the height in place: new LayoutParams would lose the header/footer view type and get the row recycled as an item. */
	private void setHeight(View row, int height) {
		row.getLayoutParams().height = height;
		row.requestLayout();
	}

	public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
		this.onRefreshListener = onRefreshListener;
	}

	public void setOnLoadListener(OnLoadListener onLoadListener) {
		this.onLoadListener = onLoadListener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			// Drags count only while the first row, the header, is visible and no refresh is
			// running.
			if (isRefreshing || getFirstVisiblePosition() != 0) {
				break;
			}
			if (startY < 0) {
				startY = ev.getY();
			}
			// Halving the drag adds resistance: a 300px finger move gives a 150px header, which
			// passes 120px at density 2 and shows 松开刷新.
			int pull = (int) (ev.getY() - startY) / 2;
			if (pull > 0) {
				setHeight(header, pull);
				header.setText(pull >= refreshHeight ? "松开刷新" : "下拉刷新");
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			startY = -1;
			if (isRefreshing) {
				break;
			}
			// Decides from the height left by the last MOVE; without a listener, even a full pull
			// just collapses.
			if (header.getLayoutParams().height >= refreshHeight && onRefreshListener != null) {
				isRefreshing = true;
				setHeight(header, refreshHeight);
				header.setText("正在刷新...");
				onRefreshListener.onRefresh();
			} else {
				setHeight(header, 0);
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

	public void onRefreshComplete() {
		isRefreshing = false;
		setHeight(header, 0);
		header.setText("下拉刷新");
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// getCount includes the header and footer, so this is true when the footer row is the last
		// one visible.
		if (scrollState == SCROLL_STATE_IDLE && loadEnable && !isLoading && !isFull
				&& onLoadListener != null && getLastVisiblePosition() == getCount() - 1) {
			isLoading = true;
			footer.setText("正在加载...");
			onLoadListener.onLoad();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	public void onLoadComplete() {
		isLoading = false;
		footer.setText(isFull ? "已加载全部" : "加载更多");
	}

	/** 本次返回条数少于每页条数时, 不再加载更多 */
	public void setResultSize(int resultSize, int pageSize) {
		// With a page size of 10, seven results set isFull, show 已加载全部 and stop further onLoad
		// calls; a full page of 10 keeps loading on.
		isFull = resultSize < pageSize;
		footer.setText(isFull ? "已加载全部" : "加载更多");
	}

	/** false时隐藏底部并停止加载更多 */
	public void setFooterState(boolean enable) {
		loadEnable = enable;
		// The footer is collapsed rather than removed, so getCount and row positions stay the
		// same.
		setHeight(footer, enable ? ViewGroup.LayoutParams.WRAP_CONTENT : 0);
	}
}
