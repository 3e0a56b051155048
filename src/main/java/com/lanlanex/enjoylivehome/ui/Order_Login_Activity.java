/*
 * Shows the phone login layout under a titled header whose left button closes the screen. There is
 * no presenter logic.
 */
package com.lanlanex.enjoylivehome.ui;

import android.view.View;

import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.base.BaseActivity;
import com.lanlanex.enjoylivehome.custom.HeaderLayout;

public class Order_Login_Activity extends BaseActivity {

    private HeaderLayout mTitleBar;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_phone_login);

    }

    @Override
    public void initView() {
        initTitleBar();
    }

    private void initTitleBar() {
        mTitleBar = getTitleBar();
        // Finishing here sets no result, so a caller waiting on this screen sees a cancel.
        mTitleBar.setTitleBar("验证登陆", R.drawable.back_icon_bg, 0);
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
}
