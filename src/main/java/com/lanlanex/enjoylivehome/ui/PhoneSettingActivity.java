/*
 * Edits one SOS contact of a watch. The WatchBean passed in the Intent prefills the name, the
 * phone and the SOS flag. The save button checks that the name and phone are not blank, then posts
 * them to a URL built from the current device id and the bean's user id, using a persistent cookie
 * store. A reply whose "success" is true returns result code 1 and closes the screen.
 */
package com.lanlanex.enjoylivehome.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.InjectView;

import com.lidroid.xutils.util.LogUtils;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;
import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.base.BaseActivity;
import com.lanlanex.enjoylivehome.bean.WatchBean;
import com.lanlanex.enjoylivehome.custom.HeaderLayout;
import com.lanlanex.enjoylivehome.http.UrlConsts;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneSettingActivity extends BaseActivity {

    @InjectView(R.id.et_name)
    EditText et_name;

    @InjectView(R.id.et_phone)
    EditText et_phone;

    @InjectView(R.id.cb_sos)
    CheckBox cb_sos;

    @InjectView(R.id.bt_save)
    Button bt_save;


    private Context mInstance;
    private HeaderLayout mTitleBar;
    private WatchBean data;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_phone_setting);
        mInstance = this;
    }

    @Override
    public void initView() {
        initTitleBar();
    }

    private void initTitleBar() {
        mTitleBar = getTitleBar();
        mTitleBar.setTitleBar("联系人编辑", R.drawable.back_icon_bg, 0);
        mTitleBar.setLeftListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initPresenter() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The Intent must carry extras. A missing "data" entry only skips the prefill, but saving
        // later dereferences data and would throw.
        data = (WatchBean) bundle.getSerializable("data");
        if (data != null) {
            et_name.setText(data.getWatchName());
            et_phone.setText(data.getWatchPhone());
            if (data.isWatchSos()) {
                cb_sos.setChecked(true);
            } else {
                cb_sos.setChecked(false);
            }
        }

        bt_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is checked before the phone, so with both empty only the name message
                // appears; whitespace-only input counts as empty because of trim.
                if (TextUtils.isEmpty(et_name.getText().toString().trim())) {
                    showToast("名字不能为空");
                } else if (TextUtils.isEmpty(et_phone.getText().toString().trim())) {
                    showToast("手机号码不能为空");
                } else {
                    addCustomer();
                }
            }
        });
    }


    private void addCustomer() {
        // For device id "D1" and user id "7" this gives WATCH_BIND_DEVICE_URL +
        // "device/D1/sos_numbers/7"; no separator is added before "device/".
        String url = UrlConsts.WATCH_BIND_DEVICE_URL + "device/" + getCurrentPa().getDevice_id() + "/sos_numbers/" + data.getUserId();
        LogUtils.e("url" + url);

        // A PersistentCookieStore keeps cookies saved for the app across launches, so cookies
        // stored by earlier requests are sent with this post.
        PersistentCookieStore myCookieStore = new PersistentCookieStore(mInstance);
        getHttpClient().setCookieStore(myCookieStore);
        RequestParams params = new RequestParams();
        params.put("name", et_name.getText().toString().trim());
        params.put("num", et_phone.getText().toString().trim());
        if (cb_sos.isChecked()) {
            params.put("dial_flag", "1");
        } else {
            params.put("dial_flag", "0");
        }

        getHttpClient().post(url, params,
                new JsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        super.onSuccess(statusCode, response);
                        try {
                            // getBoolean throws JSONException if "success" is missing or is not a
                            // boolean. The catch only prints the trace, so the user sees no
                            // message and the screen stays open.
                            if (response.getBoolean("success")) {
                                showToast("设定成功");
                                Intent intent = new Intent(mInstance, Bind_Sos_Activity.class);
                                // After a save the caller receives result code 1 with an Intent
                                // that carries no extras.
                                setResult(1, intent);
                                finish();
                            } else {
                                showToast("设定失败,");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }

                    @Override
                    public void onFailure(Throwable e, JSONObject errorResponse) {
                        super.onFailure(e, errorResponse);
                    }
                });

    }
}
