/*
 * Second step of setting a payment password. The screen takes an id-card value from the launching
 * Intent and checks that the two entries match and are six characters long. It then passes the
 * entry through Md5.GetMD5Code and sends the result, the user id and the id card to the server. A
 * loading dialog covers the request. A reply code of "1" closes the screen; any other code shows
 * the server message.
 */
package com.lanlanex.enjoylivehome.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.OnClick;

import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.app.MyApplication;
import com.lanlanex.enjoylivehome.base.BaseActivity;
import com.lanlanex.enjoylivehome.custom.HeaderLayout;
import com.lanlanex.enjoylivehome.http.Callback;
import com.lanlanex.enjoylivehome.http.Response;
import com.lanlanex.enjoylivehome.http.UrlConsts;
import com.lanlanex.enjoylivehome.util.Md5;
import com.lanlanex.enjoylivehome.util.MyStringUtils;

/***
 *
 * 设置支付密码第二步
 */
public class Pay_Pwd_Step_Activity extends BaseActivity {
    private Context mInstance;
    private HeaderLayout mTitleBar;
    private String user_idcard;

    @InjectView(R.id.pwd_one)
    EditText pwd_one;

    @InjectView(R.id.pwd_two)
    EditText pwd_two;

    @InjectView(R.id.bt_setting)
    Button bt_setting;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_pay_pwd_step);
        mInstance = this;
    }

    @Override
    public void initView() {
        initTitleBar();
    }

    private void initTitleBar() {
        mTitleBar = getTitleBar();
        mTitleBar.setTitleBar("密码设置", R.drawable.back_icon_bg, 0);
        mTitleBar.setLeftListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initPresenter() {
        // The launching Intent must carry extras that hold "idcard", because getExtras returns
        // null otherwise and the next line would throw.
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        user_idcard = bundle.getString("idcard");
    }

    @OnClick(R.id.bt_setting)
    public void click_setting() {
        if (MyStringUtils.isNotNull(pwd_one.getText().toString().trim()) && MyStringUtils.isNotNull(pwd_two.getText().toString().trim())) {
            // Equality is checked before length, so "12345" against "123456" shows the mismatch
            // message, while "12345" typed twice reaches the length check and shows the
            // wrong-count message.
            if (!pwd_one.getText().toString().trim().equals(pwd_two.getText().toString().trim()))
                showToast("两次密码不一致~");
            else if (pwd_one.getText().toString().trim().length() != 6 || pwd_two.getText().toString().trim().length() != 6)
                showToast("密码位数不对~");
            else {
                // The request gets the result of Md5.GetMD5Code on the first entry, not the typed
                // text; at this point both entries are equal.
                String newPwd = Md5.GetMD5Code(pwd_one.getText().toString().trim());
                is_verify_succ(user_idcard, newPwd);
            }

        } else showToast("输入不能为空~");
    }

    private void is_verify_succ(String idcard_number, String new_pwd) {
        MyApplication.getInstance().getMyHttpClient().update_pay_pwd(UrlConsts.REQUEST_SERVER_URL, UrlConsts.PAY_PWD_UPDATE_OPRATE_CODE, get_UserId(),
                idcard_number, new_pwd, new Callback() {
                    @Override
                    public void onStart() {
                        showLoadingDialog("设置中", false);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        dissLoadingDialog();
                        Response response = (Response) o;
                        // Success is the string code "1", and on it the screen finishes. On any
                        // other code the screen stays open, so the user can retry after reading
                        // the server message.
                        if (response.getCode().equals("1")) {
                            showToast("新密码已设置成功,请妥善保管");
                            finish();
                        } else {
                            showToast(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Object o) {
                        // The dialog is dismissed on both the success path and the failure path,
                        // so it does not stay up after the request ends.
                        dissLoadingDialog();
                        showNetError();
                    }
                });
    }


}
