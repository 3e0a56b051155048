/*
 * Hosts a detail fragment for one ActivityChild. onCreate reads the item from the Intent's "data"
 * extra and titles the screen with its child name. It then places a PushActivityDetailFragment
 * carrying the same item into id_content.
 */
package com.lanlanex.enjoylivehome.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.bean.ActivityChild;
import com.lanlanex.enjoylivehome.custom.HeaderLayout;
import com.lanlanex.enjoylivehome.fragment.PushActivityDetailFragment;

public class PushActivity_Details_FActivity extends FragmentActivity {


    private PushActivity_Details_FActivity mInstance;
    private ActivityChild data;

    private HeaderLayout mTitleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fm_push_activity_details);

        mInstance = this;

        // This must run before initTitleBar, which calls data.getChildname(); a missing extra
        // leaves data null and the title step throws.
        data = (ActivityChild) getIntent().getSerializableExtra("data");

        initTitleBar();
        initPresenter();

    }

    public void initView() {
        initTitleBar();
    }

    private void initTitleBar() {
        mTitleBar = (HeaderLayout) findViewById(R.id.titleBar);
        mTitleBar.setTitleBar(data.getChildname(), R.drawable.back_icon_bg, 0);
        mTitleBar.setLeftListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    public void initPresenter() {
        FragmentManager fm = getSupportFragmentManager();            //获得FragmentManager对象
        FragmentTransaction ft = fm.beginTransaction();              //获得FragmentTransaction对象
        PushActivityDetailFragment fragment = new PushActivityDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        fragment.setArguments(bundle);
        // replace removes any fragment that id_content already holds. Because onCreate does not
        // check savedInstanceState, a recreated activity swaps any restored fragment for a new
        // one.
        ft.replace(R.id.id_content, fragment);       //在空布局的部位添加Fragment,并未将Fragment显示出来
        // commit schedules the transaction rather than running it immediately.
        ft.commit();


    }
}
