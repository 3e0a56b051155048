/*
 * Lists activities from the server, narrowed by a date choice and ordered by a sort choice, each
 * picked from a drop-down popup. initPresenter loads the arrow icons and popup labels, hooks the
 * AutoListView to its adapter and to this class's refresh and load callbacks, then sends the first
 * request. Picking a popup row stores that row's parameter and index, empties the list and calls
 * get_activity_list with both stored parameters, so the two choices combine. Pull-to-refresh and
 * taps on the empty view refetch after a two-second wait on a background thread, and tapping a row
 * opens Activity_Detail_Activity.
 */
package com.lanlanex.enjoylivehome.ui;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.InjectView;

import com.lidroid.xutils.util.LogUtils;
import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.adapter.ActivityListItemAdapter;
import com.lanlanex.enjoylivehome.adapter.SortItemAdapter;
import com.lanlanex.enjoylivehome.app.MyApplication;
import com.lanlanex.enjoylivehome.base.BaseActivity;
import com.lanlanex.enjoylivehome.bean.Activity;
import com.lanlanex.enjoylivehome.http.Callback;
import com.lanlanex.enjoylivehome.http.UrlConsts;
import com.lanlanex.enjoylivehome.response.ActvitityResponse;
import com.lanlanex.enjoylivehome.util.DateUtils;
import com.lanlanex.enjoylivehome.view.AutoListView;

import java.util.ArrayList;
import java.util.List;

public class Three_Tab_Activity extends BaseActivity implements AutoListView.OnRefreshListener, AutoListView.OnLoadListener {

    @InjectView(R.id.layout_sort_time)
    LinearLayout layout_sort_time;
    @InjectView(R.id.layout_sort_default)
    LinearLayout layout_sort_default;
    @InjectView(R.id.sort_time_title)
    TextView sort_time_title;
    @InjectView(R.id.sort_default_title)
    TextView sort_default_title;
    @InjectView(R.id.activity_listview)
    ListView activity_listview;
    @InjectView(R.id.empty_view)
    TextView empty_view;
    @InjectView(R.id.auto_listview)
    AutoListView auto_listview;
    @InjectView(R.id.rg_group)
    RadioGroup rg_group;
    @InjectView(R.id.rb_doing)
    RadioButton rb_doing;
    @InjectView(R.id.rb_push)
    RadioButton rb_push;

    /**
     * Holds this activity so anonymous listeners can use it as a Context and reach the datas
     * field, which the popup builders' datas parameter otherwise hides.
     */
    private Three_Tab_Activity mInstance;
    private ActivityListItemAdapter adapter;
    /**
     * Rows shown in the list: starts empty, is replaced by the response list on each successful
     * fetch, and is emptied before each popup-driven refetch.
     */
    private List<Activity> datas;

    private PopupWindow paixu_pop;
    private Drawable icon_arrow_up, icon_arrow_down;
    private String[] sort_time_list, sort_default_list;
    /**
     * Index of the chosen row in the time popup, 0 until a pick; passed to setSelect so a reopened
     * popup marks the current choice.
     */
    private int sort_time_position = 0;
    private int sort_default_time = 0;

    private String date_sort_param;   //时间排序参数
    private String sign_count_param;  //默认排序参数
    private boolean isRefresh = false;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_classify_list);
        mInstance = this;
    }

    @Override
    public void initView() {
        initTitleBar();
        rg_group.check(rb_push.getId());
    }

    private void initTitleBar() {


    }

    @Override
    public void initPresenter() {
        // initData must run first, because it fills the icons and label arrays that the sort
        // headers' click handlers use.
        initData();
        adapter = new ActivityListItemAdapter(mInstance);
        datas = new ArrayList<>();
        auto_listview.setEmptyView(empty_view);
        auto_listview.setSelector(new ColorDrawable());
        auto_listview.setOnRefreshListener(this);
        auto_listview.setOnLoadListener(this);
        auto_listview.setAdapter(adapter);
        get_activity_list(date_sort_param, sign_count_param);
        setListener();

    }

    @Override
    public void initListener() {
        empty_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });

        auto_listview.setOnItemClickListener(new AdapterView.OnItemClickListener(){

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // The click position is one ahead of the data index: position 1 opens
                // datas.get(0). The id is sent as a String extra named activity_id.
                Intent intent = new Intent(mInstance, Activity_Detail_Activity.class);
                intent.putExtra("activity_id",String.valueOf(datas.get(position-1).getActivity_id()));
                startActivity(intent);
            }
        });

        layout_sort_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initTimeSortPopwindow(sort_time_list);
                paixu_pop.showAsDropDown(v);

                // The arrow points up while the popup is open; the popup's dismiss listener sets
                // it back to down.
                sort_time_title.setCompoundDrawables(null, null, icon_arrow_up, null);
            }
        });

        layout_sort_default.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initDefauultSortPopwindow(sort_default_list);
                paixu_pop.showAsDropDown(v);
                sort_default_title.setCompoundDrawables(null, null, icon_arrow_up, null);
            }
        });


        super.initListener();
    }

    private void get_activity_list(String date_sort_param,String sign_count_param) {
        isRefresh = true;
        // Closes the loading dialog that onRefresh opens as soon as the request is sent, not when
        // it answers.
        dissLoadingDialog();
        MyApplication.getInstance().getMyHttpClient().get_activity_list(UrlConsts.REQUEST_SERVER_URL, UrlConsts.ACTIVITY_LIST_OPRATE_CODE, get_UserId(), date_sort_param, sign_count_param, null, null, getParentUserId(), new Callback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Object o) {
                if (isRefresh)
                    isRefresh = false;

                ActvitityResponse response = (ActvitityResponse) o;
                // Only code "1" replaces the rows; any other code shows the server message and
                // keeps the current datas.
                if (response.getCode().equals("1")) {
                    datas = response.getResponse();
                    adapter.setData(datas);
                    adapter.notifyDataSetChanged();
                    auto_listview.setFooterState(false);
                } else {
                    showToast(response.getMsg());
                }

                // Runs for both success and error codes, so the list always leaves its refreshing
                // and loading state. onFailure leaves it too, keeping the current datas.
                auto_listview.setResultSize(datas.size(), 1);
                auto_listview.onRefreshComplete();
                auto_listview.onLoadComplete();

            }

            @Override
            public void onFailure(Object o) {
                showNetError();
                auto_listview.onRefreshComplete();
                auto_listview.onLoadComplete();
            }
        });

    }

    /**
     * The arrays' order must match the switch cases in the popup listeners, since a row's position
     * picks both its label and its parameter.
     */
    private void initData() {
        Resources resouce = getResources();

        icon_arrow_up = resouce.getDrawable(R.drawable.groupon_detial_up_arrow);
        // setCompoundDrawables draws only within a drawable's bounds, so each icon gets bounds of
        // its minimum size; without them the arrows would not appear.
        icon_arrow_up.setBounds(0, 0, icon_arrow_up.getMinimumWidth(), icon_arrow_up.getMinimumHeight());
        icon_arrow_down = resouce.getDrawable(R.drawable.groupon_detial_down_arrow);
        icon_arrow_down.setBounds(0, 0, icon_arrow_down.getMinimumWidth(), icon_arrow_down.getMinimumHeight());

        sort_time_list = resouce.getStringArray(R.array.sort_time_list);
        sort_default_list = resouce.getStringArray(R.array.sort_default_list);
    }

    /**
     * Builds a fresh popup of date choices and stores it in paixu_pop for the caller to show. Here
     * datas is the label array and hides the row list field, hence mInstance.datas below.
     */
    private void initTimeSortPopwindow(String[] datas) {
        View pop_view = getLayoutInflater().inflate(R.layout.paixu_pop_layout, null);
        ListView data_view = (ListView) pop_view.findViewById(R.id.listView_paixu);
        SortItemAdapter paixuAdapter = new SortItemAdapter(this);
        data_view.setAdapter(paixuAdapter);
        paixuAdapter.setData(datas);
        paixuAdapter.setSelect(sort_time_position);
        paixuAdapter.notifyDataSetChanged();

        paixu_pop = new PopupWindow(pop_view, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // With a background set, here fully transparent, setOutsideTouchable lets a touch outside
        // the popup dismiss it; focusable lets the popup take the back key.
        paixu_pop.setBackgroundDrawable(new ColorDrawable(0x0000));
        paixu_pop.setFocusable(true);
        paixu_pop.setOutsideTouchable(true);
        paixu_pop.update();

        data_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
// REGUARD, TODAY, TOMORROW, WEEK
                DateUtils date = new DateUtils();
                // Position 0 sends null, clearing the date filter; 1 sends today as yyyy-MM-dd; 2
                // and 3 send whatever DateUtils returns for tomorrow and the current week. A
                // position above 3 keeps the previous value.
                switch (position) {
                    case 0:
                        date_sort_param = null;
                        break;
                    case 1:
                        date_sort_param = date.getNowTime("yyyy-MM-dd");
                        break;
                    case 2:
                        date_sort_param = date.getTomorrowTime();
                        break;
                    case 3:
                        date_sort_param = date.getCurrentWeekday();
                        break;
                }

                sort_time_title.setText(sort_time_list[position]);
                sort_time_position = position;
                paixu_pop.dismiss();

                // Empties the shown rows before the refetch, so old results are gone while new
                // ones load. The null check covers a response that set datas to null.
                if (mInstance.datas != null) {
                    mInstance.datas.clear();
                    adapter.notifyDataSetChanged();
                }
                get_activity_list(date_sort_param, sign_count_param);
            }
        });

        paixu_pop.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                sort_time_title.setCompoundDrawables(null, null, icon_arrow_down, null);
            }
        });

    }


    private void initDefauultSortPopwindow(String[] datas) {
        View pop_view = getLayoutInflater().inflate(R.layout.paixu_pop_layout, null);
        ListView data_view = (ListView) pop_view.findViewById(R.id.listView_paixu);
        SortItemAdapter paixuAdapter = new SortItemAdapter(this);
        data_view.setAdapter(paixuAdapter);
        paixuAdapter.setData(datas);
        paixuAdapter.setSelect(sort_default_time);
        paixuAdapter.notifyDataSetChanged();

        paixu_pop = new PopupWindow(pop_view, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        paixu_pop.setBackgroundDrawable(new ColorDrawable(0x0000));
        paixu_pop.setFocusable(true);
        paixu_pop.setOutsideTouchable(true);
        paixu_pop.update();

        data_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Position 0 sorts by "starttime" and 1 by "people_sign"; any other position keeps
                // the previous sign_count_param.
                switch (position) {

                    case 0:
                        sign_count_param = "starttime";
                        break;
                    case 1:
                        sign_count_param = "people_sign";
                        break;
                }

                sort_default_title.setText(sort_default_list[position]);
                sort_default_time = position;
                paixu_pop.dismiss();

                if (mInstance.datas != null) {
                    mInstance.datas.clear();
                    adapter.notifyDataSetChanged();
                }
                get_activity_list(date_sort_param, sign_count_param);

            }
        });

        paixu_pop.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                sort_default_title.setCompoundDrawables(null, null, icon_arrow_down, null);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results that were not cancelled are logged.
        if (resultCode != RESULT_CANCELED) {
            LogUtils.e(">>>>>>>>>>" + requestCode);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    private void setListener() {

    }

    @Override
    public void onRefresh() {

        // Dismissed by get_activity_list when it sends the request, so the dialog stays up for
        // about the two-second wait.
        showLoadingDialog("加载中", false);

        // 2秒后收到加载数据完毕的消息
        new Thread() {
            public void run() {
                try {
                    sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                get_activity_list(date_sort_param, sign_count_param);
            }

            ;
        }.start();
    }


    /**
     * Loading more only logs; new rows arrive only through onRefresh, the empty view or the sort
     * popups.
     */
    @Override
    public void onLoad() {
        LogUtils.e("加载更多>>>>>>>>>>");
    }
}
