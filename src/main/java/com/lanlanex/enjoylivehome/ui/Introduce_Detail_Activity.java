/*
 * Shows a text passed in the launching Intent under the "introduce" extra, below a title bar whose
 * left button closes the screen. initContentView sets the layout, initView sets up the title bar,
 * and initPresenter copies the extra into tv_introduce, so that field must already be bound when
 * initPresenter runs.
 */
package com.lanlanex.enjoylivehome.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.base.BaseActivity;
import com.lanlanex.enjoylivehome.custom.HeaderLayout;

/**
 * 介绍详情页
 */
public class Introduce_Detail_Activity extends BaseActivity {


    @InjectView(R.id.tv_introduce)
    TextView tv_introduce;
    private HeaderLayout mTitleBar;
    private String introduce=null;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_introduce_detail);
    }

    @Override
    public void initView() {
        initTitleBar();
    }

    private void initTitleBar() {
        mTitleBar = getTitleBar();
        mTitleBar.setTitleBar("详情介绍",R.drawable.back_icon_bg,0);
        mTitleBar.setLeftListener (new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initPresenter() {
        // Callers must put a String extra under the key "introduce"; it is kept in introduce and
        // shown unchanged.
        introduce = getIntent().getExtras().getString("introduce");
        tv_introduce.setText(introduce);
    }
}
