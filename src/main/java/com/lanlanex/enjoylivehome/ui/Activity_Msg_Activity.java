/*
 * Collects a contact name, phone and optional note to sign up for an activity, and pays by one of
 * two methods chosen in a radio group. The activity id, price and activity object arrive as Intent
 * extras, and the radio listener keeps selelctType at "0" for balance or "1" for WeChat. clickOk
 * validates the fields, then either posts the sign-up directly after comparing the price with the
 * stored gold value, or packs the form into an ActivityApplyBean and starts PayActivity. A
 * successful balance sign-up shows a confirmation dialog whose button closes this screen.
 */
package com.lanlanex.enjoylivehome.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.lanlanex.enjoylivehome.PayActivity;
import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.app.MyApplication;
import com.lanlanex.enjoylivehome.base.BaseActivity;
import com.lanlanex.enjoylivehome.bean.Activity;
import com.lanlanex.enjoylivehome.bean.ActivityApplyBean;
import com.lanlanex.enjoylivehome.custom.HeaderLayout;
import com.lanlanex.enjoylivehome.dialog.BottomCustomAlertDialog;
import com.lanlanex.enjoylivehome.http.Callback;
import com.lanlanex.enjoylivehome.http.UrlConsts;
import com.lanlanex.enjoylivehome.response.BaoMingResponse;
import com.lanlanex.enjoylivehome.util.MyStringUtils;
import com.lanlanex.enjoylivehome.util.SharedPrefusUtil;

public class Activity_Msg_Activity extends BaseActivity {
	@InjectView(R.id.bt_ok)
	Button bt_ok;
	@InjectView(R.id.tv_name)
	EditText tv_name;
	@InjectView(R.id.tv_phone)
	EditText tv_phone;
	@InjectView(R.id.tv_content)
	EditText tv_content;
	@InjectView(R.id.tv_cash)
	TextView tv_cash;
	@InjectView(R.id.rg_group)
	RadioGroup rg_group;
	@InjectView(R.id.rb_balance)
	RadioButton rb_balance;
	@InjectView(R.id.rb_weixin)
	RadioButton rb_weixin;
	private BottomCustomAlertDialog dialog;// 自定义dialog
	private Context mInstance;
	private Activity intentActivity;
	/**
	 * Null until the radio group listener runs; initPresenter checks the WeChat button, so it
	 * starts as WX_PAY_TYPE.
	 */
	private String selelctType;
	private final String BALANCE_PAY_TYPE = "0";
	private final String WX_PAY_TYPE = "1";
	private HeaderLayout mTitleBar;
	private float money;
	private String activity_id;

	@Override
	public void initContentView() {
		setContentView(R.layout.activity_join_sure);
		mInstance = this;
		// getExtras() must be non-null: the starting Intent has to carry activity_id, money (a
		// float, read as 0.0 if absent) and the serializable data activity.
		activity_id = getIntent().getExtras().getString("activity_id");
		money = getIntent().getExtras().getFloat("money");
		intentActivity = (Activity) getIntent().getExtras().getSerializable(
				"data");
	}

	@Override
	public void initView() {
		// For a money value of 20.0 this shows "￥:20.0/人", with the float's default formatting.
		tv_cash.setText("￥:" + money + "/人");
		initTitleBar();
		initDialog();

	}

	private void initTitleBar() {
		mTitleBar = getTitleBar();
		mTitleBar.setTitleBar("报名信息", R.drawable.back_icon_bg, 0);
		mTitleBar.setLeftListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@OnClick(R.id.bt_ok)
	public void clickOk() {
		// The checks run in order and stop at the first failure: name, then phone format, then the
		// pay branch.
		if (!MyStringUtils.isNotNull(tv_name.getText().toString())) {
			showToast("请输入联系人姓名");
		} else if (!MyStringUtils.isHandset(tv_phone.getText().toString())) {
			showToast("请输入正确的手机号码");
		} else if (selelctType.equals(BALANCE_PAY_TYPE)) {// 余额支付
			post_userinfo(tv_name.getText().toString(), tv_phone.getText()
					.toString(), tv_content.getText().toString());
		} else if (selelctType.equals(WX_PAY_TYPE)) {// 微信支付
			Intent intent = new Intent(mInstance, PayActivity.class);
			intent.putExtra("data", intentActivity);
			intent.putExtra("type", "activity");
			ActivityApplyBean msg = new ActivityApplyBean();
			msg.setUserid(get_UserId());
			msg.setLeaveword(tv_content.getText().toString());
			msg.setPhone(tv_phone.getText().toString());
			msg.setUsername(tv_name.getText().toString());
			intent.putExtra("msg", msg);
			startActivity(intent);
		}
	}

	private void post_userinfo(String username, String phone, String content) {
		// With a price of 20.0 and stored gold of 15.0 the insufficient-balance toast shows and
		// nothing is sent; with gold of 30.0 the request goes out. A missing gold value reads as
		// 0.0, so any positive price is refused.
		if (money > SharedPrefusUtil.getValue(mInstance, "User","gold", 0.0F)) {
			showToast("对不起,你的余额不足以支付本次报名");
		} else {
			MyApplication
					.getInstance()
					.getMyHttpClient()
					.to_activity_baoming(UrlConsts.REQUEST_SERVER_URL, UrlConsts.ACTIVITY_BAOMING_OPERATE_CODE,
							activity_id, get_UserId(), username, phone,
							content, selelctType, getParentUserId(),
							new Callback() {

								@Override
								public void onSuccess(Object result) {
									dissLoadingDialog();
									BaoMingResponse response = (BaoMingResponse) result;
									if (response.getCode().equals("1")) {
										if (dialog != null) {
											dialog.show();
											// The response body is parsed as a float and stored as
											// the new gold value; this runs only when the dialog
											// exists, which initDialog sets up from initView.
											SharedPrefusUtil.putValue(mInstance,"User", "gold", Float.parseFloat(response.getResponse()));
										}
									} else {
										showToast(response.getMsg());
									}
								}

								@Override
								public void onStart() {
									showLoadingDialog("正在报名", false);
								}

								@Override
								public void onFailure(Object error) {
									dissLoadingDialog();
								}
							});
		}
	}

	private void initDialog() {
		dialog = new BottomCustomAlertDialog(mInstance);
		// Not cancelable, so the user must press the positive button, which also finishes this
		// screen.
		dialog.setCancelable(false);
		dialog.setTitle("温馨提示");
		dialog.setMessage("报名成功,请准时到现场参加活动,现场签到后将会送出服务积分哦.");
		dialog.setOnPositiveButton("确定", new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				finish();
			}
		});
	}

	@Override
	public void initPresenter() {
		// The listener is attached before the check call below, so checking the WeChat button runs
		// it and sets selelctType; in the other order selelctType would stay null and clickOk's
		// equals call would throw.
		rg_group.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.rb_balance:// 余额支付
					selelctType = BALANCE_PAY_TYPE;
					break;
				case R.id.rb_weixin:// 微信支付
					selelctType = WX_PAY_TYPE;
					break;
				default:
					break;
				}

			}
		});
		rg_group.check(rb_weixin.getId());

	}

}
