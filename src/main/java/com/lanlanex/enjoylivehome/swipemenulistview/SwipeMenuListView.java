/*
 * A ListView that wraps each row in a SwipeRow, which holds the adapter's view plus a strip of
 * menu buttons laid out past its right edge. setAdapter hides the caller's adapter behind a
 * wrapper that builds or recycles these rows. dispatchTouchEvent watches each gesture: a mostly
 * horizontal drag past the touch slop becomes a swipe, which cancels the list's own handling and
 * opens the row (leftward) or closes it (rightward). At most one row is tracked as open, and a
 * touch on any other row closes it. Menu clicks close the row and then notify the listener.
 */
package com.lanlanex.enjoylivehome.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 每行可向左滑出菜单的ListView. 菜单由SwipeMenuCreator为每行创建, 点击菜单项回调
 * OnMenuItemClickListener(行号, 该行菜单, 菜单项index)后收起菜单; 向右滑收起.
 */
public class SwipeMenuListView extends ListView {

	public interface OnMenuItemClickListener {
		void onMenuItemClick(int position, SwipeMenu menu, int index);
	}

	private SwipeMenuCreator mMenuCreator;
	private OnMenuItemClickListener mOnMenuItemClickListener;
	private int mTouchSlop;
	private float mDownX;
	private float mDownY;
	/**
	 * The SwipeRow under the current gesture's down point, or null when the touch missed a row.
	 */
	private SwipeRow mTouchRow;
	/**
	 * The single row left open by a swipe; closed on the next touch elsewhere.
	 */
	private SwipeRow mOpenRow;
	/**
	 * Set once a gesture is judged horizontal and reset on each ACTION_DOWN. While set, the rest
	 * of the gesture never reaches the ListView.
	 */
	private boolean mSwiping;

	public SwipeMenuListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setMenuCreator(SwipeMenuCreator menuCreator) {
		mMenuCreator = menuCreator;
	}

	public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
		mOnMenuItemClickListener = listener;
	}

	@Override
	public void setAdapter(final ListAdapter adapter) {
		// The wrapper forwards counts, items, ids and view types to the caller's adapter. The
		// observer re-fires change and invalidation so the list refreshes when the inner data
		// changes.
		super.setAdapter(new BaseAdapter() {
			{
				adapter.registerDataSetObserver(new DataSetObserver() {
					@Override
					public void onChanged() {
						notifyDataSetChanged();
					}

					@Override
					public void onInvalidated() {
						notifyDataSetInvalidated();
					}
				});
			}

			@Override
			public int getCount() {
				return adapter.getCount();
			}

			@Override
			public Object getItem(int position) {
				return adapter.getItem(position);
			}

			@Override
			public long getItemId(int position) {
				return adapter.getItemId(position);
			}

			@Override
			public int getItemViewType(int position) {
				return adapter.getItemViewType(position);
			}

			@Override
			public int getViewTypeCount() {
				return adapter.getViewTypeCount();
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// Any convertView came from this wrapper, so it is already a SwipeRow.
				SwipeRow row = (SwipeRow) convertView;
				if (row == null) {
					// A menu is built once per new row and kept when the row is recycled, so the
					// creator should give every row the same items.
					SwipeMenu menu = new SwipeMenu();
					if (mMenuCreator != null) {
						mMenuCreator.create(menu);
					}
					row = new SwipeRow(adapter.getView(position, null, parent), menu);
				} else {
					// The inner adapter gets the old content as its convertView. Closing stops a
					// recycled row from showing a menu opened at another position.
					row.setContent(adapter.getView(position, row.getChildAt(0), parent));
					row.close();
				}
				// Updated on every bind so a menu click reports the row's current position, not
				// the one it was first built for.
				row.position = position;
				return row;
			}
		});
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mDownX = ev.getX();
			mDownY = ev.getY();
			mSwiping = false;
			// If the down point hits no row, pointToPosition gives -1 and getChildAt returns null.
			// Views that are not SwipeRows also leave mTouchRow null.
			View touched = getChildAt(pointToPosition((int) mDownX, (int) mDownY) - getFirstVisiblePosition());
			mTouchRow = touched instanceof SwipeRow ? (SwipeRow) touched : null;
			// A touch on any other row closes the open one. Touching the open row leaves it for
			// the gesture to handle.
			if (mOpenRow != null && mOpenRow != mTouchRow) {
				mOpenRow.close();
				mOpenRow = null;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			float dx = ev.getX() - mDownX;
			// A swipe needs horizontal travel beyond the slop and beyond the vertical travel: with
			// slop 16, dx -20 and dy 5 start a swipe, while dx -20 and dy 25 do not.
			if (!mSwiping && mTouchRow != null && Math.abs(dx) > mTouchSlop
					&& Math.abs(dx) > Math.abs(ev.getY() - mDownY)) {
				mSwiping = true;
				// A copy of the event sent as CANCEL makes the ListView drop its pressed state and
				// scroll tracking before the swipe takes over.
				MotionEvent cancel = MotionEvent.obtain(ev);
				cancel.setAction(MotionEvent.ACTION_CANCEL);
				super.dispatchTouchEvent(cancel);
				cancel.recycle();
			}
			if (mSwiping) {
				// The row snaps fully open or shut by direction rather than following the finger;
				// negative dx means a leftward drag.
				if (dx < 0) {
					mTouchRow.open();
					mOpenRow = mTouchRow;
				} else {
					mTouchRow.close();
				}
				return true;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Consuming the end of a swipe keeps the ListView from firing an item click.
			if (mSwiping) {
				return true;
			}
			break;
		}
		return super.dispatchTouchEvent(ev);
	}

	/** 一行: 内容占满宽度, 菜单排在内容右边; 打开即横向滚动菜单的宽度. */
	private class SwipeRow extends ViewGroup {

		private SwipeMenu menu;
		private LinearLayout menuView;
		private int position;

		/**
		 * Child 0 is always the content and child 1 the menu strip; setContent, onMeasure and
		 * onLayout depend on that order.
		 */
		SwipeRow(View content, final SwipeMenu menu) {
			super(SwipeMenuListView.this.getContext());
			this.menu = menu;
			addView(content);
			menuView = new LinearLayout(getContext());
			// One centred ImageView per item, in menu order; its list index is what the click
			// listener reports.
			for (int i = 0; i < menu.getMenuItems().size(); i++) {
				SwipeMenuItem item = menu.getMenuItems().get(i);
				ImageView itemView = new ImageView(getContext());
				itemView.setBackgroundDrawable(item.getBackground());
				itemView.setImageResource(item.getIcon());
				itemView.setScaleType(ImageView.ScaleType.CENTER);
				final int index = i;
				itemView.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// The row closes before the listener runs, so the listener sees it closed.
						close();
						if (mOnMenuItemClickListener != null) {
							mOnMenuItemClickListener.onMenuItemClick(position, menu, index);
						}
					}
				});
				// Item width sets the button's pixel width; the height fills the row.
				menuView.addView(itemView, new LinearLayout.LayoutParams(item.getWidth(), LayoutParams.MATCH_PARENT));
			}
			addView(menuView);
		}

		/**
		 * Swaps the content only when the adapter returned a different view than the recycled one.
		 */
		void setContent(View content) {
			if (content != getChildAt(0)) {
				removeViewAt(0);
				addView(content, 0);
			}
		}

		void open() {
			// Scrolling by the menu's width slides the content left and brings the menu strip,
			// laid out past the right edge, into view.
			scrollTo(menuView.getWidth(), 0);
		}

		void close() {
			scrollTo(0, 0);
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			View content = getChildAt(0);
			// Content gets the list's width spec; its height spec comes from its own layout
			// params.
			content.measure(widthMeasureSpec, getChildMeasureSpec(heightMeasureSpec, 0, content.getLayoutParams().height));
			int height = content.getMeasuredHeight();
			// The menu may be as wide as its items need but must match the content's height.
			menuView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
					MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
			// The row's own width is the content width only; the menu lies outside it and appears
			// only by scrolling.
			setMeasuredDimension(content.getMeasuredWidth(), height);
		}

		@Override
		protected void onLayout(boolean changed, int l, int t, int r, int b) {
			int width = getChildAt(0).getMeasuredWidth();
			getChildAt(0).layout(0, 0, width, getMeasuredHeight());
			// The menu is placed just past the content's right edge.
			menuView.layout(width, 0, width + menuView.getMeasuredWidth(), getMeasuredHeight());
		}
	}
}
