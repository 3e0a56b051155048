/*
 * Feedback screen: after injection fills et_content and bt_ok, a submit tap either sends a
 * logged-out user to the login screen or checks the trimmed text and posts it with the user id to
 * the server. The request callback drives the loading dialog. A code "1" reply shows a success
 * toast and closes the screen. Any other code shows the server's message and leaves the text in
 * place.
 */
package com.lanlanex.enjoylivehome.ui;

import android.content.Context;
import android.content.Intent;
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
import com.lanlanex.enjoylivehome.util.MyStringUtils;

/**
 * 建议
 */
public class Feet_Back_Activity extends BaseActivity {
    /**
     * Package-private rather than private because the injector in this package assigns it
     * directly; the same holds for bt_ok.
     */
    @InjectView(R.id.et_content)
    EditText et_content;
    @InjectView(R.id.bt_ok)
    Button bt_ok;
    private HeaderLayout mTitleBar;
    /**
     * Holds this activity as a Context for the login intent built inside click_ok.
     */
    private Context mInstance;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_reback);
        mInstance = this;

    }

    @Override
    public void initView() {
        initTitleBar();
    }

    private void initTitleBar() {
        mTitleBar = getTitleBar();
        mTitleBar.setTitleBar("提交反馈",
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

    }


    /**
     * 点击提交
     */
    @OnClick(R.id.bt_ok)
    public void click_ok() {
        // Without a login the text is neither checked nor sent; the user only goes to
        // Login_Activity and this screen stays open underneath.
        if (!isLogin()) {
            Intent intent = new Intent(mInstance, Login_Activity.class);
            startActivity(intent);
        } else {
            // The text is trimmed before every check and before sending, so input of only spaces
            // counts as empty here.
            if (!MyStringUtils.isNotNull(et_content.getText().toString().trim())) {
                showToast("反馈内容不能空");
                return;
            }
            // Length is counted in UTF-16 units of the trimmed text, e.g. 19 units are rejected
            // and 20 pass.
            if (et_content.getText().toString().trim().length() < 20) {
                showToast("反馈内容不能少于20个字");
                return;
            }

            MyApplication.getInstance().getMyHttpClient()
                    .post_feetback_content(UrlConsts.REQUEST_SERVER_URL,
                            UrlConsts.POST_FEETBACK_OPRATE_CODE, get_UserId(),
                            et_content.getText().toString().trim(), new Callback() {
                                @Override
                                public void onSuccess(Object object) {
                                    dissLoadingDialog();
                                    // The cast assumes post_feetback_content delivers a Response;
                                    // "1" is the only code treated as success.
                                    Response response = (Response) object;
                                    if (response.getCode().equals("1")) {
                                        showToast("反馈成功");
                                        finish();
                                    } else {
                                        showToast(response.getMsg());
                                    }
                                }

                                @Override
                                public void onStart() {
                                    showLoadingDialog("提交中", false);
                                }

                                @Override
                                public void onFailure(Object object) {
                                    // A failure only closes the dialog: no message is shown, and
                                    // the typed text stays for another try.
                                    dissLoadingDialog();
                                }
                            });


        }
    }


}
