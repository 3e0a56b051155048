/*
 * Switches a container between two fragments with a radio group, showing PushActivityFragment
 * first. onCreate inflates the layout, binds views with ButterKnife, registers the checked-change
 * listener and only then checks rb_push, so the check runs the listener and fills id_content. Each
 * fragment is created on its first selection, kept in its field, and swapped into id_content with
 * replace on later switches.
 */
package com.lanlanex.enjoylivehome.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.base.BaseFragmentActiviy;
import com.lanlanex.enjoylivehome.fragment.DoingActivityFragment;
import com.lanlanex.enjoylivehome.fragment.PushActivityFragment;

public class Three_Tab_FActivity extends BaseFragmentActiviy {

    @InjectView(R.id.rg_group)
    RadioGroup rg_group;
    @InjectView(R.id.rb_doing)
    RadioButton rb_doing;
    @InjectView(R.id.rb_push)
    RadioButton rb_push;

    @InjectView(R.id.id_content)
    FrameLayout id_content;

    PushActivityFragment pushFragment;
    DoingActivityFragment doingActivityFragment;

    private Context mInstance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_three_tab);
        ButterKnife.inject(this);
        mInstance = this;
        // Must come before initTitleBar, whose check of rb_push is what fires this listener for
        // the first fragment.
        setListener();
        initTitleBar();
        initPresenter();
    }

    private void initTitleBar() {
        rg_group.check(rb_push.getId());
    }

    public void initPresenter() {

    }

    private void setListener() {
        rg_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                // Any other id commits an empty transaction, which leaves the shown fragment in
                // place.
                switch (checkedId) {
                    case R.id.rb_push:
                        if (pushFragment == null) {
                            pushFragment = new PushActivityFragment();
                        }
                        ft.replace(R.id.id_content, pushFragment);
                        break;
                    case R.id.rb_doing:
                        if (doingActivityFragment == null) {
                            doingActivityFragment = new DoingActivityFragment();
                        }
                        ft.replace(R.id.id_content, doingActivityFragment);
                        break;

                }
                ft.commit();
            }
        });
    }


}
