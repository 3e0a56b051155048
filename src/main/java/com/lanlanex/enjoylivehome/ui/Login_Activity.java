/*
 * Runs the login screen: it checks the phone and password fields, then chains three network steps
 * before opening the main screen. user_Login posts the credentials and, on code "1", stores the
 * profile in the "User" preferences. check_bind then stores the first parent binding, and
 * loginDevice posts to the device service with a persistent cookie store. On success it starts
 * MainActivity and finishes this activity. Each step starts from the previous step's success
 * callback; check_bind moves on even when its code is not "1", and only its transport failure
 * stops the chain.
 */
package com.lanlanex.enjoylivehome.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.lidroid.xutils.util.LogUtils;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;
import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.app.MyApplication;
import com.lanlanex.enjoylivehome.base.BaseActivity;
import com.lanlanex.enjoylivehome.bean.Bind;
import com.lanlanex.enjoylivehome.custom.HeaderLayout;
import com.lanlanex.enjoylivehome.http.Callback;
import com.lanlanex.enjoylivehome.http.UrlConsts;
import com.lanlanex.enjoylivehome.response.BindParentsResponse;
import com.lanlanex.enjoylivehome.response.LoginResponse;
import com.lanlanex.enjoylivehome.util.MyStringUtils;
import com.lanlanex.enjoylivehome.util.SharedPrefusUtil;

import java.util.List;

import org.apache.http.cookie.Cookie;
import org.json.JSONObject;

public class Login_Activity extends BaseActivity {

	@InjectView(R.id.et_phone)
	EditText et_phone;

	@InjectView(R.id.et_pwd)
	EditText et_pwd;

	@InjectView(R.id.bt_show)
	Button bt_show;

	@InjectView(R.id.bt_login)
	Button bt_login;

	@InjectView(R.id.login_regist)
	TextView login_regist;

	@InjectView(R.id.login_forget_pwd)
	TextView login_forget_pwd;

	/**
	 * Records whether the password shows as plain text; clickShow flips it together with the
	 * transformation method and the button label, so all three stay in step.
	 */
	private boolean isShow = false;
	private HeaderLayout mTitleBar;
	private Context mInstance;

	@Override
	public void initContentView() {
		setContentView(R.layout.activity_acount_login);
		// Kept so that anonymous callbacks can pass the activity as a Context, since `this` inside
		// them is the callback.
		mInstance = this;
	}

	@Override
	public void initView() {
		initTitleBar();
	}

	private void initTitleBar(){
		mTitleBar = getTitleBar();
		mTitleBar.setTitleBar("登录");
	}

	@Override
	public void initPresenter() {

	}

	@OnClick(R.id.login_regist)
	public void clickRegist(){
		Intent intent = new Intent(Login_Activity.this,Register_Activity.class);
		startActivity(intent);
	}

	@OnClick(R.id.login_forget_pwd)
	public void login_forget_pwd(){
		Intent intent = new Intent(Login_Activity.this,Find_Pwd_Activity.class);
		startActivity(intent);
	}

	@OnClick(R.id.bt_show)
	public void clickShow(){
		// First press: isShow is false, so the text is revealed and the flag becomes true; the
		// next press masks it again.
		if(!isShow){
			et_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
			bt_show.setText("隐藏密码");
			isShow = true;
		}else{
			et_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
			bt_show.setText("显示密码");
			isShow =false;
		}
	}

	@OnClick(R.id.bt_login)
	public void clickLogin() {
		// 验证电话号码
		if (!MyStringUtils.isNotNull(et_phone.getText().toString().trim())) {
			showToast("请输入手机号码");
			return;
		}
		// 验证密码
		if (!MyStringUtils.isNotNull(et_pwd.getText().toString().trim())) {
			showToast("请输入密码");
			return;
		}
		if (!MyStringUtils.isHandset(et_phone.getText().toString().trim())) {
			showToast("请输入正确的手机号码");
			return;
		}

		// The password must pass isLenghtStr with bounds 5 and 10; whether those bounds are
		// inclusive is decided there.
		if (!MyStringUtils.isLenghtStr(et_pwd.getText().toString().trim(), 5,
				10)) {
			showToast("密码长度不对");
			return;
		}
		user_Login();
	}

	private void user_Login(){
		// This client id is sent with the login and also stored as "token" on success.
		String clientId = MyApplication.clientId;

		String name = et_phone.getText().toString().trim();
		String pwd = et_pwd.getText().toString().trim();

		// onStart shows the loading dialog before the request, and both onSuccess and onFailure
		// dismiss it.
		MyApplication.getInstance().getMyHttpClient().userLogin(UrlConsts.REQUEST_SERVER_URL,UrlConsts.LOGIN_OPRATE_CODE,name,pwd,clientId,new Callback() {
			@Override
			public void onFailure(Object data) {
				dissLoadingDialog();
			}

			@Override
			public void onSuccess(Object data) {
				dissLoadingDialog();
				LoginResponse response = (LoginResponse) data;
				if (response.getCode().equals("1")){

					showToast(response.getMsg());
					SharedPrefusUtil.putValue(mInstance,"User","user_name",response.getResponse().getUsername());
					SharedPrefusUtil.putValue(mInstance,"User","user_pwd",response.getResponse().getPassword());
					SharedPrefusUtil.putValue(mInstance,"User","user_nick",response.getResponse().getPersonname());
					SharedPrefusUtil.putValue(mInstance,"User","user_sign",response.getResponse().getSelfdom_sign());
					SharedPrefusUtil.putValue(mInstance,"User","user_jifen",response.getResponse().getIntegral());
					// Stores the avatar as a full URL by prefixing the image base URL to the
					// returned path.
					SharedPrefusUtil.putValue(mInstance,"User","user_header", UrlConsts.REQUEST_IMG_URL+response.getResponse().getImg_header());
					SharedPrefusUtil.putValue(mInstance,"User","user_sex", response.getResponse().getSex());
					// The numeric id and age are turned into strings by appending "". If a binding
					// exists, check_bind later overwrites "age" with the bound person's age.
					SharedPrefusUtil.putValue(mInstance,"User","user_id", response.getResponse().getUserid()+"");
					SharedPrefusUtil.putValue(mInstance,"User","age", response.getResponse().getAge()+"");
					SharedPrefusUtil.putValue(mInstance,"User","gold", response.getResponse().getGold());
					SharedPrefusUtil.putValue(mInstance,"User","zone", response.getResponse().getZone());
					SharedPrefusUtil.putValue(mInstance,"User","token", MyApplication.clientId);

					// Binding lookup starts only after the profile is saved, and it runs only on
					// code "1".
					check_bind();

				}else{
					showToast(response.getMsg());
				}
			}

			@Override
			public void onStart() {
				showLoadingDialog("登陆中",false);
			}
		});
	}

	private void check_bind(){
		// The request uses the user id from get_UserId().
		MyApplication.getInstance().getMyHttpClient().binder__list(UrlConsts.REQUEST_SERVER_URL,UrlConsts.BIND_LIST_OPRATE_CODE,get_UserId(),new Callback() {
			@Override
			public void onStart() {

			}

			@Override
			public void onSuccess(Object data) {

				BindParentsResponse response = (BindParentsResponse) data;
				if(response.getCode().equals("1")){
					List<Bind> bind = response.getResponse();
					// Only the first binding is kept. An empty or null list writes nothing, so
					// values saved by an earlier login stay in place.
					if(bind!=null  && bind.size() >0){
						SharedPrefusUtil.putValue(mInstance, "User", "parentId", bind.get(0).getOldman_id());
						SharedPrefusUtil.putValue(mInstance, "User", "userId", bind.get(0).getUserid());
						SharedPrefusUtil.putValue(mInstance, "User", "bind_id", bind.get(0).getBind_id());
						SharedPrefusUtil.putValue(mInstance, "User", "relation", bind.get(0).getRelation());
						SharedPrefusUtil.putValue(mInstance, "User", "idcard", bind.get(0).getIdcard());
						SharedPrefusUtil.putValue(mInstance, "User", "device_id", bind.get(0).getDevice_id());
						SharedPrefusUtil.putValue(mInstance,"User","age",bind.get(0).getAge());
					}
				}else{
					showToast(response.getMsg());
				}
				// Reached for any code, so a failed binding lookup still leads on to the device
				// login.
				loginDevice();
			}

			@Override
			public void onFailure(Object data) {
				showNetError();
			}
		});
	}

	private void loginDevice(){
		String url = UrlConsts.WATCH_BIND_DEVICE_URL + "auth/login";

		// A new cookie store is attached to the shared client, so cookies set by the device login
		// survive in preferences; getCookieText reads the same store.
		PersistentCookieStore myCookieStore = new PersistentCookieStore(mInstance);
		// Optionally, specify a cookie store
		getHttpClient().setCookieStore(myCookieStore);
		RequestParams params = new RequestParams();
		params.put("username", "13800000000");
		params.put("password", "YOUR_PASSWORD");
		params.put("app", "YOUR_APP_ID");
		getHttpClient().post(url, params,
				new JsonHttpResponseHandler() {
					public void onSuccess(int statusCode, JSONObject response) {
						super.onSuccess(statusCode, response);
						Intent intent = new Intent(mInstance, MainActivity.class);
						startActivity(intent);
						// Finishing after the transition means back from MainActivity does not
						// return to this screen.
						overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);

						finish();
					}

					public void onFailure(Throwable e, JSONObject errorResponse) {
						super.onFailure(e, errorResponse);
						showNetError();
					}

				});
	}

	/**
	 * Joins the stored cookies as name=value pairs, each ending in ';', and skips any cookie whose
	 * name or value is empty. For example, cookies a=1 and b=2 give "a=1;b=2;".
	 */
	private String getCookieText(){
		PersistentCookieStore myCookieStore = new PersistentCookieStore(mInstance);
		List<Cookie> cookies = myCookieStore.getCookies();
		StringBuffer sb = new StringBuffer();
		for(int i= 0;i<cookies.size();i++){
			Cookie cookie = cookies.get(i);
			String name = cookie.getName();
			String value = cookie.getValue();
			if(!TextUtils.isEmpty(name)&&!TextUtils.isEmpty(value)){  
				sb.append(name+"=" );  
				sb.append(value+";");
			}
		}
		return sb.toString();
	}

	@Override
	public void onBackPressed() {
		finish();
		super.onBackPressed();
	}

	@Override
	protected void onStart() {
		LogUtils.e("LoginActivity.onStart()");
		super.onStart();
	}

	@Override
	protected void onDestroy() {
		LogUtils.e("LoginActivity.onDestory()");
		super.onDestroy();
	}
}
