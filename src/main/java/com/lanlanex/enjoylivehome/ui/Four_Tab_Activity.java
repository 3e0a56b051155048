/*
 * Shows the "我的" profile tab: when the user is logged in it fills the header with nickname,
 * points, signature, avatar and the bound member's relation, otherwise it sends the user to
 * Login_Activity and closes itself. Views and row click handlers are bound by annotation, and each
 * row opens its own screen, with the person-info and order rows checking login first. The title
 * bar's right text opens Setting_Activity for a result, and that result reaches the main screen's
 * handler taken from MyApplication.
 */
package com.lanlanex.enjoylivehome.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.lidroid.xutils.util.LogUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.app.MyApplication;
import com.lanlanex.enjoylivehome.base.BaseActivity;
import com.lanlanex.enjoylivehome.custom.HeaderLayout;
import com.lanlanex.enjoylivehome.util.SharedPrefusUtil;

public class Four_Tab_Activity extends BaseActivity {

	/**
	 * Alias of this activity, used as the Context for every Intent built in listeners and click
	 * methods.
	 */
	private Four_Tab_Activity mInstance;
	private HeaderLayout mTitleBar;

	/**
	 * Request code for the settings screen; its value 2 is the case onActivityResult matches to
	 * notify myHandler and finish.
	 */
	private int LOGIN_REUQEST_CODE = 2;

	@InjectView(R.id.nick_name)
	TextView nick_name; // 用户昵称

	@InjectView(R.id.user_jifen)
	TextView user_jifen; // 用户积分
	
	@InjectView(R.id.user_sign)
	TextView user_sign;  // 用户签名

	@InjectView(R.id.layout_person_info)
	RelativeLayout layout_person_info;

	@InjectView(R.id.layout_mine_order)
	RelativeLayout layout_mine_order;

	@InjectView(R.id.layout_mine_compon)
	RelativeLayout layout_mine_compon;

	@InjectView(R.id.layout_jifen)
	RelativeLayout layout_jifen;

	@InjectView(R.id.ry_bind)
	RelativeLayout ry_bind;

	@InjectView(R.id.pic_header)
	ImageView pic_header;
	
	@Override
	public void initContentView() {
		setContentView(R.layout.activity_tab_four);
		mInstance = this;
		myApplication = ((MyApplication)getApplication());
		// myHandler is fetched here because onActivityResult sends to it; if it were still null
		// when a settings result arrived, that call would throw.
		myHandler = myApplication.getMyHandler();
	}

	@Override
	public void initView() {
		initTitleBar();
	}

	private void initTitleBar() {
		mTitleBar = getTitleBar();
		mTitleBar.setTitleBarRightText("我的", "设置", 0);
		mTitleBar.setRightTvListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mInstance, Setting_Activity.class);
				// Started for a result rather than plainly so that onActivityResult receives
				// request code 2 when settings closes.
				startActivityForResult(intent, LOGIN_REUQEST_CODE);
			}
		});
	}

	@Override
	public void initPresenter() {

	}

	private MyApplication myApplication;
	private MainActivity.MyHandler myHandler;

	@Override
	protected void onResume() {
		// Runs on every return to the tab, so the stored profile is re-read each time; when logged
		// out the tab closes itself right after launching Login_Activity, before super.onResume.
		if(isLogin()){
			showUserInfo();
			// The two panels are mutually exclusive: the logged-out panel holding bt_login and
			// bt_register is hidden and the profile panel is shown.
			layout_not_login.setVisibility(View.GONE);
			layout_islogin.setVisibility(View.VISIBLE);
		}else{
			Intent intent = new Intent(mInstance, Login_Activity.class);
			startActivity(intent);
			finish();
		}
		super.onResume();
	}

	/**
	 * 用户详情
	 */
	@OnClick(R.id.layout_person_info)
	public void clickPersonInfo() {
		// A logged-out user is sent to Login_Activity without this tab finishing, unlike in
		// onResume.
		if(!(isLogin())){
			Intent intent = new Intent(mInstance, Login_Activity.class);
			startActivity(intent);
		}else{
			Intent intent = new Intent(mInstance, User_Info_Activity.class);
			startActivity(intent);
		}
	}

	@InjectView(R.id.bt_login)
	Button bt_login;

	@InjectView(R.id.bt_register)
	Button bt_register;
	
	@InjectView(R.id.layout_not_login)
	LinearLayout layout_not_login;
	
	@InjectView(R.id.layout_islogin)
	LinearLayout layout_islogin;

	/**
	 * 订单跟踪
	 */
	@OnClick(R.id.layout_mine_order)
	public void clickPersonOrder() {
		if(!(isLogin())){
			Intent intent = new Intent(mInstance, Login_Activity.class);
			startActivity(intent);
		}else{
			Intent intent = new Intent(mInstance, User_Order_Activity.class);
			startActivity(intent);
		}
	}

	/**
	 * 我的优惠券
	 */
	@OnClick(R.id.layout_mine_compon)
	public void clickPersonCompon() {
		// No login check here, unlike the person-info and order rows.
		Intent intent = new Intent(mInstance, User_Compon_Activity.class);
		startActivity(intent);
	}

	/**
	 * 我的积分
	 */
	@OnClick(R.id.layout_jifen)
	public void clickJifen() {
		Intent intent = new Intent(mInstance, Jifen_Duihuan_Activity.class);
		startActivity(intent);
	}

	/**
	 * 绑定列表
	 */
	@OnClick(R.id.ry_bind)
	public void clickBind() {
		Intent intent = new Intent(mInstance, Bind_List_Activity.class);
		startActivity(intent);
	}
	

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		LogUtils.e(">>>>>>>>>>>>>>>>>>>");
		// A resultCode of RESULT_CANCELED is ignored. Request 1 reloads the profile; request 2
		// (settings) notifies the main handler and closes this tab.
		if (resultCode != RESULT_CANCELED) {
			switch (requestCode) {
			case 1:
				showUserInfo();
				break;
			case 2:
				myHandler.sendEmptyMessage(1);
				finish();
				break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@InjectView(R.id.layout_policies)
	RelativeLayout layout_policies;

	@OnClick(R.id.layout_policies)
	public void clickPolicies() {
		Intent intent = new Intent(mInstance, Policies_Push_Activity.class);
		startActivity(intent);
	}

	@InjectView(R.id.tv_nick)
	TextView tv_nick;

	/**
	 * 加载用户信息
	 */
	private void showUserInfo() {
		
		// Shows "尚未绑定" when no member is current: getCurrentPa() then has oldman_id 0.
		tv_nick.setText(getCurrentPa().getOldman_id() == 0 ? "尚未绑定" : getCurrentPa().getRelation());
		
		// Each profile value comes from the "User" preferences store, with a placeholder default
		// when the key is missing; for example an unset user_jifen shows "0".
		nick_name.setText(SharedPrefusUtil.getValue(mInstance, "User", "user_nick", "昵称未设置"));
		
		user_jifen.setText(SharedPrefusUtil.getValue(mInstance, "User", "user_jifen", "0"));
		
		user_sign.setText(SharedPrefusUtil.getValue(mInstance, "User", "user_sign", "签名未设置"));

		// The avatar URL also comes from the store, and ImageLoader loads it asynchronously into
		// pic_header.
		ImageLoader.getInstance().displayImage(
				(SharedPrefusUtil.getValue(mInstance,
						"User",
						"user_header", "")), pic_header);
	}
}
