/*
 * Binds a watch to a member, or removes the binding; the member is the Bind record passed in the
 * "data" extra. The IMEI is typed in or filled from MipcaActivityCapture's scan result. Tapping
 * bind checks that the IMEI has 20 characters and then calls bind_watch. A successful bind or
 * unbind sets result code 1 and closes the screen. The unbind request is only sent when the record
 * already has a device id.
 */
package com.lanlanex.enjoylivehome.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.app.MyApplication;
import com.lanlanex.enjoylivehome.base.BaseActivity;
import com.lanlanex.enjoylivehome.bean.Bind;
import com.lanlanex.enjoylivehome.custom.HeaderLayout;
import com.lanlanex.enjoylivehome.http.Callback;
import com.lanlanex.enjoylivehome.http.Response;
import com.lanlanex.enjoylivehome.http.UrlConsts;
import com.lanlanex.enjoylivehome.response.BindWatchResponse;
import com.lanlanex.enjoylivehome.util.MyStringUtils;
import com.lanlanex.enjoylivehome.zxing.MipcaActivityCapture;

public class Bind_Watch_Activity extends BaseActivity {
    private Context mInstance;
    @InjectView(R.id.et_imei)
    EditText et_imei;
    @InjectView(R.id.bt_bind)
    Button bt_bind;
    @InjectView(R.id.tv_nick)
    TextView tv_nick;
    @InjectView(R.id.iv_scan)
    ImageView iv_scan;
    private String numberOne, numberTwo, numberThree;
    /**
     * Set from the intent in initContentView. initView and initPresenter read it, and both
     * requests take the member id from it.
     */
    private Bind data;
    private HeaderLayout mTitleBar;
    /**
     * Request code shared by toScannin and onActivityResult.
     */
    private static final int SCANNIN_GREQUEST_CODE = 1;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_bind_watch);
        mInstance = this;
        data = (Bind) getIntent().getSerializableExtra("data");
    }

    @Override
    public void initView() {
        tv_nick.setText(data.getRelation());
        initTitleBar();
    }

    private void initTitleBar() {
        mTitleBar = getTitleBar();
        mTitleBar.setTitleBarRightText("绑定手环", "解除绑定",R.drawable.back_icon_bg);
        mTitleBar.setRightTvListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unbinding needs a device id on the record; without one, a toast reports that no
                // device is bound.
                if(!TextUtils.isEmpty(data.getDevice_id())){
                    unbindDevice();
                }else{
                    showToast("该会员未绑定设备");
                }
            }
        });
        mTitleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bind_Watch_Activity.this.finish();
            }
        });
    }

    @Override
    public void initPresenter() {
        if(data  != null){
            // Fills the field with the IMEI already bound, if there is one.
            et_imei.setText(data.getDevice_id());
        }
    }

    @OnClick(R.id.bt_bind)
    public void click_bind() {
        if (!MyStringUtils.isNotNull(et_imei.getText().toString().trim())) {
            showToast("手表IMEI号不能为空");
            return;
        }
        // The trimmed text must be exactly 20 characters, so for example a 15-digit number is
        // rejected before any request is sent.
        if (et_imei.getText().toString().trim().length() != 20) {
            showToast("请输入正确的20位手表IMEI号");
            return;
        }
        bindWatch();
    }

    @OnClick(R.id.iv_scan)
    public void toScannin(){
        Intent intent = new Intent();
        intent.setClass( mInstance,  MipcaActivityCapture.class);
        // FLAG_ACTIVITY_CLEAR_TOP clears any activities above the scanner if it is already in the
        // task stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult( intent, SCANNIN_GREQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Inside this method, data is the result Intent, which hides the Bind field of the same
        // name.
        switch (requestCode) {
            case SCANNIN_GREQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    // The scanned "result" replaces the field text. It is only checked when bind
                    // is tapped.
                    et_imei.setText(bundle.getString("result"));
                }
                break;
        }
    }

    public void bindWatch() {
        // The member id is sent as a string, together with the trimmed IMEI and the session token.
        MyApplication.getInstance().getMyHttpClient().bind_watch(UrlConsts.REQUEST_SERVER_URL, UrlConsts.BIND_PARENT_WATCH_OPRATE_CODE, data.getOldman_id() + "", et_imei.getText().toString().trim(), getToKen(), new Callback() {

            @Override
            public void onStart() {
                showLoadingDialog("操作中", false);
            }

            @Override
            public void onSuccess(Object o) {
                dissLoadingDialog();
                BindWatchResponse response = (BindWatchResponse) o;
                // Code "1" means the bind worked. The caller then gets result code 1 and an "id"
                // extra holding response.getResponse().
                if (response.getCode().equals("1")) {
                    showToast("绑定成功");
                    setResult(1, new Intent()
                            .putExtra("id", response.getResponse()));
                    finish();
                } else {
                    showToast(response.getMsg());
                }
            }

            @Override
            public void onFailure(Object o) {
                // A failure only closes the loading dialog and shows no message.
                dissLoadingDialog();
            }
        });
    }


    /**
     * 进行解绑操作
     */
    private void unbindDevice(){
        MyApplication.getInstance().getMyHttpClient().unbindDevice(UrlConsts.REQUEST_SERVER_URL, UrlConsts.USER_UNBIND_DEVICE_CODE, data.getOldman_id() + "", new Callback() {

            @Override
            public void onStart() {
                showLoadingDialog("正在解绑", false);
            }

            @Override
            public void onSuccess(Object o) {
                dissLoadingDialog();
                Response response = (Response) o;
                if (response.getCode().equals("1")) {
                    // Result code 1 with no Intent, the same code a bind returns, so the caller
                    // cannot tell the two apart by code.
                    setResult(1);
                    finish();
                } else {
                    showToast(response.getMsg());
                }
            }
            @Override
            public void onFailure(Object o) {
                dissLoadingDialog();
            }
        });
    }


}
