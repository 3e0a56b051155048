/*
 * Shows the user's addresses in a swipe list and lets the user add, edit or delete entries.
 * initPresenter wires the adapter and empty view, then get_add_list fetches the list for
 * get_UserId() and hands it to the adapter. The title bar's right text opens Add_Address_Activity
 * with a blank bean and action "add", and tapping a row opens it with that row's bean and action
 * "update". Both launches use ADD_REQUEST_CODE, so onActivityResult reloads the whole list after
 * either. Swiping a row reveals one delete button whose click calls delete_add, which drops the
 * row locally only after the server reports success.
 */
package com.lanlanex.enjoylivehome.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.InjectView;

import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.adapter.UserAddressAdapter;
import com.lanlanex.enjoylivehome.app.MyApplication;
import com.lanlanex.enjoylivehome.base.BaseActivity;
import com.lanlanex.enjoylivehome.bean.UserAddress;
import com.lanlanex.enjoylivehome.custom.HeaderLayout;
import com.lanlanex.enjoylivehome.http.Callback;
import com.lanlanex.enjoylivehome.http.Response;
import com.lanlanex.enjoylivehome.http.UrlConsts;
import com.lanlanex.enjoylivehome.response.UserAddResponse;
import com.lanlanex.enjoylivehome.swipemenulistview.SwipeMenu;
import com.lanlanex.enjoylivehome.swipemenulistview.SwipeMenuCreator;
import com.lanlanex.enjoylivehome.swipemenulistview.SwipeMenuItem;
import com.lanlanex.enjoylivehome.swipemenulistview.SwipeMenuListView;

import java.util.ArrayList;
import java.util.List;

/**
 * @description:用户地址管理
 * 
 */
public class User_Address_Activity extends BaseActivity {

    @InjectView(R.id.empty_view)                    TextView     empty_view;
    @InjectView(R.id.address_listview)              SwipeMenuListView address_listview;
    /**
     * Shared by both the add and the edit launches, so one result branch refreshes the list for
     * either.
     */
    private static final int ADD_REQUEST_CODE = 1;
    private UserAddressAdapter adapter;
    /**
     * Holds this activity so the anonymous listeners can pass it as a Context.
     */
    private User_Address_Activity mInstance;
    private HeaderLayout mTitleBar;
    /**
     * Addresses by list position; replaced wholesale by each fetch and indexed by the row-click
     * and delete handlers, so it must stay aligned with the rows the adapter shows.
     */
    private List<UserAddress> datas = new ArrayList<UserAddress>();


    @Override
    public void initContentView() {
        setContentView(R.layout.activity_mine_address);
        mInstance = this;
    }

    @Override
    public void initView() {
        initTitleBar();
        initRightView();
    }

    private void initTitleBar() {
        mTitleBar = getTitleBar();
        mTitleBar.setTitleBarRightText("地址", "新增", R.drawable.back_icon_bg);
        mTitleBar.setRightTvListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mInstance, Add_Address_Activity.class);
                UserAddress bean = new UserAddress();
                intent.putExtra("bean", bean);
                intent.putExtra("action", "add");
                startActivityForResult(intent, ADD_REQUEST_CODE);
            }
        });
        mTitleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initPresenter() {

        // Setting the empty view makes the list show empty_view whenever the adapter has no rows,
        // including before the first fetch returns.
        address_listview.setEmptyView(empty_view);
        adapter = new UserAddressAdapter(mInstance);
        address_listview.setAdapter(adapter);
        get_add_list();

    }
/**
 * @description:获取该用户的地址列表
 * 
 */
    private void get_add_list() {

        MyApplication.getInstance().getMyHttpClient().get_user_address(UrlConsts.REQUEST_SERVER_URL,
                UrlConsts.CHECK_ADDRESS,
                get_UserId(),
                new Callback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(Object o) {
                        UserAddResponse r = (UserAddResponse) o;
                        // A code of "1" marks success; any other code shows the server's message
                        // and leaves the current rows unchanged.
                        if (r.getCode().equals("1")) {
                            datas = r.getResponse();
                            adapter.setData(datas);
                            adapter.notifyDataSetChanged();

                        } else {
                            showToast(r.getMsg());
                        }
                    }

                    // A failed fetch is silent: no dialog was opened in onStart, and the old list
                    // stays.
                    @Override
                    public void onFailure(Object r) {

                    }
                });
    }
/**
 * @description:删除某个收获地址，请求该参数是根据地址的id来的
 * 
 */
    private void delete_add(final int position) {
        // The server identifies the address by its useraddress_id, read from datas at the swiped
        // position; the same position is reused to remove the row once the reply arrives.
        MyApplication.getInstance().getMyHttpClient().delete_user_address(UrlConsts.REQUEST_SERVER_URL,
                UrlConsts.DELETE_ADDRESS,
                String.valueOf(datas.get(position).getUseraddress_id()),
                new Callback() {
                    @Override
                    public void onStart() {
                        showLoadingDialog("正在删除", false);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        dissLoadingDialog();
                        Response r = (Response) o;
                        // The row is removed only on code "1"; on any other code, or on failure,
                        // the list is left as it was and only the loading dialog is dismissed.
                        if (r.getCode().equals("1")) {
                            showToast("删除成功");
                            datas.remove(position);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Object r) {
                        dissLoadingDialog();
                    }
                });
    }

    /**
     * @Description:返回新增地址页面时。重新刷新列表
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The list is reloaded whenever the launched screen returns an Intent, whatever the result
        // code; a return with no Intent triggers no reload and skips the super call.
        if (data != null) {
            switch (requestCode) {
                case ADD_REQUEST_CODE:
                    get_add_list();
                    break;

                default:
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
/**
 * @description:地址列表的侧滑菜单创建
 * 
 */
    private void initRightView() {
        /**
         * @description:创建滑动菜单
         * 
         */
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            // Adds exactly one item to each menu, so index 0 is always the delete button.
            @Override
            public void create(SwipeMenu menu) {
                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        mInstance);
                // set item background
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
                        0x3F, 0x25)));
                // set item width
                deleteItem.setWidth(dp2px(90));
                // set a icon
                deleteItem.setIcon(R.drawable.ic_delete);
                // add to menu
                menu.addMenuItem(deleteItem);
            }
        };
        // set creator
        address_listview.setMenuCreator(creator);
        /**
         * @description:为侧滑菜单的条目添加监听事件
         * 
         */
        address_listview.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position, SwipeMenu menu, int index) {
                // Index 0 is the only item the creator adds, the delete button; any other index
                // does nothing.
                switch (index) {
                    case 0:
                        delete_add(position);
                        break;
                }
            }
        });

        address_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent(mInstance, Add_Address_Activity.class);
                // Passes the existing bean at the tapped position rather than a blank one, so the
                // edit screen starts from the current values.
                intent.putExtra("bean", datas.get(position));
                intent.putExtra("action", "update");
                startActivityForResult(intent, ADD_REQUEST_CODE);

            }
        });

    }

    /**
     * Converts density-independent pixels to pixels using the screen density and truncates the
     * result; for example, 90 dp at density 2.0 gives 180 px, and at 1.5 gives 135 px.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics());
    }

}
