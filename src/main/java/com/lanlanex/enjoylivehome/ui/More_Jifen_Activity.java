/*
 * Shows the more-points screen laid out by activity_more_jifen; the code only sets the title bar
 * text and back icon and makes the left button close the activity.
 */
package com.lanlanex.enjoylivehome.ui;

import android.view.View;

import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.base.BaseActivity;
import com.lanlanex.enjoylivehome.custom.HeaderLayout;

/**
 * @Title：更多积分
 */
public class More_Jifen_Activity extends BaseActivity {
	private HeaderLayout mTitleBar;

	@Override
	public void initContentView() {
		setContentView(R.layout.activity_more_jifen);

	}

	@Override
	public void initView() {
		initTitleBar();
	}

	private void initTitleBar() {
		mTitleBar = getTitleBar();
		mTitleBar.setTitleBar("更多积分", R.drawable.back_icon_bg, 0);
		mTitleBar.setLeftListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public void initPresenter() {

	}

}
