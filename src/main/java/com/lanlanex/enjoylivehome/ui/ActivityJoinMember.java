/*
 * Lets a user register as a member. The bind button validates the name, phone and ID-number
 * fields, then sends them with the current user id through the app's HTTP client. A response with
 * code "1" shows the returned oldman_id in tv_code and reveals ly_layout. Any other code shows the
 * server message and hides ly_layout. Leaving through either the title-bar back button or the
 * hardware back key sets BIND_SUCC_REQUEST_CODE as the result before finishing, whatever the bind
 * outcome.
 */
package com.lanlanex.enjoylivehome.ui;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.app.MyApplication;
import com.lanlanex.enjoylivehome.base.BaseActivity;
import com.lanlanex.enjoylivehome.custom.HeaderLayout;
import com.lanlanex.enjoylivehome.http.Callback;
import com.lanlanex.enjoylivehome.http.UrlConsts;
import com.lanlanex.enjoylivehome.response.JoinMemberResponse;

/**
 * 加入会员
 */
public class ActivityJoinMember extends BaseActivity {

	@InjectView(R.id.et_name)
	EditText et_name;
	@InjectView(R.id.et_phone)
	EditText et_phone;
	@InjectView(R.id.et_number)
	EditText et_number;
	@InjectView(R.id.bt_bind)
	Button bt_bind;
	@InjectView(R.id.tv_code)
	TextView tv_code;
	@InjectView(R.id.ly_layout)
	LinearLayout ly_layout;
	private HeaderLayout mTitleBar;
	/**
	 * Used as the result code on both exit paths, whether or not binding succeeded.
	 */
	public static final int BIND_SUCC_REQUEST_CODE = 2;

	@Override
	public void initContentView() {
		setContentView(R.layout.activity_join_member);
	}

	@Override
	public void initView() {
		initTitleBar();
	}

	private void initTitleBar() {
		mTitleBar = getTitleBar();
		mTitleBar.setTitleBar("加入会员", R.drawable.back_icon_bg, 0);
		mTitleBar.setLeftListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setResult(BIND_SUCC_REQUEST_CODE);
				finish();
			}
		});
	}

	@Override
	public void initPresenter() {
		// Only bt_bind gets this listener, so the switch's default branch is not reached by the
		// views shown here.
		bt_bind.setOnClickListener(new MyOnClickListener());
	}

	public class MyOnClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.bt_bind:
				goBind();
				break;
			default:
				break;
			}
		}
	}

	private void goBind() {
		// Checks run in the order name, phone, ID number, and only the first empty one is
		// reported; because of trim(), whitespace-only input counts as empty.
		if (TextUtils.isEmpty(et_name.getText().toString().trim())) {
			showToast("用户姓名不能为空");
		} else if (TextUtils.isEmpty(et_phone.getText().toString().trim())) {
			showToast("联系方式不能为空");
		} else if (TextUtils.isEmpty(et_number.getText().toString().trim())) {
			showToast("身份证号码不能为空");
		} else {
			// The trimmed values are sent together with get_UserId(), and UrlConsts supplies the
			// server URL and the operation code.
			MyApplication
					.getInstance()
					.getMyHttpClient()
					.goBind(UrlConsts.REQUEST_SERVER_URL, UrlConsts.BIND_ADD_ACOUNT_CODE, get_UserId(),
							et_name.getText().toString().trim(),
							et_phone.getText().toString().trim(),
							et_number.getText().toString().trim(),
							new Callback() {
								@Override
								public void onStart() {
									showLoadingDialog("加载中", false);
								}

								@Override
								public void onSuccess(Object o) {
									dissLoadingDialog();
									// The cast assumes the client delivers a JoinMemberResponse
									// for this request.
									JoinMemberResponse response = (JoinMemberResponse) o;
									// Code "1" means success; any other value goes to the else
									// branch, which shows the server's message.
									if (response.getCode().equals("1")) {
										showToast("你已成功加入老来乐会员,可以购买各类服务.");
										// String.valueOf turns the returned id into text whatever
										// its numeric or object type.
										tv_code.setText(String.valueOf(response
												.getResponse().getOldman_id()));
										ly_layout.setVisibility(View.VISIBLE);
									} else {
										showToast(response.getMsg());
										ly_layout.setVisibility(View.GONE);
									}

								}

								@Override
								public void onFailure(Object o) {
									// Only the dialog is dismissed, so a failed request shows no
									// message.
									dissLoadingDialog();
								}
							});

		}
	}

	/**
	 * 返回键：设置结果并关闭页面
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed here and false is returned; all other keys defer to the superclass.
		boolean isKeyDown = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setResult(BIND_SUCC_REQUEST_CODE);
			finish();
		} else {
			isKeyDown = super.onKeyDown(keyCode, event);
		}
		return isKeyDown;
	}

}
