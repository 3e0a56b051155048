/*
 * Shows policy items as swipeable tabs. onCreate inflates the layout, binds the views and the
 * title bar, then requests the policy list. If the reply code is "1" and the list is not empty,
 * the list is kept in datas and a pager adapter is built over it. The tab strip is then linked to
 * the pager and the tab named by the Intent's "id" extra is selected. Until then the pager has no
 * adapter.
 */
package com.lanlanex.enjoylivehome.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.app.MyApplication;
import com.lanlanex.enjoylivehome.bean.Policy;
import com.lanlanex.enjoylivehome.custom.HeaderLayout;
import com.lanlanex.enjoylivehome.http.Callback;
import com.lanlanex.enjoylivehome.http.UrlConsts;
import com.lanlanex.enjoylivehome.response.PoliciesResponse;
import com.lanlanex.enjoylivehome.view.SlidingTabLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Policies_Push_Activity extends FragmentActivity {

    private Context mInstance;
    private HeaderLayout mTitleBar;

    @InjectView(R.id.id_sliding_view)
    SlidingTabLayout id_sliding_view;


    @InjectView(R.id.id_view_pager)
    ViewPager id_view_pager;
    private List<Policy> datas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.policies_push_news);
        // inject must come after setContentView so that the views it looks up exist.
        ButterKnife.inject(this);

        mInstance = this;


        initTitleBar();
        initPresenter();

    }

    private void initTitleBar() {
        mTitleBar = (HeaderLayout) findViewById(R.id.titleBar);
        mTitleBar.setTitleBar("政策推广", R.drawable.back_icon_bg, 0);
        mTitleBar.setLeftListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void initPresenter() {
        initData();

    }

    private void initData() {
        MyApplication.getInstance().getMyHttpClient().get_policies_data(UrlConsts.REQUEST_SERVER_URL, UrlConsts.POLICIES_PUSH_OPRATE_CODE, new Callback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(Object o) {
                PoliciesResponse response = (PoliciesResponse) o;
                if (response.getCode().equals("1")) {
                    datas = response.getResponse();
                    // datas is assigned before the adapter is created, because getCount and
                    // getItem read it. With a null or empty list nothing is shown and no message
                    // appears.
                    if(datas!=null && datas.size()>0){

                    id_view_pager.setAdapter(new FragmentPageAdapter(
                            getSupportFragmentManager()));
                    id_sliding_view = (SlidingTabLayout) findViewById(R.id.id_sliding_view);
                    id_sliding_view.setViewPager(id_view_pager); //给TabLayout设置ViewPager

                        // With three policies and an "id" extra of 2, the third tab opens. A
                        // missing extra gives 0, the first tab, and ViewPager clamps a value past
                        // the end to the last tab.
                        int id = getIntent().getIntExtra("id", 0);
                        id_view_pager.setCurrentItem(id);   //显示第几个fragment
                }
                } else {
                    // Any code other than "1" shows the server message. onStart and onFailure do
                    // nothing, so a network failure leaves the screen empty.
                    Toast.makeText(mInstance, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Object o) {
            }
        });
    }

    /**
     * TabLayout绑定数据适配器
     */
    public class FragmentPageAdapter extends FragmentPagerAdapter {
        /**
         * Holds the fragment most recently returned by getItem.
         */
        private Fragment mContentFragment;
        /**
         * Caches one fragment per position, so a position that is requested again reuses the
         * fragment built from its Policy instead of calling createFragment again.
         */
        private Map<Integer, Fragment> mFragmentMap = new HashMap<>();

        public FragmentPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public Fragment getItem(int position) {
            mContentFragment = mFragmentMap.get(position);
            if (mContentFragment == null) {
                mContentFragment = datas.get(position).createFragment(datas.get(position));
                mFragmentMap.put(position, mContentFragment);
            }
            return mContentFragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return datas.get(position).getTitle();
        }
    }

}
