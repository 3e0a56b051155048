/*
 * Collects a six-character number and sends it to the server with the user's id through the app's
 * HTTP client. On success, it opens Pay_Pwd_Step_Activity with that number. click_step validates
 * the input and is_verify_succ sends the request. The callback passes the outcome to a Handler,
 * which either shows the server's message or starts the next screen.
 */
package com.lanlanex.enjoylivehome.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.OnClick;

import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.app.MyApplication;
import com.lanlanex.enjoylivehome.base.BaseActivity;
import com.lanlanex.enjoylivehome.custom.HeaderLayout;
import com.lanlanex.enjoylivehome.http.Response;
import com.lanlanex.enjoylivehome.http.UrlConsts;
import com.lanlanex.enjoylivehome.util.MyStringUtils;

/**
 * <p>description：支付密码的界面</p>
 */
public class Pay_Pwd_Activity extends BaseActivity {

    /**
     * Set in initContentView and used as the Context when the handler builds the Intent.
     */
    private Context mInstance;
    //自定义的actionBar
    private HeaderLayout mTitleBar;
    //    号码
    @InjectView(R.id.et_number)
    EditText et_number;
    //    提交
    @InjectView(R.id.bt_step)
    Button bt_step;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_pay_pwd);
        mInstance = this;
    }

    @Override
    public void initView() {
        initTitleBar();
    }

    private void initTitleBar() {
        mTitleBar = getTitleBar();
        mTitleBar.setTitleBar("身份验证", R.drawable.back_icon_bg, 0);
        mTitleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initPresenter() {

    }

    @OnClick(R.id.bt_step)
    public void click_step() {
        // The checks run on the trimmed text. Empty input, or any length other than 6 such as
        // "12345" or "1234567", shows a toast and puts focus back on the field. Only a 6-character
        // value is sent.
        if (!MyStringUtils.isNotNull(et_number.getText().toString().trim())) {
            showToast("号码不能为空~");
            et_number.requestFocus();
        } else if (et_number.getText().toString().trim().length() != 6) {
            showToast("号码位数不对~");
            et_number.requestFocus();
        } else {
            is_verify_succ(et_number.getText().toString().trim());

        }
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 0: {
                    showToast(msg.obj.toString());
                }
                break;
                case 1: {
                    //成功之后就防跳转
                    Intent intent = new Intent(mInstance, Pay_Pwd_Step_Activity.class);
                    // The extra is read from the field when the message is handled, not taken from
                    // the value sent in the request.
                    intent.putExtra("idcard", et_number.getText().toString().trim());
                    startActivity(intent);
                }
                break;
            }
        }
    };

    /**
     * 是否身份验证成功
     */
    private void is_verify_succ(String input_number) {
        // onStart shows the loading dialog, and both onSuccess and onFailure dismiss it before
        // reporting, so each finished request clears it.
        MyApplication.getInstance().getMyHttpClient().update_pay_pwd(UrlConsts.REQUEST_SERVER_URL, UrlConsts.PAY_PWD_UPDATE_OPRATE_CODE,
                get_UserId(), input_number, null, new com.lanlanex.enjoylivehome.http.Callback() {

                    @Override
                    public void onSuccess(Object t) {
                        dissLoadingDialog();
                        Response resourceResp = (Response) t;
                        // Only code "1" counts as success. Any other code sends the server's
                        // message text to the toast case.
                        if (resourceResp.getCode().equals("1")) {
                            handler.sendEmptyMessage(1);
                        } else {
                            Message msg = new Message();
                            msg.what = 0;
                            msg.obj = resourceResp.getMsg();
                            handler.sendMessage(msg);
                        }
                    }

                    @Override
                    public void onStart() {
                        showLoadingDialog("验证中", false);
                    }

                    @Override
                    public void onFailure(Object t) {
                        dissLoadingDialog();
                        showNetError();
                    }
                });
    }
}
