/*
 * Shows the service agreement page under a titled header, and initPresenter does nothing. The back
 * icon calls onBackPressed, so it acts like the system back key instead of calling finish
 * directly.
 */
package com.lanlanex.enjoylivehome.ui;

import android.view.View;

import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.base.BaseActivity;
import com.lanlanex.enjoylivehome.custom.HeaderLayout;

public class Read_AgreementActivity extends BaseActivity {

    private Read_AgreementActivity mInstance;
    private HeaderLayout mTitleBar;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_read_agreement);
        mInstance = this;
    }

    @Override
    public void initView() {
        mTitleBar = getTitleBar();
        mTitleBar.setTitleBar("居家乐服务协议", R.drawable.back_icon_bg, 0);
        mTitleBar.setLeftListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The qualified Read_AgreementActivity.this is needed because inside the listener,
                // this refers to the anonymous class.
                Read_AgreementActivity.this.onBackPressed();
            }
        });
    }

    @Override
    public void initPresenter() {

    }
}
