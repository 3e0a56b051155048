/*
 * Shows three star ratings and a text box, labelled for a service order or a goods order by the
 * isService extra, and posts them to the server. initContentView reads the extras and binds the
 * views, initView picks the labels from isService, and the OK button runs clickOk. clickOk
 * validates the input and sends one of two requests, using ids from the extras. The shared
 * callback shows a loading dialog, and on code "1" it sets a result code and finishes.
 */
package com.lanlanex.enjoylivehome.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.app.MyApplication;
import com.lanlanex.enjoylivehome.base.BaseActivity;
import com.lanlanex.enjoylivehome.custom.HeaderLayout;
import com.lanlanex.enjoylivehome.http.Callback;
import com.lanlanex.enjoylivehome.http.Response;
import com.lanlanex.enjoylivehome.http.UrlConsts;
import com.lanlanex.enjoylivehome.util.MyStringUtils;
import com.lanlanex.enjoylivehome.util.SharedPrefusUtil;

/**
 * 评价: 服务订单 (051) 或商品订单 (070)
 */
public class To_Comment_Activity extends BaseActivity {

	TextView tv_first;
	TextView tv_second;
	TextView tv_third;
	RatingBar rb_first;
	RatingBar rb_second;
	RatingBar rb_third;
	EditText et_content;
	Button bt_ok;

	private Context mInstance;
	private HeaderLayout mTitleBar;
	private Bundle bundle;
	/**
	 * Read once from the extras; it chooses the labels, the request and the result code.
	 */
	private boolean isService;
	/**
	 * Order_Msg_Activity reloads on result 1 (service), User_Order_Activity on result 2 (goods).
	 */
	private static final int SERVICE_RESULT_CODE = 1;
	private static final int GOODS_RESULT_CODE = 2;

	@Override
	public void initContentView() {
		setContentView(R.layout.activity_to_comment);
		mInstance = this;
		// The launching intent must carry extras, or getBoolean on a null bundle throws.
		bundle = getIntent().getExtras();
		isService = bundle.getBoolean("isService");
		tv_first = (TextView) findViewById(R.id.tv_first);
		tv_second = (TextView) findViewById(R.id.tv_second);
		tv_third = (TextView) findViewById(R.id.tv_third);
		rb_first = (RatingBar) findViewById(R.id.rb_first);
		rb_second = (RatingBar) findViewById(R.id.rb_second);
		rb_third = (RatingBar) findViewById(R.id.rb_third);
		et_content = (EditText) findViewById(R.id.et_content);
		bt_ok = (Button) findViewById(R.id.bt_ok);
	}

	@Override
	public void initView() {
		initTitleBar();
		if (isService) {
			tv_first.setText("按时");
			tv_second.setText("态度");
			tv_third.setText("专业");
		} else {
			tv_first.setText("与描述相符");
			tv_second.setText("商家态度");
			tv_third.setText("快递服务");
		}
	}

	private void initTitleBar() {
		mTitleBar = getTitleBar();
		mTitleBar.setTitleBar("评价", R.drawable.back_icon_bg, 0);
		mTitleBar.setLeftListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Leaving here sets no result, so the caller receives RESULT_CANCELED.
				finish();
			}
		});
	}

	@Override
	public void initPresenter() {

	}

	@Override
	public void initListener() {
		bt_ok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				clickOk();
			}
		});
		super.initListener();
	}

	private void clickOk() {
		// An untouched RatingBar reports 0, so each of the three must be set before anything is
		// sent.
		if (rb_first.getRating() == 0 || rb_second.getRating() == 0 || rb_third.getRating() == 0) {
			showToast("请先评分");
			return;
		}
		String content = et_content.getText().toString().trim();
		if (!MyStringUtils.isNotNull(content)) {
			showToast("评价内容不能为空");
			return;
		}
		// The cast drops any fraction, so a 3.5 rating is sent as "3".
		String first = (int) rb_first.getRating() + "";
		String second = (int) rb_second.getRating() + "";
		String third = (int) rb_third.getRating() + "";
		if (isService) {
			// Sends waiter_id and sorder_id from the extras plus the current user id;
			// Bundle.getString gives null for a missing extra.
			MyApplication.getInstance().getMyHttpClient().post_upload_comment(UrlConsts.REQUEST_SERVER_URL,
					UrlConsts.UPLOAD_COMMENT_OPRATE_CODE, bundle.getString("waiter_id"), get_UserId(), content, first, second, third,
					bundle.getString("sorder_id"), null, callback);
		} else {
			// Sends gorderlist_id and goods_id from the extras and the user_name saved in the
			// "User" preferences file, or "" if none was saved.
			MyApplication.getInstance().getMyHttpClient().post_good_comment(UrlConsts.REQUEST_SERVER_URL,
					UrlConsts.POST_GOOD_COMMENT, bundle.getString("gorderlist_id"), bundle.getString("goods_id"),
					SharedPrefusUtil.getValue(mInstance, "User", "user_name", ""), content, first, second, third,
					callback);
		}
	}

	/**
	 * Shared by both requests, so success and failure are handled the same way apart from the
	 * result code.
	 */
	private Callback callback = new Callback() {

		@Override
		public void onStart() {
			showLoadingDialog("提交中", false);
		}

		@Override
		public void onSuccess(Object object) {
			dissLoadingDialog();
			Response response = (Response) object;
			// Only "1" counts as success; any other code keeps the form open and shows the
			// server's msg.
			if (response.getCode().equals("1")) {
				showToast("评价成功");
				setResult(isService ? SERVICE_RESULT_CODE : GOODS_RESULT_CODE);
				finish();
			} else {
				showToast(response.getMsg());
			}
		}

		@Override
		public void onFailure(Object object) {
			// Failure only closes the dialog; no message is shown and the form stays filled for
			// another try.
			dissLoadingDialog();
		}
	};
}
