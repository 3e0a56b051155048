/*
 * Edits the user's signature. The field starts with the "sign" extra, and a counter shows 32 minus
 * the current text length. The title bar's save text sends the trimmed text to the server, after
 * first rejecting blank input with a toast. When the server returns code "1", the activity returns
 * the text as the "sign" extra under result code 6 and closes.
 */
package com.lanlanex.enjoylivehome.ui;

import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;

import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.app.MyApplication;
import com.lanlanex.enjoylivehome.base.BaseActivity;
import com.lanlanex.enjoylivehome.custom.HeaderLayout;
import com.lanlanex.enjoylivehome.http.Callback;
import com.lanlanex.enjoylivehome.http.Response;
import com.lanlanex.enjoylivehome.http.UrlConsts;
import com.lanlanex.enjoylivehome.util.MyStringUtils;

/**
 * 编辑签名
 * 
 */
public class User_Sign_Activity extends BaseActivity {

	private User_Sign_Activity mInstance;
	/**
	 * Passed to setResult as the result code, not used as a request code.
	 */
	private static final int SIGN_REQUEST_CODE = 0x6;
	@InjectView(R.id.et_sign)
	EditText et_sign;
	@InjectView(R.id.tv_count)
	TextView tv_count;
	/**
	 * Only drives the counter: the counter shows maxLength minus the text length, so 20 characters
	 * show 12.
	 */
	private int maxLength = 32;
	private HeaderLayout mTitleBar;
	private String intent_sign;

	@Override
	public void initContentView() {
		setContentView(R.layout.activity_sign_update);
		mInstance = this;
	}

	@Override
	public void initView() {
		initTitleBar();
	}

	private void initTitleBar() {
		mTitleBar = getTitleBar();
		mTitleBar.setTitleBarRightText("个性签名", "保存", R.drawable.back_icon_bg);
		mTitleBar.setRightTvListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The check runs on the trimmed text, which is the same value update_info sends.
				if (!MyStringUtils.isNotNull(et_sign.getText().toString().trim())) {
					showToast("签名不能为空");
				} else
					update_info();
			}
		});

		mTitleBar.setLeftListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public void initPresenter() {
		intent_sign = getIntent().getExtras().getString("sign");
		// Together, these four calls make the field wrap over several lines and start at the top,
		// instead of scrolling sideways on one line.
		et_sign.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
		et_sign.setGravity(Gravity.TOP);
		et_sign.setSingleLine(false);
		et_sign.setHorizontallyScrolling(false);
		if (MyStringUtils.isNotNull(intent_sign)) {
			et_sign.setText(intent_sign);
			// The length is read back from the field after setText. For example, "hello" shows 27.
			int length = et_sign.getText().length();
			tv_count.setText(String.valueOf(maxLength - length));
		}

	}

	@Override
	public void initListener() {
		et_sign.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Recomputed after every edit. Deleting down to 10 characters shows 22.
				int textLength = s.length();
				tv_count.setText(String.valueOf(maxLength - textLength));
			}
		});
		// Called after the watcher is added, so the base class's listener setup still runs.
		super.initListener();
	}

	private void update_info() {
		MyApplication.getInstance().getMyHttpClient()
				.update_userinfo(UrlConsts.REQUEST_SERVER_URL, UrlConsts.UPDATE_USERINFO_OPRATE_CODE, get_UserId(), null, et_sign.getText().toString().trim(), null, null, new Callback() {

					@Override
					public void onSuccess(Object object) {
						dissLoadingDialog();
						Response response = (Response) object;
						if (response.getCode().equals("1")) {
							showToast("修改成功");
							Intent intent = new Intent(mInstance, User_Info_Activity.class);
							// The returned value is read from the field again when the reply
							// arrives, and trimmed, so it matches what was sent.
							intent.putExtra("sign", et_sign.getText().toString().trim());
							setResult(SIGN_REQUEST_CODE, intent);
							finish();
						} else {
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
