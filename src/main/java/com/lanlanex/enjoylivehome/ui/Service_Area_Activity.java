/*
 * Shows the service area layout under a title bar whose left button closes the activity. It loads
 * no data and keeps no state apart from the title bar, so initPresenter has nothing to do.
 */
package com.lanlanex.enjoylivehome.ui;

import android.view.View;

import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.base.BaseActivity;
import com.lanlanex.enjoylivehome.custom.HeaderLayout;

public class Service_Area_Activity extends BaseActivity {

	private HeaderLayout mTitleBar;

	@Override
	public void initContentView() {
		setContentView(R.layout.activity_service_area);
	}

	@Override
	public void initView() {
		initTitleBar();
	}

	/**
	 * 设置顶部标题的相关信息
	 */
	private void initTitleBar() {
		mTitleBar = getTitleBar();
		mTitleBar.setTitleBar("服务区域", R.drawable.back_icon_bg, 0);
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
