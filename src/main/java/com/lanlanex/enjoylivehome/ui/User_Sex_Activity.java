/*
 * Lets the user pick a sex, marks the chosen row with a check icon and sends the choice to the
 * server straight away. initPresenter loads the icon and marks the row that matches the "sex"
 * extra. A click on either row moves the mark, sets sex_temp to 0 or 1 and calls update_info. When
 * the server returns code "1", the activity returns sex_temp as an int extra under result code 4
 * and closes. Any other code shows the server's message and keeps the screen open.
 */
package com.lanlanex.enjoylivehome.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.app.MyApplication;
import com.lanlanex.enjoylivehome.base.BaseActivity;
import com.lanlanex.enjoylivehome.custom.HeaderLayout;
import com.lanlanex.enjoylivehome.http.Callback;
import com.lanlanex.enjoylivehome.http.Response;
import com.lanlanex.enjoylivehome.http.UrlConsts;

/**
 * 编辑性别
 * 
 */
public class User_Sex_Activity extends BaseActivity {

	private User_Sex_Activity mInstance;
	/**
	 * Passed to setResult as the result code, not used as a request code.
	 */
	private static final int SEX_REQUEST_CODE = 0x4;
	private HeaderLayout mTitleBar;
	/**
	 * Stays -1 until a row is clicked. update_info is only called after a click has set it to 0 or
	 * 1.
	 */
	private int sex_temp = -1;
	private Drawable right_icon;
	private String intent_sex;

	@InjectView(R.id.sex_man)
	TextView sex_man;

	@InjectView(R.id.sex_woman)
	TextView sex_woman;

	@Override
	public void initContentView() {
		setContentView(R.layout.activity_sex_select);
		mInstance = this;
	}

	@Override
	public void initView() {
		initTitleBar();
	}

	private void initTitleBar() {
		mTitleBar = getTitleBar();
		mTitleBar.setTitleBar("性别", R.drawable.back_icon_bg, 0);
		mTitleBar.setLeftListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public void initPresenter() {
		right_icon = getResources().getDrawable(R.drawable.checkbox_checked);
		// setCompoundDrawables uses the drawable's bounds as they are, so without this call the
		// icon would have zero size and not show.
		right_icon.setBounds(0, 0, right_icon.getIntrinsicWidth(), right_icon.getIntrinsicHeight());
		// getExtras() must not be null. Only "男" or "女" marks a row; "未设置" or null leaves both
		// unmarked.
		intent_sex = getIntent().getExtras().getString("sex");
		if (intent_sex != null) {
			if (intent_sex.equals("男")) {
				sex_man.setCompoundDrawables(null, null, right_icon, null);
				sex_woman.setCompoundDrawables(null, null, null, null);
			} else if (intent_sex.equals("女")) {
				sex_man.setCompoundDrawables(null, null, null, null);
				sex_woman.setCompoundDrawables(null, null, right_icon, null);
			}
		}
	}

	@OnClick(R.id.sex_man)
	public void clickMan() {
		sex_man.setCompoundDrawables(null, null, right_icon, null);
		sex_woman.setCompoundDrawables(null, null, null, null);
		// 0 stands for the male row. update_info sends it as the string "0".
		sex_temp = 0;
		update_info();
	}

	@OnClick(R.id.sex_woman)
	public void clickWoman() {
		sex_man.setCompoundDrawables(null, null, null, null);
		sex_woman.setCompoundDrawables(null, null, right_icon, null);
		sex_temp = 1;
		update_info();
	}

	private void update_info() {
		MyApplication.getInstance().getMyHttpClient()
				.update_userinfo(UrlConsts.REQUEST_SERVER_URL, UrlConsts.UPDATE_USERINFO_OPRATE_CODE, get_UserId(), null, null, sex_temp + "", null, new Callback() {

					@Override
					public void onSuccess(Object object) {
						dissLoadingDialog();
						Response response = (Response) object;
						if (response.getCode().equals("1")) {
							showToast("修改成功");
							Intent intent = new Intent(mInstance, User_Info_Activity.class);
							// The caller sent the sex as a String but gets an int back, 0 or 1.
							intent.putExtra("sex", sex_temp);
							setResult(SEX_REQUEST_CODE, intent);
							finish();
						} else {
							// The activity stays open, so the user can tap a row again to retry.
							showToast(response.getMsg());
						}
					}

					@Override
					public void onStart() {
						showLoadingDialog("提交中", false);

					}

					@Override
					public void onFailure(Object object) {
						dissLoadingDialog();
					}
				});

	}
}
