/*
 * Shows and edits the contact slots stored on the current device. loadNumber fetches the device
 * record, fills the shared datas list and gives it to the adapter, and also sets the checkbox from
 * the record's incoming_restriction flag. The add button and a row click both open
 * PhoneSettingActivity with request code 1, and any result other than 0 reloads the list. A swipe
 * on a row opens a confirm dialog, and confirming posts a clear request for that slot's seqid.
 * Toggling the checkbox posts the new incoming_restriction value. datas is the one list read by
 * the add handler, the row click and deleteItem.
 */
package com.lanlanex.enjoylivehome.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.InjectView;

import com.lidroid.xutils.util.LogUtils;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;
import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.adapter.WatchPhoneAdapter;
import com.lanlanex.enjoylivehome.base.BaseActivity;
import com.lanlanex.enjoylivehome.bean.WatchBean;
import com.lanlanex.enjoylivehome.custom.HeaderLayout;
import com.lanlanex.enjoylivehome.http.UrlConsts;
import com.lanlanex.enjoylivehome.paydialog.NotiDialog;
import com.lanlanex.enjoylivehome.swipemenulistview.SwipeMenu;
import com.lanlanex.enjoylivehome.swipemenulistview.SwipeMenuCreator;
import com.lanlanex.enjoylivehome.swipemenulistview.SwipeMenuItem;
import com.lanlanex.enjoylivehome.swipemenulistview.SwipeMenuListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Bind_Sos_Activity extends BaseActivity {
    private Context mInstance;
    private HeaderLayout mTitleBar;
    @InjectView(R.id.lv_list)
    SwipeMenuListView lv_list;
    @InjectView(R.id.tv_person)
    TextView tv_person;
    @InjectView(R.id.cb_open)
    CheckBox cb_open;
    private WatchPhoneAdapter watchPhoneAdapter;
    private List<WatchBean> datas;
    private String mSosNumber;

    /**
     * Limit on listed contacts; the add button refuses when the list holds exactly this many, and
     * rows with empty names are not counted.
     */
    private int maxNumber = 10;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_sos_setting);
        mInstance = this;
    }

    @Override
    public void initView() {
        initTitleBar();
        initRightView();
    }

    private void initTitleBar() {
        mTitleBar = getTitleBar();
        mTitleBar.setTitleBarRightText("设置一键呼叫", "添加", R.drawable.back_icon_bg);
        mTitleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mTitleBar.setRightTvListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (datas.size() == maxNumber) {
                    showToast("不能添加更多联系人了");
                }else{
                    WatchBean bean = new WatchBean();
                    // A new contact takes the lowest seqid no row uses: emptied slots are not
                    // listed, so the count alone could name a slot still in use.
                    int num = 1;
                    // Setting i to -1 restarts the scan after every match. Example: seqids [2, 1,
                    // 4] give num 1, then 2 (matched at index 1), then 3 (matched at index 0), and
                    // 3 is the result because no row has it.
                    for (int i = 0; i < datas.size(); i++) {
                        if (datas.get(i).getUserId() == num) {
                            num++;
                            i = -1;
                        }
                    }
                    bean.setUserId(num);
                    // Request code 1 is the one onActivityResult answers by reloading the list.
                    startActivityForResult(new Intent(mInstance, PhoneSettingActivity.class)
                            .putExtra("data", bean), 1);
                }
            }
        });
    }

    @Override
    public void initPresenter() {
        loadNumber();
        mSosNumber = getIntent().getExtras().getString("person");
        // A missing "person" extra shows a placeholder text instead of a name.
        tv_person.setText(mSosNumber == null ? "未知" : mSosNumber);

        // setChecked also fires this listener whenever the state changes, so checkbox updates made
        // in code send a request as well. A checked box sends "1" and an unchecked box sends "0".
        cb_open.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    changeStatu("1", true);
                }else{
                    changeStatu("0", false);
                }
            }
        });
    }


    /**
     * Posts incoming_restriction to the device's edit URL. The device id in the URL comes from
     * getCurrentPa().
     */
    private void changeStatu(String statu, final boolean isOpen) {
        String url = UrlConsts.WATCH_BIND_DEVICE_URL + "device/" + getCurrentPa().getDevice_id() + "/edit";
        // A PersistentCookieStore is set on the shared client before each request so that the
        // cookies loopj saved for the session go out with it.
        PersistentCookieStore myCookieStore = new PersistentCookieStore(mInstance);
        getHttpClient().setCookieStore(myCookieStore);
        RequestParams params = new RequestParams();
        params.put("incoming_restriction", statu);
        getHttpClient().post(url, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                super.onSuccess(statusCode, response);
                try {
                    // On success the checkbox simply keeps the state the user gave it.
                    if(response.getBoolean("success")){
                        //编辑成功
                    }else{
                        cb_open.setChecked(isOpen);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable e, JSONObject errorResponse) {
                super.onFailure(e, errorResponse);
                cb_open.setChecked(isOpen);
            }
        });

    }

    /**
     * 获取手表SOS号码
     */
    private void loadNumber() {
        // The adapter and datas are created again on every call, so a reload replaces the list
        // instead of appending to it. datas stays empty until the response arrives.
        watchPhoneAdapter = new WatchPhoneAdapter(mInstance);
        datas = new ArrayList<WatchBean>();
        String url = UrlConsts.WATCH_BIND_DEVICE_URL + "device/" + getCurrentPa().getDevice_id();
        PersistentCookieStore myCookieStore = new PersistentCookieStore(mInstance);
        getHttpClient().setCookieStore(myCookieStore);
        getHttpClient().get(mInstance, url, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                super.onSuccess(statusCode, response);
                try {
                    if (response.getBoolean("success")){
                        LogUtils.e("response:" + response.toString());
                        // The response carries obj.sos_numbers, an array whose entries hold name,
                        // num, seqid and dial_flag. A missing key throws JSONException, which ends
                        // parsing and leaves the adapter unset.
                        JSONArray array = response.getJSONObject("obj").getJSONArray("sos_numbers");
                        for (int i = 0; i < array.length(); i++) {
                            WatchBean bean = new WatchBean();
                            JSONObject object = array.getJSONObject(i);
                            // Entries with an empty name are emptied slots and are left out of
                            // datas.
                            if(!TextUtils.isEmpty(object.getString("name"))){
                                bean.setWatchName(object.getString("name"));
                                bean.setWatchPhone(object.getString("num"));
                                // seqid is the slot number that the add handler's search and
                                // deleteItem's URL both use.
                                bean.setUserId(object.getInt("seqid"));
                                bean.setIsWatchSos(object.getBoolean("dial_flag"));
                                datas.add(bean);
                            }
                        }

                        // The listener registered in initPresenter is already in place when this
                        // response arrives, so a change here posts the same value back through
                        // changeStatu.
                        if(response.getJSONObject("obj").getBoolean("incoming_restriction")){
                            cb_open.setChecked(true);
                        }else{
                            cb_open.setChecked(false);
                        }
                        // The adapter is set again because this call created a new one.
                        lv_list.setAdapter(watchPhoneAdapter);
                        watchPhoneAdapter.setData(datas);
                        watchPhoneAdapter.notifyDataSetChanged();
                    }else{
                        // If success is false, the list stays empty and only a toast is shown.
                        showToast("服务器异常");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable e, JSONObject errorResponse) {
                super.onFailure(e, errorResponse);
            }
        });

    }


    /**
     * 右侧滑菜单
     */
    private void initRightView() {
        // Every row's swipe menu gets a single delete item, 90dp wide with a red background.
        SwipeMenuCreator creator = new SwipeMenuCreator() {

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
        lv_list.setMenuCreator(creator);

        // listener menu item click event
        lv_list.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position, SwipeMenu menu, int index) {
                // Index 0 is the delete item, the only one the creator adds.
                switch (index) {
                    case 0:
                        showDeleteDialog(position);
                        break;
                }
            }
        });

        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //跳转到电话设置界面
                Intent intent = new Intent(mInstance, PhoneSettingActivity.class);
                // position is used directly as an index into datas, so rows must appear in the
                // same order as datas.
                intent.putExtra("data", datas.get(position));
                startActivityForResult(intent, 1);
            }
        });
    }

    /**
     * Confirming the dialog calls deleteItem for the row swiped when the dialog opened; cancelling
     * only dismisses it.
     */
    private void showDeleteDialog(final int position) {
        String msg = "你正在删除手表通讯录号码";

        final NotiDialog dialog = new NotiDialog(mInstance, msg);
        dialog.show();
        dialog.setTitleStr("提示");
        dialog.setOkButtonText("删除");
        dialog.setCancelButtonText("取消");
        dialog.setPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteItem(position);
            }
        }).setNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 请求接口删除一个item
     *
     * @param position
     */
    private void deleteItem(final int position) {
        // The slot to clear is named by the row's seqid, not by its list position, and "clear" = 1
        // asks the server to empty that slot.
        String url = UrlConsts.WATCH_BIND_DEVICE_URL + "device/" + getCurrentPa().getDevice_id() + "/sos_numbers/" + datas.get(position).getUserId();
        PersistentCookieStore myCookieStore = new PersistentCookieStore(mInstance);
        getHttpClient().setCookieStore(myCookieStore);
        RequestParams params = new RequestParams();
        params.put("clear", "1");
        getHttpClient().post(url, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                super.onSuccess(statusCode, response);
                try {
                    if (response.getBoolean("success")){
                        showToast("删除成功");
                        // The row is removed locally only after the server reports success, by the
                        // position captured when the dialog opened.
                        datas.remove(position);
                        watchPhoneAdapter.setData(datas);
                        watchPhoneAdapter.notifyDataSetChanged();
                    }else{
                        showToast("删除失败,");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable e, JSONObject errorResponse) {
                super.onFailure(e, errorResponse);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0 is RESULT_CANCELED, so only a result other than cancel triggers a reload.
        if (resultCode == 0) return;
        switch (requestCode) {
            case 1:
                loadNumber();
                break;
        }
    }

    /**
     * Converts dp to pixels using the screen density, and the cast truncates. Example: at density
     * 2.0, 90dp becomes 180px.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
