/*
 * Runs the account registration form: a password visibility toggle, a link to the agreement
 * screen, an SMS code request with a 60-second resend countdown, and a submit that validates the
 * fields before posting them. clickSend checks the phone, then inCountDownTime disables the send
 * button, calls sendSmsCode and starts the timer. clickStep checks the agreement box and each
 * field in turn, then passes the trimmed values to user_regist. Both network calls report back
 * through Callback methods that show toasts, and a successful registration closes the screen.
 */
package com.lanlanex.enjoylivehome.ui;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.app.MyApplication;
import com.lanlanex.enjoylivehome.base.BaseActivity;
import com.lanlanex.enjoylivehome.custom.HeaderLayout;
import com.lanlanex.enjoylivehome.http.Callback;
import com.lanlanex.enjoylivehome.http.Response;
import com.lanlanex.enjoylivehome.http.UrlConsts;
import com.lanlanex.enjoylivehome.response.StringResponse;
import com.lanlanex.enjoylivehome.util.MyStringUtils;

public class Register_Activity extends BaseActivity {
    @InjectView(R.id.cb_read)
    CheckBox cb_read;
    @InjectView(R.id.bt_step)
    Button bt_step;
    @InjectView(R.id.show_pwd)
    Button show_pwd;
    @InjectView(R.id.et_pwd)
    EditText et_pwd;
    @InjectView(R.id.et_phone)
    EditText et_phone;
    @InjectView(R.id.tv_agreement)
    TextView tv_agreement;
    @InjectView(R.id.et_number)
    EditText et_number;
    @InjectView(R.id.bt_send)
    Button bt_send;


    /**
     * Tracks whether the password is shown as plain text. clickShow flips it on each tap, and it
     * must stay in step with et_pwd's transformation and show_pwd's label.
     */
    private boolean isShow = false;
    private HeaderLayout mTitleBar;
    private Context mInstance;
    /**
     * Holds the latest countdown so onDestroy can cancel it. Each new send replaces it.
     */
    private CountDownTimer timer;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_acount_register);
        mInstance = this;
    }

    @Override
    public void initView() {
        initTitleBar();
    }

    private void initTitleBar() {
        mTitleBar = getTitleBar();
        mTitleBar.setTitleBar("注册", R.drawable.back_icon_bg, 0);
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

    @OnClick(R.id.show_pwd)
    public void clickShow() {
        // HideReturnsTransformationMethod shows the typed characters, and
        // PasswordTransformationMethod masks them again.
        if (!isShow) {
            et_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            show_pwd.setText("隐藏密码");
            isShow = true;
        } else {
            et_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            show_pwd.setText("显示密码");
            isShow = false;
        }
    }

    @OnClick(R.id.tv_agreement)
    public void click_readAgreement() {
        // Opens the agreement screen with a fade transition. This screen is not finished, so the
        // user returns to the form.
        Intent intent = new Intent(mInstance, Read_AgreementActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
    }

    @OnClick(R.id.bt_step)
    public void clickStep() {
        // The checks run in a fixed order and stop at the first failure, showing one toast:
        // agreement box, phone present, password present, phone format, code present, password
        // length.
        if (!cb_read.isChecked()) {
            showToast("请先阅读并同意我们的服务条款");
        } else {
            if (!MyStringUtils.isNotNull(et_phone.getText().toString().trim())) {
                showToast("手机号码不能为空");
            } else {
                if (!MyStringUtils.isNotNull(et_pwd.getText().toString().trim())) {
                    showToast("密码不能为空");
                } else {
                    if (!MyStringUtils.isHandset(et_phone.getText().toString().trim())) {
                        showToast("请输入合法的手机号码");
                    } else {
                        if (!MyStringUtils.isNotNull(et_number.getText().toString().trim())) {
                            showToast("验证码不能为空");
                        } else {
                            if (!MyStringUtils.isLenghtStr(et_pwd.getText().toString().trim(), 6, 10)) {
                                showToast("密码长度不对");
                            } else {
                                // Each field is read and trimmed again here, so the values sent
                                // match the values that were just validated.
                                user_regist(et_phone.getText().toString().trim(), et_pwd.getText().toString().trim(), et_number.getText().toString().trim());
                            }

                        }
                    }
                }

            }
        }
    }

    @OnClick(R.id.bt_send)
    public void clickSend() {
        // An empty phone field does nothing and shows no toast. A non-empty phone that fails
        // isHandset shows a toast.
        if (!TextUtils.isEmpty(et_phone.getText().toString().trim())) {
            if (!MyStringUtils.isHandset(et_phone.getText().toString().trim())) {
                showToast("请输入合法的手机号码");
            } else {
                inCountDownTime();
            }
        }
    }

    private void inCountDownTime() {
        // Repeats clickSend's checks, so the SMS request and the timer start only for a non-empty
        // phone that passes isHandset.
        if (!TextUtils.isEmpty(et_phone.getText().toString().trim())) {
            if (!MyStringUtils.isHandset(et_phone.getText().toString().trim())) {
                Toast.makeText(mInstance, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
            } else {
                // 设置倒计时
                bt_send.setEnabled(false);
                // The request goes out before the timer starts. The button stays disabled for the
                // full 60 seconds whether the request succeeds or fails.
                sendSmsCode();
                // Runs 60000 ms with 1000 ms ticks. Each tick shows whole seconds left, rounded
                // down by integer division, so 45500 ms left shows 45秒.
                timer = new CountDownTimer(60 * 1000l, 1000l) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        bt_send.setText(millisUntilFinished / 1000l + "秒");
                    }

                    @Override
                    public void onFinish() {
                        // This is the only place in this file where bt_send is enabled again. It
                        // also restores a fixed label.
                        bt_send.setText("发送验证码(60)");
                        bt_send.setEnabled(true);
                    }
                }.start();
            }
        }
    }

    /**
     * 发送验证码
     */
    private void sendSmsCode() {
        MyApplication.getInstance().getMyHttpClient().userSendSms(UrlConsts.REQUEST_SERVER_URL, UrlConsts.USER_SEND_SMS_CODE, et_phone.getText().toString().trim()
                , new Callback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(Object data) {
                        StringResponse r = (StringResponse) data;
                        // Code "1" means the SMS was sent. Any other code shows the server's own
                        // message.
                        if (r.getCode().equals("1")) {
                            Toast.makeText(mInstance, "验证码已发送,请注意查收", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mInstance, r.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Object data) {
                        showNetError();
                    }
                });
    }

    /**
     * 用户注册
     */
    private void user_regist(String userName, String userPassword, String verify) {
        // onStart shows a loading dialog, and onSuccess and onFailure each dismiss it first, so
        // the dialog closes on either outcome.
        MyApplication.getInstance().getMyHttpClient().userRegist(UrlConsts.REQUEST_SERVER_URL, UrlConsts.USER_REGIST_CODE, userName, userPassword, verify, new Callback() {
            @Override
            public void onSuccess(Object data) {
                dissLoadingDialog();
                Response r = (Response) data;
                // Code "1" closes this screen. Any other code shows the server's message and
                // leaves the form open for another try.
                if (r.getCode().equals("1")) {
                    showToast("注册成功!");
                    Register_Activity.this.finish();
                } else {
                    showToast(r.getMsg());
                }
            }

            @Override
            public void onStart() {
                showLoadingDialog("注册中", false);
            }

            @Override
            public void onFailure(Object data) {
                dissLoadingDialog();
                showNetError();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // A countdown still running would keep ticking on this closed screen's button.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
