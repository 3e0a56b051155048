/*
 * Shows the user's bound members in a list, lets one be picked as the current member, and lets
 * members be added, opened or removed. initPresenter wires the adapter and click handling, then
 * initList fetches the binds from the server, replaces the shared list field, refreshes the
 * adapter and writes the chosen bind's fields into the "User" preferences. Adding, the per-row
 * callback and deletion all lead back to initList, either directly or through onActivityResult
 * with BIND_SUCC_REQUEST_CODE. SingleAdapter reads the outer list field directly, so any
 * replacement of that field must be followed by notifyDataSetChanged.
 */
package com.lanlanex.enjoylivehome.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.InjectView;

import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.acache.ACache;
import com.lanlanex.enjoylivehome.app.MyApplication;
import com.lanlanex.enjoylivehome.base.BaseActivity;
import com.lanlanex.enjoylivehome.bean.Bind;
import com.lanlanex.enjoylivehome.custom.HeaderLayout;
import com.lanlanex.enjoylivehome.http.Callback;
import com.lanlanex.enjoylivehome.http.Response;
import com.lanlanex.enjoylivehome.http.UrlConsts;
import com.lanlanex.enjoylivehome.response.BindParentsResponse;
import com.lanlanex.enjoylivehome.util.SharedPrefusUtil;
import com.lanlanex.enjoylivehome.view.SingleView;

import java.util.ArrayList;
import java.util.List;

public class Bind_List_Activity extends BaseActivity {

    /**
     * Set in initContentView to the activity itself and used as the Context for intents,
     * preferences, dialogs and row views.
     */
    private Context mInstance;
    private HeaderLayout mTitleBar;
    /**
     * Filled by the generated ViewInjector, not by a findViewById call here.
     */
    @InjectView(R.id.lv_acount)
    ListView lv_acount;
    private SingleAdapter adapter;
    /**
     * Replaced wholesale by each server response and may become null if the response carries none;
     * getCount treats null as zero rows.
     */
    private List<Bind> list = new ArrayList<>();
    /**
     * Holds the most recently built info popup; each makePopwindow call replaces it.
     */
    private PopupWindow info_popwindow;
    /**
     * Shared by the add screen and the per-row watch screen, so a non-cancelled return from either
     * one reloads the list.
     */
    public static final int BIND_SUCC_REQUEST_CODE = 1;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_bind_list);
        mInstance = this;
    }

    @Override
    public void initView() {
        initTitleBar();
    }

    /**
     * The right-hand action opens Add_Acount_Activity for a result; the left action only closes
     * this screen.
     */
    private void initTitleBar() {
        mTitleBar = getTitleBar();
        mTitleBar.setTitleBarRightText("绑定列表", "添加", R.drawable.back_icon_bg);
        mTitleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.setRightTvListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mInstance, Add_Acount_Activity.class);
                startActivityForResult(intent, BIND_SUCC_REQUEST_CODE);
            }
        });
    }

    @Override
    public void initPresenter() {
        // The adapter must exist before initList runs, because the response handler calls
        // notifyDataSetChanged on it.
        adapter = new SingleAdapter();
        lv_acount.setAdapter(adapter);
        lv_acount.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        lv_acount.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogUtils.e("OnItemClickListener");
                // Tapping a row makes its bind the current one by writing the same seven "User"
                // keys that initList writes; position indexes the list field as it was at the last
                // refresh.
                SharedPrefusUtil.putValue(mInstance, "User", "parentId", list.get(position).getOldman_id());
                SharedPrefusUtil.putValue(mInstance, "User", "userId", list.get(position).getUserid());
                SharedPrefusUtil.putValue(mInstance, "User", "bind_id", list.get(position).getBind_id());
                SharedPrefusUtil.putValue(mInstance, "User", "relation", list.get(position).getRelation());
                SharedPrefusUtil.putValue(mInstance, "User", "idcard", list.get(position).getIdcard());
                SharedPrefusUtil.putValue(mInstance, "User", "device_id", list.get(position).getDevice_id());
                SharedPrefusUtil.putValue(mInstance, "User", "age", list.get(position).getAge());
            }
        });
        initList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result except RESULT_CANCELED counts, so RESULT_OK or a custom code returned for
        // request code 1 triggers a reload.
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                case BIND_SUCC_REQUEST_CODE:
                    initList();
                    break;
            }
        }
    }

    private void initList() {
        // Loads the binds for get_UserId(); the loading dialog shown in onStart is dismissed on
        // both success and failure.
        MyApplication.getInstance().getMyHttpClient().binder__list(UrlConsts.REQUEST_SERVER_URL, UrlConsts.BIND_LIST_OPRATE_CODE, get_UserId(), new Callback() {
            @Override
            public void onSuccess(Object object) {
                dissLoadingDialog();
                BindParentsResponse response = (BindParentsResponse) object;
                // "1" marks success; any other code still takes the response's list, then calls
                // restBind and shows the server message.
                if (response.getCode().equals("1")) {
                    // Assigned before notifying, since the adapter reads this field when the rows
                    // are rebuilt.
                    list = response.getResponse();
                    adapter.notifyDataSetChanged();
                    if (list != null && list.size() > 0) {
                        // When getCurrentPa() has a nonzero oldman_id, the loop looks for the row
                        // with the same id, rewrites the preferences from it, checks it and stops;
                        // if no row matches, nothing is written. Example: stored id 12 and rows
                        // with ids 5 and 12 match at i = 1.
                        for (int i = 0; i < list.size(); i++) {
                            if (getCurrentPa().getOldman_id() != 0) {
                                LogUtils.e("parentId" + getCurrentPa().getOldman_id());
                                if (getCurrentPa().getOldman_id() == list.get(i).getOldman_id()) {
                                    SharedPrefusUtil.putValue(mInstance, "User", "parentId", list.get(i).getOldman_id());
                                    SharedPrefusUtil.putValue(mInstance, "User", "userId", list.get(i).getUserid());
                                    SharedPrefusUtil.putValue(mInstance, "User", "bind_id", list.get(i).getBind_id());
                                    SharedPrefusUtil.putValue(mInstance, "User", "relation", list.get(i).getRelation());
                                    SharedPrefusUtil.putValue(mInstance, "User", "idcard", list.get(i).getIdcard());
                                    SharedPrefusUtil.putValue(mInstance, "User", "device_id", list.get(i).getDevice_id());
                                    SharedPrefusUtil.putValue(mInstance, "User", "age", list.get(i).getAge());
                                    lv_acount.setItemChecked(i, true);
                                    break;
                                }
                            } else {
                                // With a zero stored id no search is done; each pass stores row 0
                                // and checks it, so the first bind becomes current.
                                SharedPrefusUtil.putValue(mInstance, "User", "parentId", list.get(0).getOldman_id());
                                SharedPrefusUtil.putValue(mInstance, "User", "userId", list.get(0).getUserid());
                                SharedPrefusUtil.putValue(mInstance, "User", "bind_id", list.get(0).getBind_id());
                                SharedPrefusUtil.putValue(mInstance, "User", "relation", list.get(0).getRelation());
                                SharedPrefusUtil.putValue(mInstance, "User", "idcard", list.get(0).getIdcard());
                                SharedPrefusUtil.putValue(mInstance, "User", "device_id", list.get(0).getDevice_id());
                                SharedPrefusUtil.putValue(mInstance, "User", "age", list.get(0).getAge());
                                lv_acount.setItemChecked(0, true);
                            }
                        }
                        // The whole response list is serialized to JSON under "bind_datas"; this
                        // is reached only when the list is non-empty.
                        Gson gson = new Gson();
                        String chache_params = gson.toJson(response.getResponse());
                        // cached for five days
                        ACache.get(mInstance).put("bind_datas", chache_params, 432000);
                    } else {
                        // A null or empty list leaves no row to select, so restBind is called.
                        restBind();
                    }
                } else {
                    list = response.getResponse();
                    adapter.notifyDataSetChanged();
                    restBind();
                    showToast(response.getMsg());
                }
            }

            @Override
            public void onFailure(Object object) {
               dissLoadingDialog();
            }

            @Override
            public void onStart() {
                showLoadingDialog("加载中", false);
            }
        });
    }

    private void deleteBind(final Bind data) {
        // Removes the bind identified by its oldman_id, sent as a string, for the current user id.
        MyApplication.getInstance().getMyHttpClient().removeBind(UrlConsts.REQUEST_SERVER_URL, UrlConsts.REMOVE_BIND_CODE, get_UserId(), String.valueOf(data.getOldman_id()), new Callback() {
            @Override
            public void onSuccess(Object object) {
                dissLoadingDialog();
                Response response = (Response) object;
                if (response.getCode().equals("1")) {
                    // When the removed bind is the current one, restBind runs first; initList then
                    // reloads and reselects from the remaining rows.
                    if(data.getOldman_id()==getCurrentPa().getOldman_id()){
                        restBind();
                    }
                    initList();
                } else {
                    showToast(response.getMsg());
                }
            }

            @Override
            public void onFailure(Object object) {
                dissLoadingDialog();
            }

            @Override
            public void onStart() {
                showLoadingDialog("操作中", false);
            }
        });
    }

    /**
     * Adapter over the outer list field; it keeps no copy, so its count and rows follow whatever
     * that field refers to.
     */
    private class SingleAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return list == null ? 0 : list.size();

        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // position stays below getCount, so list is non-null whenever this runs.
            final Bind singleItem = list.get(position);
            // Each call builds a fresh SingleView, so the listeners below capture this row's Bind.
            SingleView singleView = new SingleView(mInstance);
            // setTitle receives the shared callBack; MyListener then opens the watch screen for
            // the Bind it is given.
            singleView.setTitle(singleItem, callBack);
            // The delete icon asks for confirmation first, while the name label opens the info
            // popup.
            singleView.findViewById(R.id.iv_del).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showMyDialog(singleItem);
                }
            });
            singleView.findViewById(R.id.tv_name).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    makePopwindow(singleItem);
                }
            });
            return singleView;
        }
    }

    private void showMyDialog(final Bind data) {
        // Deletion happens only through the positive button; the negative button just closes the
        // dialog.
        new AlertDialog.Builder(mInstance).setTitle("提示").setMessage("确定删除会员吗？").setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                deleteBind(data);
            }
        }).setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }


    /**
     * Lets SingleView hand a Bind back to the activity through callBack.
     */
    public interface CallBack {
        void callBack(Bind b);
    }

    private class MyListener implements CallBack {

        @Override
        public void callBack(Bind b) {
            Intent intent = new Intent(mInstance, Bind_Watch_Activity.class);
            // The Bind travels as the "data" extra, so it must be Serializable or Parcelable for
            // putExtra to accept it.
            intent.putExtra("data", b);
            // Reusing BIND_SUCC_REQUEST_CODE means a non-cancelled return from the watch screen
            // refreshes the list.
            startActivityForResult(intent, BIND_SUCC_REQUEST_CODE);
        }
    }

    /**
     * An instance field initializer, so it is set at construction, before any row view can use it.
     */
    CallBack callBack = new MyListener();

    private void makePopwindow(Bind data) {
        View v = getLayoutInflater().inflate(R.layout.pop_parent_info, null);
        // Sized to its content and shown centered over the list; the text views are filled after
        // it is already showing.
        info_popwindow = new PopupWindow(v,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        info_popwindow.setFocusable(true);
        info_popwindow.setOutsideTouchable(false);
        info_popwindow.setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));
        info_popwindow.showAtLocation(lv_acount, Gravity.CENTER, 0, 0);
        TextView tv_number = (TextView) v.findViewById(R.id.tv_number);
        TextView tv_info = (TextView) v.findViewById(R.id.tv_info);
        TextView tv_watch = (TextView) v.findViewById(R.id.tv_watch);
        TextView tv_name = (TextView) v.findViewById(R.id.tv_name);
        // With a null Bind the labels keep the text from the pop_parent_info layout.
        if (data != null) {
            tv_name.setText("会员昵称:" + data.getRelation());
            tv_number.setText("会员编号:" + data.getOldman_id());
            tv_info.setText("年龄:" + data.getAge());
            tv_watch.setText("手表编号:" + data.getDevice_id());
        }
    }

}
