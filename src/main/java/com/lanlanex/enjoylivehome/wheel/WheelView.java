/*
 * A vertical picker that draws adapter strings in rows twice the text size tall, with the current
 * item centered between two gray lines. A drag stores a pixel offset that onDraw subtracts from
 * every row. On release the offset is rounded to whole rows and committed through setCurrentItem.
 * A touch without a drag picks the row under the finger instead. Change listeners are told from
 * setCurrentItem, then scroll-finished or click listeners from onTouchEvent.
 */
package com.lanlanex.enjoylivehome.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮: 显示WheelAdapter的文字项, 中间一项为当前项. 上下拖动后停在最近的一项; 点击一项即选中它.
 */
public class WheelView extends View {

	/**
	 * The measured height holds this many rows. onDraw paints one more row above and below, so
	 * rows dragged in from the edges are not blank.
	 */
	private static final int VISIBLE_ITEMS = 5;

	private WheelAdapter adapter;
	private int currentItem;
	private float downY;
	/**
	 * Total drag in pixels since the touch went down, positive when the finger moved up. It is
	 * zero whenever no drag is in progress.
	 */
	private int offset;
	private boolean isScrolling;
	private int touchSlop;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
	private List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();
	private List<OnWheelClickedListener> clickingListeners = new ArrayList<OnWheelClickedListener>();

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
		paint.setTextAlign(Paint.Align.CENTER);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	/** 换数据后回到第0项, 不通知监听器 */
	public void setAdapter(WheelAdapter adapter) {
		this.adapter = adapter;
		currentItem = 0;
		requestLayout();
		invalidate();
	}

	public WheelAdapter getAdapter() {
		return adapter;
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int index) {
		// Clamps to the adapter's range, so 7 with five items becomes 4, and an empty adapter
		// clamps to 0. An adapter must be set before this is called.
		index = Math.max(0, Math.min(index, adapter.getItemsCount() - 1));
		// Listeners hear only real changes, with the old and new index. The redraw below runs
		// either way to show the cleared drag offset.
		if (index != currentItem) {
			int old = currentItem;
			currentItem = index;
			for (OnWheelChangedListener listener : changingListeners) {
				listener.onChanged(this, old, currentItem);
			}
		}
		invalidate();
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	public void addClickingListener(OnWheelClickedListener listener) {
		clickingListeners.add(listener);
	}

	private int getItemHeight() {
		return (int) (paint.getTextSize() * 2);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Width is the adapter's maximum length times the text size, plus padding. Height asks for
		// five rows.
		int width = adapter == null ? 0 : (int) (adapter.getMaximumLength() * paint.getTextSize());
		setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
				resolveSize(getItemHeight() * VISIBLE_ITEMS, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int itemHeight = getItemHeight();
		int center = getHeight() / 2;
		paint.setColor(Color.LTGRAY);
		canvas.drawLine(0, center - itemHeight / 2, getWidth(), center - itemHeight / 2, paint);
		canvas.drawLine(0, center + itemHeight / 2, getWidth(), center + itemHeight / 2, paint);
		if (adapter == null) {
			return;
		}
		for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
			int index = currentItem + i;
			if (index < 0 || index >= adapter.getItemsCount()) {
				continue;
			}
			float y = center + i * itemHeight - offset;
			// Only the centered row at rest is black. While the wheel is dragged, every row is
			// gray.
			paint.setColor(i == 0 && offset == 0 ? Color.BLACK : Color.GRAY);
			// Subtracting half of ascent plus descent centers the glyphs on y.
			canvas.drawText(adapter.getItem(index), getWidth() / 2, y - (paint.ascent() + paint.descent()) / 2, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (adapter == null) {
			return false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			// The offset is measured from the down point, not from the last move, so it is the
			// whole drag.
			offset = (int) (downY - event.getY());
			if (!isScrolling && Math.abs(offset) > touchSlop) {
				isScrolling = true;
				for (OnWheelScrollListener listener : scrollingListeners) {
					listener.onScrollingStarted(this);
				}
			}
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			int target;
			if (isScrolling) {
				// Rounds the drag to rows. With 32 px rows, a 50 px upward drag gives
				// round(1.5625) = 2, two items forward.
				target = currentItem + Math.round((float) offset / getItemHeight());
			} else {
				// A tap counts rows from the center. 70 px below the middle with 32 px rows gives
				// round(2.19) = 2 rows down.
				target = currentItem + Math.round((event.getY() - getHeight() / 2) / getItemHeight());
			}
			// The offset is cleared before setCurrentItem, so its invalidate draws the settled
			// wheel.
			offset = 0;
			setCurrentItem(target);
			if (isScrolling) {
				isScrolling = false;
				for (OnWheelScrollListener listener : scrollingListeners) {
					listener.onScrollingFinished(this);
				}
			} else {
				for (OnWheelClickedListener listener : clickingListeners) {
					listener.onItemClicked(this, currentItem);
				}
			}
			break;
		}
		return true;
	}
}
