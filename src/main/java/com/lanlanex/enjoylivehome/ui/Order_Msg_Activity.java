/*
 * Lists the user's service orders, filtered by the checked radio button, and handles cancelling,
 * commenting on and tracking an order. A filter change stores a code in ORDER_CHECK_TEMP and calls
 * initData, which asks the server for that user's orders and pushes the result into
 * OrderMsgAdapter. Adapter row actions come back through callBack. A delete removes the row
 * locally once the server confirms it. A comment screen that returns result code 1 triggers a
 * reload with the current filter.
 */
package com.lanlanex.enjoylivehome.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.InjectView;

import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.adapter.OrderMsgAdapter;
import com.lanlanex.enjoylivehome.app.MyApplication;
import com.lanlanex.enjoylivehome.base.BaseActivity;
import com.lanlanex.enjoylivehome.bean.Sorder;
import com.lanlanex.enjoylivehome.custom.HeaderLayout;
import com.lanlanex.enjoylivehome.http.Callback;
import com.lanlanex.enjoylivehome.http.Response;
import com.lanlanex.enjoylivehome.http.UrlConsts;
import com.lanlanex.enjoylivehome.response.OrderCheckResponse;

import java.util.List;

public class Order_Msg_Activity extends BaseActivity {


    @InjectView(R.id.order_listview)
    ListView order_listview;
    @InjectView(R.id.rg_layout)
    RadioGroup rg_layout;
    @InjectView(R.id.rb_order_all)
    RadioButton rb_order_all;
    @InjectView(R.id.rb_order_ing)
    RadioButton rb_order_ing;
    @InjectView(R.id.rb_order_comment)
    RadioButton rb_order_comment;
    private Context mInstance;
    private OrderMsgAdapter adapter;
    private HeaderLayout mTitleBar;
    @InjectView(R.id.empty_view)
    TextView empty_view;
    private List<Sorder> datas;
    /**
     * Filter code sent with each list request: "" for all, "2", "3" or "4" for the matching
     * button. Because the field is static, every instance shares one value, and the value outlives
     * the activity.
     */
    private static String ORDER_CHECK_TEMP = "";
    OrderMsgAdapter.CallBack callBack = new OrderMsgAdapter.CallBack() {
        @Override
        public void cancleOrder(Sorder data, int position) {
            deleteOrder(data, position);
        }

        @Override
        public void toComment(Sorder data, int position) {
            // Only orders whose process is "4" open the comment screen. Taps on other rows do
            // nothing.
            if (data.getProcess().equals("4")) {
                Intent intent = new Intent(mInstance, To_Comment_Activity.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean("isService", true);
                // Both ids are read from datas at the row position rather than from data, so datas
                // must still match the adapter's rows.
                bundle.putString("waiter_id", datas.get(position).getService_id() + "");
                bundle.putString("sorder_id", datas.get(position).getSorder_id() + "");
                intent.putExtras(bundle);
                startActivityForResult(intent, 1);
            }
        }

        @Override
        public void toFlow(Sorder data, int position) {
            // The order id and the service name from the tapped row are passed to the flow screen.
            startActivity(new Intent(mInstance, OrderFlowActivity.class).putExtra("id", datas.get(position).getSorder_id())
                    .putExtra("name", datas.get(position).getService_name()));
        }
    };

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_service_order);
        mInstance = this;

    }

    @Override
    public void initView() {
        initTitleBar();
        // 默认情况下是全部
        RadioButton radBtnTemp = (RadioButton) rg_layout
                .findViewById(rb_order_all.getId());
        radBtnTemp.setChecked(true);

    }


    private void initTitleBar() {
        mTitleBar = getTitleBar();
        mTitleBar.setTitleBar("预约列表", R.drawable.back_icon_bg);
        mTitleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void initPresenter() {
        // The empty view is shown by the ListView whenever the adapter reports no rows, including
        // before the first load finishes.
        adapter = new OrderMsgAdapter(mInstance, callBack);
        order_listview.setAdapter(adapter);
        order_listview.setEmptyView(empty_view);
        rg_layout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Checking rb_order_all in initView fires this listener only if the listener is
                // already set by then. Each case stores its code and reloads the list.
                switch (checkedId) {
                    case R.id.rb_order_all:
                        ORDER_CHECK_TEMP = "";
                        initData();
                        break;
                    case R.id.rb_order_ing:
                        ORDER_CHECK_TEMP = "2";
                        initData();
                        break;
                    case R.id.rb_order_reciever:
                        ORDER_CHECK_TEMP = "3";
                        initData();
                        break;
                    case R.id.rb_order_comment:
                        ORDER_CHECK_TEMP = "4";
                        initData();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void initData() {
        // When the user is not logged in, only a toast is shown and the list keeps whatever it
        // already holds.
        if (!isLogin()) {
            showToast("请登录后查看!");
        } else {
            String user_id = getParentUserId();
            MyApplication.getInstance().getMyHttpClient().checkOrder(UrlConsts.REQUEST_SERVER_URL, UrlConsts.ORDER_MSG_OPRATE_CODE, user_id, ORDER_CHECK_TEMP, new Callback() {
                @Override
                public void onSuccess(Object object) {
                    dissLoadingDialog();

                    OrderCheckResponse response = (OrderCheckResponse) object;
                    // A code of "1" replaces both datas and the adapter's data with the new list.
                    // Any other code clears the existing list and shows the server's message.
                    if (response.getCode().equals("1")) {
                        datas = response.getResponse();
                        adapter.setData(datas);
                        adapter.notifyDataSetChanged();
                    } else {
                        // datas is null until the first successful load, and in that case there is
                        // nothing to clear.
                        if (datas != null) {
                            datas.clear();
                            adapter.notifyDataSetChanged();
                        }
                        showToast(response.getMsg());
                    }

                }

                @Override
                public void onStart() {
                    showLoadingDialog("加载中", false);
                }

                @Override
                public void onFailure(Object object) {
                    dissLoadingDialog();
                }
            });
        }

    }

    @Override
    public void initListener() {
        super.initListener();
        order_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SuppressLint("NewApi")
            public void onItemClick(AdapterView<?> adapterView, View view, final int pos, long id) {

            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 comes from toComment. Result code 1 makes the list reload with the filter
        // that is still stored in ORDER_CHECK_TEMP.
        if (requestCode == 1 && resultCode == 1) {
            initData();
        }

    }


    /**
     * position is captured when the row is tapped and used later in the success callback, so datas
     * must not be reloaded while the delete is pending.
     */
    private void deleteOrder(Sorder data, final int position) {
        MyApplication.getInstance().getMyHttpClient().deleteOrder(UrlConsts.REQUEST_SERVER_URL,
                UrlConsts.ORDER_DEL_OPRATE_COE, data.getSorder_id() + "", new Callback() {
                    @Override
                    public void onStart() {
                        showLoadingDialog("加载中", false);
                    }

                    @Override
                    public void onSuccess(Object object) {
                        dissLoadingDialog();
                        Response response = (Response) object;
                        if (response.getCode().equals("1")) {
                            // The row is removed by index and the same list is handed back to the
                            // adapter. For example, deleting position 2 of 5 leaves 4 rows.
                            datas.remove(position);
                            adapter.setData(datas);
                            adapter.notifyDataSetChanged();
                        } else {
                            showToast(response.getMsg());
                        }

                    }

                    @Override
                    public void onFailure(Object object) {
                        dissLoadingDialog();
                    }
                });
    }
}
