/*
 * Second registration step: shows the phone number passed in the starting intent, runs a 60-second
 * resend countdown and accepts a six-character code. initPresenter copies the "number" extra into
 * tv_phone. clickSend starts a MyCount that updates send_verify's label and re-enables the button
 * when it finishes. clickFinish only checks that the code is present and has the right length
 * before closing the screen. onDestroy cancels the countdown held in mc.
 */
package com.lanlanex.enjoylivehome.ui;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.base.BaseActivity;
import com.lanlanex.enjoylivehome.custom.HeaderLayout;
import com.lanlanex.enjoylivehome.util.MyStringUtils;

public class Register_Step_Activity extends BaseActivity {
    @InjectView(R.id.tv_phone)
    TextView tv_phone;
    @InjectView(R.id.et_verify)
    EditText et_verify;
    @InjectView(R.id.send_verify)
    Button send_verify;
    @InjectView(R.id.bt_ok)
    Button bt_ok;

    private HeaderLayout mTitleBar;
    private String phone_number;
    private MyCount mc;
    @Override
    public void initContentView() {
        setContentView(R.layout.activity_acount_register_step);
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
        // getExtras() is used without a null check, so the starting intent must carry extras with
        // a "number" string.
        phone_number = getIntent().getExtras().getString("number");
        tv_phone.setText(phone_number);
    }

    @OnClick(R.id.bt_ok)
    public void clickFinish(){
        if (MyStringUtils.isNotNull(et_verify.getText().toString().trim())){
            // Length is counted after trimming, so " 123456 " passes, and "12345" gets the length
            // toast.
            if (et_verify.getText().toString().trim().length()==6){
                showToast("注册成功");
                Register_Step_Activity.this.finish();
            }else {
                showToast("验证码长度不对");
            }
        }else {
            showToast("验证码不能为空");
        }
    }

    @OnClick(R.id.send_verify)
    public void clickSend(){
        // The button is disabled right after the timer starts, so a new MyCount can only start
        // once onFinish re-enables it.
        mc=new MyCount(60000,1000);
        mc.start();
        send_verify.setEnabled(false);
    }

    @Override
    protected void onDestroy() {
        // A countdown still running would keep ticking on this closed screen's button.
        if (mc != null) {
            mc.cancel();
        }
        super.onDestroy();
    }

    // 定时器
    class MyCount extends CountDownTimer {
        /**
         * Takes the total time and tick interval in milliseconds. clickSend passes 60000 and 1000.
         */
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            send_verify.setText("点击获取验证码");
            send_verify.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division rounds down, so 30500 ms left shows 30秒.
            send_verify.setText((millisUntilFinished / 1000) + "秒");
        }
    }
}
