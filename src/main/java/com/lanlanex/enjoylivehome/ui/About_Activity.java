/*
 * Shows the about screen. It sets the layout, gives the title bar a left button that closes the
 * screen, and displays the app version prefixed with "v". initPresenter writes to tv_version, so
 * it relies on the view having been injected before that hook runs.
 */
package com.lanlanex.enjoylivehome.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.base.BaseActivity;
import com.lanlanex.enjoylivehome.custom.HeaderLayout;
import com.lanlanex.enjoylivehome.util.CommonUtils;

public class About_Activity extends BaseActivity {

	@InjectView(R.id.tv_version)
	TextView tv_version;

	private Context mInstance;
	private HeaderLayout mTitleBar;

	@Override
	public void initContentView() {
		setContentView(R.layout.activity_about_us);
		// Kept so initPresenter can pass this Context to CommonUtils.softVersion.
		mInstance = this;
	}

	@Override
	public void initView() {
		initTitleBar();
	}

	private void initTitleBar() {
		mTitleBar = getTitleBar();
		mTitleBar.setTitleBar("关于我们", R.drawable.back_icon_bg, 0);
		mTitleBar.setLeftListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				About_Activity.this.finish();
			}
		});
	}

	@Override
	public void initPresenter() {
		// For example, a version string of 1.2 is shown as "v1.2".
		String currentVersion = CommonUtils.softVersion(mInstance);
		tv_version.setText("v" + currentVersion);
	}
}
