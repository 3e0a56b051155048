/*
 * An EditText that shows the platform clear icon at its right end while it is focused and holds
 * text. Releasing a touch over that icon empties the field. Focus changes and text changes both
 * call updateClearIcon, so the icon follows both conditions.
 */
package com.lanlanex.enjoylivehome.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 有内容时右侧显示清除图标, 点击图标清空内容.
 */
public class AutoClearEditText extends EditText {

	public AutoClearEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private void updateClearIcon() {
		Drawable[] d = getCompoundDrawables();
		// The left, top and bottom drawables are kept, and only the right one is swapped.
		setCompoundDrawablesWithIntrinsicBounds(d[0], d[1], isFocused() && length() > 0
				? getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel) : null, d[3]);
	}

	@Override
	protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
		super.onFocusChanged(focused, direction, previouslyFocusedRect);
		updateClearIcon();
	}

	@Override
	protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
		super.onTextChanged(text, start, lengthBefore, lengthAfter);
		updateClearIcon();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The right total padding includes the drawable, so a release in that strip while the icon
		// shows clears the text and consumes the event.
		if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
				&& event.getX() > getWidth() - getTotalPaddingRight()) {
			setText("");
			return true;
		}
		return super.onTouchEvent(event);
	}
}
