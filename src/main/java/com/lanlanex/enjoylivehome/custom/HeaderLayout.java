/*
 * Inflates a title bar with a left icon, a centered title and a right text view, and lets the
 * caller set all three in one call. A resource id of zero hides the matching icon. setTitleBar
 * uses the right view as an icon only, while setTitleBarRightText uses it as plain text.
 */
package com.lanlanex.enjoylivehome.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlanex.enjoylivehome.R;

/**
 * 标题栏: 左边返回图标, 中间标题, 右边文字(或图标). 图标参数为0时不显示.
 */
public class HeaderLayout extends RelativeLayout {

	private ImageView mLeft;
	private TextView mTitle;
	private TextView mRight;

	public HeaderLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.header_layout, this, true);
		mLeft = (ImageView) findViewById(R.id.header_left);
		mTitle = (TextView) findViewById(R.id.header_title);
		mRight = (TextView) findViewById(R.id.header_right);
		// Applies the default header color only when the layout XML gave no background.
		if (getBackground() == null) {
			setBackgroundResource(R.color.header_bg);
		}
	}

	public void setTitleBar(String title) {
		setTitleBar(title, 0, 0);
	}

	public void setTitleBar(String title, int leftIcon) {
		setTitleBar(title, leftIcon, 0);
	}

	public void setTitleBar(String title, int leftIcon, int rightIcon) {
		mTitle.setText(title);
		setLeftIcon(leftIcon);
		// The text is cleared so the right view shows only the icon, even if it showed text
		// before.
		mRight.setText("");
		mRight.setCompoundDrawablesWithIntrinsicBounds(0, 0, rightIcon, 0);
		mRight.setVisibility(rightIcon == 0 ? View.GONE : View.VISIBLE);
	}

	public void setTitleBarRightText(String title, String rightText, int leftIcon) {
		mTitle.setText(title);
		setLeftIcon(leftIcon);
		mRight.setText(rightText);
		// Drawables are cleared and the view is always shown, so the text replaces any earlier
		// right icon.
		mRight.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		mRight.setVisibility(View.VISIBLE);
	}

	private void setLeftIcon(int leftIcon) {
		if (leftIcon == 0) {
			mLeft.setVisibility(View.GONE);
		} else {
			mLeft.setImageResource(leftIcon);
			mLeft.setVisibility(View.VISIBLE);
		}
	}

	public void setLeftListener(OnClickListener listener) {
		mLeft.setOnClickListener(listener);
	}

	public void setRightTvListener(OnClickListener listener) {
		mRight.setOnClickListener(listener);
	}
}
