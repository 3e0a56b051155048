/*
 * Shows and changes a watch's tracking switch through the device API. loadStatus sends a GET to
 * device/<id> and sets the checkbox from obj.track_enable. Each toggle by the user posts
 * track_enable as "1" or "0" to device/<id>/edit. If the reply has success false, or the request
 * fails, the box is set to the statu value that was passed in. Both requests put a
 * PersistentCookieStore on the shared client before they are sent.
 */
package com.lanlanex.enjoylivehome.ui;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.InjectView;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;
import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.base.BaseActivity;
import com.lanlanex.enjoylivehome.custom.HeaderLayout;
import com.lanlanex.enjoylivehome.http.UrlConsts;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 手表设置
 * 
 */
public class WatchSettingActivity extends BaseActivity {

	private Context mContext;
	private HeaderLayout mTitleBar;

	@InjectView(R.id.cb_check)
	CheckBox cb_check;

	@Override
	public void initContentView() {
		setContentView(R.layout.activity_watch_setting);
		mContext = this;
	}

	@Override
	public void initView() {
		initTitleBar();
	}

	private void initTitleBar() {
		mTitleBar = getTitleBar();
		mTitleBar.setTitleBar("手表设置", R.drawable.back_icon_bg, 0);
		mTitleBar.setLeftListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public void initPresenter() {
		// The reply arrives after the listener below is added. So if setChecked in that reply
		// changes the box, it also fires the listener, which posts the same value back.
		loadStatus();
		cb_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Checking the box sends "1" with statu false, the value before the toggle.
				// Unchecking sends "0" and passes isChecked, which is also false.
				if (isChecked) {
					changeStatu("1", !isChecked);
				} else {
					changeStatu("0", isChecked);
				}
			}
		});
	}

	private void loadStatus() {
		// The device id comes from getCurrentPa(). The edit request builds the same path and adds
		// "/edit".
		String url = UrlConsts.WATCH_BIND_DEVICE_URL + "device/" + getCurrentPa().getDevice_id();
		// The store is built from the activity context and keeps cookies in the app's preferences,
		// so stored cookies go with the request.
		PersistentCookieStore cookieStore = new PersistentCookieStore(mContext);
		getHttpClient().setCookieStore(cookieStore);
		getHttpClient().get(mContext, url, new JsonHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, JSONObject response) {
				super.onSuccess(statusCode, response);
				try {
					// When success is false, a toast is shown. A missing key throws JSONException,
					// which is printed and leaves the box unchanged.
					if (response.getBoolean("success")) {
						boolean status = response.getJSONObject("obj").getBoolean("track_enable");
						cb_check.setChecked(status);
					} else {
						showToast("服务器异常");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(Throwable e, JSONObject errorResponse) {
				// Only calls the parent handler, so after a failed load the box keeps its current
				// state.
				super.onFailure(e, errorResponse);
			}
		});
	}

	private void changeStatu(String isOpen, final boolean statu) {
		String url = UrlConsts.WATCH_BIND_DEVICE_URL + "device/" + getCurrentPa().getDevice_id() + "/edit";
		PersistentCookieStore cookieStore = new PersistentCookieStore(mContext);
		getHttpClient().setCookieStore(cookieStore);
		RequestParams params = new RequestParams();
		// Sent as the string "1" or "0", not as a boolean.
		params.put("track_enable", isOpen);
		getHttpClient().post(url, params, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, JSONObject response) {
				super.onSuccess(statusCode, response);
				try {
					// Only a reply with success false resets the box. A JSONException leaves it as
					// the user set it.
					if (!response.getBoolean("success")) {
						cb_check.setChecked(statu);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(Throwable e, JSONObject errorResponse) {
				super.onFailure(e, errorResponse);
				cb_check.setChecked(statu);
			}
		});
	}
}
