/*
 * Shows the order submission screen and gives it a title bar whose left button closes it. Its
 * listener and presenter hooks are left empty.
 */
package com.lanlanex.enjoylivehome.ui;

import android.view.View;

import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.base.BaseActivity;
import com.lanlanex.enjoylivehome.custom.HeaderLayout;

public class Order_Apply_Activity extends BaseActivity {

    private HeaderLayout mTitleBar;
    @Override
    public void initContentView() {
        setContentView(R.layout.activity_order_submit);
    }

    @Override
    public void initView() {
        initTitleBar();

    }
    private void initTitleBar() {
        mTitleBar = getTitleBar();
        // The left button only finishes the activity and returns no result to the caller.
        mTitleBar.setTitleBar("提交订单", R.drawable.back_icon_bg, 0);
        mTitleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    @Override
    public void initListener() {

    }

    @Override
    public void initPresenter() {

    }
}
