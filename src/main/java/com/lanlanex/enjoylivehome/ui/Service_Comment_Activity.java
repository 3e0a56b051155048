/*
 * Shows the paged comments for one service, taken from the "service_id" intent extra, with
 * pull-to-refresh and load-more. onRefresh and onLoad both go through getrefreshOrOnload, which
 * requests one page. Its callback either replaces alldatasList (refresh) or appends to it (load
 * more) before handing it to the adapter. pageNo holds the next page load-more will ask for. A
 * refresh fetches page 1 and resets it to 2, and it grows only when a load returns rows.
 */
package com.lanlanex.enjoylivehome.ui;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.adapter.ServiceCommentAdapter;
import com.lanlanex.enjoylivehome.app.MyApplication;
import com.lanlanex.enjoylivehome.base.BaseActivity;
import com.lanlanex.enjoylivehome.bean.Discuss;
import com.lanlanex.enjoylivehome.custom.HeaderLayout;
import com.lanlanex.enjoylivehome.http.Callback;
import com.lanlanex.enjoylivehome.http.UrlConsts;
import com.lanlanex.enjoylivehome.response.ServiceCommentsResponse;
import com.lanlanex.enjoylivehome.view.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务类目评价
 */
public class Service_Comment_Activity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,RefreshLayout.OnLoadListener{

    private Context mInstance;
    private HeaderLayout mTitleBar;
    @InjectView(R.id.lv_comment)
    ListView lv_comment;
    @InjectView(R.id.swipe_container)
    RefreshLayout refreshlayout;
    @InjectView(R.id.tv_empty_good_comment)
    TextView tv_empty_good_comment;

    /**
     * Null when the extra is absent; passed unchanged into every request.
     */
    private String service_id;
    /**
     * Next page for load-more; page 1 always comes from onRefresh, so this never goes below 2 in
     * the shown code.
     */
    private int pageNo = 2;
    private ServiceCommentAdapter adapter;
    private boolean isRefreshOrload = true;
    /**
     * Rows shown in the list; the adapter gets this same list, and it outlives each callback's
     * per-page list.
     */
    private List<Discuss> alldatasList = new ArrayList<Discuss>(0);

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_service_comment);
        mInstance = this;
        //获取传递的参数
        if (getIntent() != null) {
            service_id = getIntent().getStringExtra("service_id");
        }
    }

    @Override
    public void initView() {
        initTitleBar();

    }

    private void initTitleBar() {
        mTitleBar = getTitleBar();
        mTitleBar.setTitleBar("全部评价", R.drawable.back_icon_bg, 0);
        mTitleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void initPresenter() {
        //下拉刷新加载监听
        refreshlayout.setOnRefreshListener(this);
        refreshlayout.setOnLoadListener(this);
        //开始刷新
        refreshlayout.setRefreshing(true);
        adapter=new ServiceCommentAdapter(mInstance);
        //获取数据
        onRefresh();
    }

    @Override
    public void onLoad() {
        isRefreshOrload = false;
        //加载更多数据
        refreshlayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The 1500 ms delay runs on the refresh layout's message queue; pageNo is read
                // when the delay ends, not when the gesture started.
                getrefreshOrOnload(service_id, pageNo, "", false);
                refreshlayout.setLoading(false);
            }
        }, 1500);
    }

    @Override
    public void onRefresh() {
        isRefreshOrload = true;
        pageNo = 2;
        getrefreshOrOnload(service_id, 1, "", isRefreshOrload);
        refreshlayout.setRefreshing(false);
    }

    private void getrefreshOrOnload(String service_id, int pageNunber, String pageSize, final boolean isRefreshOrload) {
        // The page number goes out as a decimal string and the page size as an empty string.
        MyApplication.getInstance().getMyHttpClient().get_service_commentBypagerNo(UrlConsts.REQUEST_SERVER_URL,UrlConsts.GET_COMMENTS_BY_PAGER_OPRATE_CODE,service_id,pageNunber+"",pageSize,new Callback() {
            // Stays null unless the response code is "1", so a rejected response falls into the
            // empty or no-more-data paths below.
            private List<Discuss> discussList=null;
            @Override
            public void onSuccess(Object o) {
                dissLoadingDialog();
                ServiceCommentsResponse commentsRespose=(ServiceCommentsResponse)o;
                if (commentsRespose.getCode().equals("1")) {
                    discussList=commentsRespose.getResponse().getResultList();
                    dissLoadingDialog();
                }

                //刷新时替换全部数据，加载时追加数据
                if (isRefreshOrload) {
                    refreshlayout.setLoading(false);
                    if (alldatasList != null) {
                        alldatasList.clear();
                        if (discussList != null && discussList.size() > 0) {
                            alldatasList.addAll(discussList);
                            lv_comment.setAdapter(adapter);
                            adapter.setData(alldatasList);
                            adapter.notifyDataSetChanged();
                            // Clearing the page list after copying leaves the copied rows held
                            // only by alldatasList.
                            discussList.clear();

                        }
                    }
                } else {
                    if (discussList != null) {
                        //判断是否还有需要刷新的更多数据
                        if (discussList != null && discussList.size() > 0) {
                            alldatasList.addAll(discussList);
                            lv_comment.setAdapter(adapter);
                            adapter.setData(alldatasList);
                            discussList.clear();
                            adapter.notifyDataSetChanged();
                            // Example: after a refresh pageNo is 2; a load that returns rows
                            // requests page 2 and moves it to 3, while an empty page leaves it at
                            // 2.
                            pageNo++;
                        }
                    } else {
                        // A null page, as from a non-"1" code, ends loading and tells the user
                        // there is no more data.
                        refreshlayout.setLoading(false);
                        showToast("没有更多数据");
                    }

                }
            }

            @Override
            public void onStart() {
                showLoadingDialog("正在获取数据...", false);
            }

            @Override
            public void onFailure(Object o) {
                dissLoadingDialog();

            }
        });
    }
}
