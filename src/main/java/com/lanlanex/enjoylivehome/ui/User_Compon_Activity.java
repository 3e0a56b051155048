/*
 * Lists the user's tickets filtered by one of three statuses chosen through a radio group.
 * initPresenter attaches the adapter and empty view and installs the checked-change listener. Each
 * status change clears the shown rows, stores the code "0", "1" or "2" in COMPON_FLAGE_NOUSER and
 * calls initData. initData requests the tickets for getParentUserId() with that code, tags each
 * returned ticket with it and hands the list to the adapter. Nothing is fetched except through
 * that listener, and a user who is not logged in only gets a toast.
 */
package com.lanlanex.enjoylivehome.ui;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.InjectView;

import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.adapter.ComponItemAdapter;
import com.lanlanex.enjoylivehome.app.MyApplication;
import com.lanlanex.enjoylivehome.base.BaseActivity;
import com.lanlanex.enjoylivehome.bean.Oldticket;
import com.lanlanex.enjoylivehome.custom.HeaderLayout;
import com.lanlanex.enjoylivehome.http.Callback;
import com.lanlanex.enjoylivehome.http.UrlConsts;
import com.lanlanex.enjoylivehome.response.TicketResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * @description:我的养老券页面
 * 
 */
public class User_Compon_Activity extends BaseActivity {

    @InjectView(R.id.rg_layout)               RadioGroup rg_layout;
    @InjectView(R.id.rb_compon_nouse)         RadioButton rb_compon_nouse;
    @InjectView(R.id.compon_listview)         ListView compon_listview;
    @InjectView(R.id.empty_view)              TextView empty_view;
    @InjectView(R.id.rb_compon_used)          RadioButton rb_compon_used;
    @InjectView(R.id.rb_compon_pass)          RadioButton rb_compon_pass;
    private ComponItemAdapter adapter;
    private Context mInstance;
    private List<Oldticket> datas = new ArrayList<Oldticket>();
    /**
     * Status code sent with the request and stamped on each ticket: "0" for rb_compon_nouse, "1"
     * for rb_compon_used, "2" for rb_compon_pass. Because it is static, its last value outlives
     * this activity instance.
     */
    private static String COMPON_FLAGE_NOUSER = "0"; //未使用
    private HeaderLayout mTitleBar;

    /**
     * @Description:界面初始化页
     */
    @Override
    public void initContentView() {
        setContentView(R.layout.activity_mine_compon);
        mInstance = this;
    }

    @Override
    public void initView() {
        initTitleBar();
        ((RadioButton) rg_layout
                .findViewById(rb_compon_nouse.getId())).setChecked(true);
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    private void initTitleBar() {
        mTitleBar = getTitleBar();
        mTitleBar.setTitleBar("我的养老券", R.drawable.back_icon_bg, 0);
        mTitleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
/**
 * @description:初始化列表的适配器。以及通过标记来确定选择的RadioGroup，
 * 不同的状态发起不同的请求
 * 
 */
    @Override
    public void initPresenter() {
        compon_listview.setEmptyView(empty_view);
        adapter = new ComponItemAdapter(mInstance);
        compon_listview.setAdapter(adapter);
        rg_layout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Empties the held list and refreshes the adapter before the request, so rows of
                // the previous status are not left on screen while the new ones load.
                datas.clear();
                adapter.notifyDataSetChanged();
                // Ids other than the three buttons change nothing beyond the clearing above.
                switch (checkedId) {
                    case R.id.rb_compon_nouse:
                        COMPON_FLAGE_NOUSER = "0";
                        initData();
                        break;
                    case R.id.rb_compon_used:
                        COMPON_FLAGE_NOUSER = "1";
                        initData();
                        break;
                    case R.id.rb_compon_pass:
                        COMPON_FLAGE_NOUSER = "2";
                        initData();
                        break;
                    default:
                        break;
                }
            }
        });
    }
/**
 * @description:获取用户使用情况的数据
 * 
 */
    private void initData() {
        // Without a login no request is made, so the list stays empty and the empty view shows.
        if (!isLogin()) {
            showToast("请登陆后查看");
        } else {
            MyApplication.getInstance().getMyHttpClient().userTicket(UrlConsts.REQUEST_SERVER_URL, UrlConsts.TICKE_OPRATE_CODE,
                    getParentUserId(), COMPON_FLAGE_NOUSER,
                    new Callback() {
                        @Override
                        public void onStart() {
                            showLoadingDialog("加载中", false);
                        }

                        @Override
                        public void onSuccess(Object o) {
                            dissLoadingDialog();
                            TicketResponse r = (TicketResponse) o;
                            if (r.getCode().equals("1")) {
                                // The new list replaces datas; the status code is read here in the
                                // callback, so it reflects the button that is checked when the
                                // reply arrives.
                                datas = r.getResponse();
                                // 为每张券标记当前选中的状态
                                for (int i = 0; i < datas.size(); i++) {
                                    datas.get(i).setCompon_style(COMPON_FLAGE_NOUSER);
                                }
                                adapter.setData(datas);
                                adapter.notifyDataSetChanged();
                            } else {
                                showToast(r.getMsg());
                            }
                        }

                        @Override
                        public void onFailure(Object r) {
                            // Failure only closes the loading dialog; the list was already
                            // cleared, so the empty view stays.
                            dissLoadingDialog();

                        }
                    });
        }

    }

}
