/*
 * Password reset screen in which one click listener class serves two buttons. The send button
 * checks the phone number, asks the server to send an SMS code, and starts a 60-second countdown
 * that keeps the button disabled. The done button checks all three inputs and posts the phone, new
 * password and code to the server, closing the screen on a code "1" reply. The timer field is
 * shared between the countdown and onDestroy, which cancels it.
 */
package com.lanlanex.enjoylivehome.ui;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.InjectView;

import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.app.MyApplication;
import com.lanlanex.enjoylivehome.base.BaseActivity;
import com.lanlanex.enjoylivehome.custom.HeaderLayout;
import com.lanlanex.enjoylivehome.http.Callback;
import com.lanlanex.enjoylivehome.http.Response;
import com.lanlanex.enjoylivehome.http.UrlConsts;
import com.lanlanex.enjoylivehome.response.StringResponse;
import com.lanlanex.enjoylivehome.util.MyStringUtils;

/**
 * 找回密码
 */
public class Find_Pwd_Activity extends BaseActivity {


	@InjectView(R.id.et_phone)
	EditText et_phone;

	@InjectView(R.id.et_number)
	EditText et_number;

	@InjectView(R.id.bt_send)
	Button bt_send;

	@InjectView(R.id.et_new_pwd)
	EditText et_new_pwd;

	@InjectView(R.id.bt_done)
	Button bt_done;

	private HeaderLayout mTitleBar;
	private Context mInstance;
	/**
	 * Null until the first send tap with a valid number; each later valid send, possible only
	 * after the countdown re-enables the button, replaces it.
	 */
	private CountDownTimer timer;

	@Override
	public void initContentView() {
		setContentView(R.layout.resert_pwd_activity);
		mInstance=this;

	}

	@Override
	public void initView() {
		initTitleBar();

	}

	private void initTitleBar() {
		mTitleBar = getTitleBar();
		mTitleBar.setTitleBar("重置密码",
				R.drawable.back_icon_bg, 0);
		mTitleBar.setLeftListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public void initPresenter() {


			// Both buttons share one listener type that dispatches on view id; the injected
			// buttons must already be set or these calls throw a NullPointerException.
			bt_send.setOnClickListener(new MyOnClickLisenter());
			bt_done.setOnClickListener(new MyOnClickLisenter());

	}


	/**
	 * 提交重置密码结果
	 */
	private void postResult() {
		// Emptiness is tested on untrimmed text and returns without any message, so
		// whitespace-only input passes here; a password of three spaces then trims to length 0 and
		// fails the check below.
		if(TextUtils.isEmpty(et_phone.getText().toString())
				|| TextUtils.isEmpty(et_number.getText().toString())
				||TextUtils.isEmpty(et_new_pwd.getText().toString())
				) {//手机号码、验证码或新密码为空

			return;
		}
		// Counts the trimmed password, e.g. "abcd" (4) is rejected and "abcde" (5) passes.
		if(et_new_pwd.getText().toString().trim().length()<5){
			showToast("密码位数不能小于5位");
			return;
		}


		// Sends the phone, then the new password, then the code, each trimmed, followed by the
		// fixed string "0".
		MyApplication.getInstance().getMyHttpClient()
				.resetPassWord(UrlConsts.REQUEST_SERVER_URL,
						UrlConsts.USER_RESET_PWD_CODE, et_phone.getText().toString().trim(),
						et_new_pwd.getText().toString().trim(), et_number
								.getText().toString().trim(), "0",

						new Callback() {
							@Override
							public void onStart() {
								showLoadingDialog("设置中", false);
							}

							@Override
							public void onSuccess(Object object) {
								dissLoadingDialog();
								Response response = (Response) object;
								if (response.getCode().equals("1")) {
									showToast("设置成功");
									finish();
								} else {
									showToast(response.getMsg());
								}
							}



							@Override
							public void onFailure(Object object) {
								dissLoadingDialog();
							}
						});

		 
	}

	/**
	 * 发送验证码
	 */
	private void sendCode(){

		MyApplication.getInstance().getMyHttpClient()
				.userSendSms(UrlConsts.REQUEST_SERVER_URL,
						UrlConsts.USER_SEND_SMS_CODE, et_phone.getText().toString().trim(),
						 new Callback() {
							@Override
							public void onStart() {


							}

							@Override
							public void onSuccess(Object object) {
								// This reply is cast to StringResponse, unlike the Response cast
								// in postResult; code "1" confirms the send, and anything else
								// shows the server's message.
								StringResponse response = (StringResponse) object;
								if(response.getCode().equals("1")){
									Toast.makeText(mInstance, "验证码已发送,请注意查收", Toast.LENGTH_SHORT).show();
								}else{
									Toast.makeText(mInstance, response.getMsg(), Toast.LENGTH_SHORT).show();
								}

							}

							// A failed send shows the network message, and the button stays disabled
							// until the countdown ends.
							@Override
							public void onFailure(Object object) {
								showNetError();
							}
						});


	}
	/**
	 * 开启倒计时
	 */
	private void inCountDownTime() {
		// An empty phone field does nothing and shows no toast; a non-empty number that fails
		// isHandset gets the toast below.
		if (!TextUtils.isEmpty(et_phone.getText().toString().trim())) {

			if (MyStringUtils.isHandset(et_phone.getText().toString().trim())) {
				// Disabling the button before the request and the timer stops a second tap from
				// starting another countdown while this one runs.
				bt_send.setEnabled(false);
				sendCode();
				// Runs for 60000 ms with 1000 ms ticks; integer division turns 59400 ms left into
				// "59秒".
				timer = new CountDownTimer(60000, 1000) {
					// 第一个参数是计时的总时长，第二个参数间隔的时间
					// 在计时过程中调用
					@Override
					public void onTick(long millisUntilFinished) {
						bt_send.setText((millisUntilFinished / 1000) + "秒");
					}

					// 在计时完全结束之后调用
					@Override
					public void onFinish() {
						// Restores a fixed label and re-enables the button so that another code
						// can be requested.
						bt_send.setText("发送验证码(60)");
						bt_send.setEnabled(true);
					}
				};
				timer.start();
			} else {
				Toast.makeText(mInstance, "请输入正确的手机号码", Toast.LENGTH_SHORT)
						.show();
			}
		}

	}

	@Override
	protected void onDestroy() {
		// A countdown still running would keep ticking on this closed screen's button.
		if (timer != null) {
			timer.cancel();
		}
		super.onDestroy();
	}

	public class MyOnClickLisenter implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// Ids other than the two buttons match no case and do nothing.
			switch (v.getId()) {
				case R.id.bt_send:
					inCountDownTime();
					break;
				case R.id.bt_done:
					postResult();
					break;
			}
		}

	}
}
