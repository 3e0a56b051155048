/*
 * Shows the current elder's nickname and device number, lets the user switch between the elders
 * bound to the account, and routes to the device features. initContentView sets the layout and
 * context, initView fills the labels, and initPresenter requests the bound list, whose server
 * response lands in list for the header popup to read. Choosing a popup entry writes that entry's
 * fields to the "User" preferences, after which the labels are redrawn through getCurrentPa().
 * With no bound device, most feature buttons start the binding screen with request code 1, and
 * onActivityResult stores the id that screen returns as the device id.
 */
package com.lanlanex.enjoylivehome.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.adapter.PopwindowAdapter;
import com.lanlanex.enjoylivehome.app.MyApplication;
import com.lanlanex.enjoylivehome.base.BaseActivity;
import com.lanlanex.enjoylivehome.bean.Bind;
import com.lanlanex.enjoylivehome.custom.HeaderLayout;
import com.lanlanex.enjoylivehome.http.Callback;
import com.lanlanex.enjoylivehome.http.UrlConsts;
import com.lanlanex.enjoylivehome.response.BindParentsResponse;
import com.lanlanex.enjoylivehome.util.CircleImageView;
import com.lanlanex.enjoylivehome.util.MyStringUtils;
import com.lanlanex.enjoylivehome.util.SharedPrefusUtil;

import java.util.ArrayList;
import java.util.List;

public class Parent_Health_Activity extends BaseActivity {
    @InjectView(R.id.iv_header)
    CircleImageView iv_header;
    @InjectView(R.id.tv_fence)
    TextView tv_fence;
    @InjectView(R.id.tv_location)
    TextView tv_location;
    @InjectView(R.id.tv_history)
    TextView tv_history;
    @InjectView(R.id.tv_nick)
    TextView tv_nick;
    @InjectView(R.id.tv_id)
    TextView tv_id;
    @InjectView(R.id.tv_sos)
    TextView tv_sos;
    @InjectView(R.id.iv_alarm)
    ImageView iv_alarm;
    @InjectView(R.id.iv_setting)
    ImageView iv_setting;
    @InjectView(R.id.tv_onecall)
    TextView tv_onecall;
    @InjectView(R.id.tv_health)
    TextView tv_health;
    @InjectView(R.id.tv_warning)
    TextView tv_warning;
    /**
     * Kept as a field so the item listener created in showWindow can dismiss the popup it belongs
     * to; each showWindow call replaces it with a new popup.
     */
    private PopupWindow mPopwindow;
    /**
     * Bound entries from the last successful list request: null until one succeeds and after a
     * failed one, and empty when nothing is bound.
     */
    private List<Bind> list;
    private HeaderLayout mTitleBar;
    /**
     * Set in initContentView and used for every intent, inflater and preference call below, so the
     * handlers rely on that step having run first.
     */
    private Context mInstance;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_health_page);
        mInstance = this;
    }

    @Override
    public void initView() {
        // tv_nick and tv_id must already be bound when this runs; with no current entry only a
        // toast is shown, and the labels keep whatever text the layout gave them.
        initTitleBar();
        if (getCurrentPa() != null) {
            tv_nick.setText("昵称:" + getCurrentPa().getRelation());
            tv_id.setText(MyStringUtils.isNotNull(getCurrentPa().getDevice_id()) ?
                    "设备编号:" + getCurrentPa().getDevice_id() : "设备编号:未绑定");
        } else showToast("数据异常~");

    }

    private void initTitleBar() {
        mTitleBar = getTitleBar();
        mTitleBar.setTitleBarRightText("老人信息", "终端设置", R.drawable.back_icon_bg);
        mTitleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The right text opens terminal settings only when a device is bound; otherwise it starts
        // the same request-code-1 binding flow as the feature buttons, passing the current entry
        // as "data".
        mTitleBar.setRightTvListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasBoundDevice())
                    startActivity(new Intent(mInstance, WatchSettingActivity.class));
                 else {
                    showToast("请先绑定设备");
                    startActivityForResult(new Intent(mInstance, Bind_Watch_Activity.class)
                                                   .putExtra("data", getCurrentPa()), 1);
                }
            }
        });
    }

    @Override
    public void initPresenter() {
        initList();
    }

    @OnClick(R.id.iv_header)
    public void clickAcount() {
        // Catches both a request that failed or has not finished (null) and an account with no
        // bound entries (empty), since the popup would have nothing to list in either case.
        if (list == null || !(list.size() > 0)) {
            showToast("服务器连接异常~");
            return;
        }
        showWindow(iv_header);
    }

    private void showWindow(ImageView iv) {
        View layout = LayoutInflater.from(mInstance)
                                    .inflate(R.layout.pop_dialog, null);
        mPopwindow = new PopupWindow(layout, ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        ListView lv = (ListView) layout.findViewById(R.id.lv_list);
        PopwindowAdapter adapter = new PopwindowAdapter(mInstance);
        lv.setAdapter(adapter);
        // datas is filled in the same order as list, so the position clicked later indexes the
        // matching Bind; for example, the third row maps to list.get(2).
        List<String> datas = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            datas.add(list.get(i)
                          .getRelation());
        }
        adapter.setData(datas);

        // A background drawable set together with focusable and outside-touchable lets a tap
        // outside the popup close it.
        mPopwindow.setBackgroundDrawable(new BitmapDrawable());
        mPopwindow.setFocusable(true);
        mPopwindow.setOutsideTouchable(true);
        mPopwindow.showAtLocation(iv, Gravity.BOTTOM,0,0);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // All seven values are stored before the label refresh below, so getCurrentPa() is
                // consulted only after the chosen entry's fields are in the "User" preferences.
                SharedPrefusUtil.putValue(mInstance, "User", "parentId", list.get(position)
                                                                             .getOldman_id());
                SharedPrefusUtil.putValue(mInstance, "User", "userId", list.get(position)
                                                                           .getUserid());
                SharedPrefusUtil.putValue(mInstance, "User", "bind_id", list.get(position)
                                                                            .getBind_id());
                SharedPrefusUtil.putValue(mInstance, "User", "relation", list.get(position)
                                                                             .getRelation());
                SharedPrefusUtil.putValue(mInstance, "User", "idcard", list.get(position)
                                                                           .getIdcard());
                SharedPrefusUtil.putValue(mInstance, "User", "device_id", list.get(position)
                                                                              .getDevice_id());
                SharedPrefusUtil.putValue(mInstance, "User", "age", list.get(position)
                                                                        .getAge());
                if (getCurrentPa() != null) {
                    tv_nick.setText("昵称:" + getCurrentPa().getRelation());
                    tv_id.setText(MyStringUtils.isNotNull(getCurrentPa().getDevice_id()) ?
                            "设备编号:" + getCurrentPa().getDevice_id() : "设备编号:未绑定");
                } else showToast("数据异常");
                mPopwindow.dismiss();
            }
        });
    }

    private void initList() {
        MyApplication.getInstance()
                     .getMyHttpClient()
                     .binder__list(UrlConsts.REQUEST_SERVER_URL, UrlConsts.BIND_LIST_OPRATE_CODE, get_UserId(), new Callback() {
                         @Override
                         public void onStart() {
                             showLoadingDialog("加载中",false);
                         }

                         @Override
                         public void onSuccess(Object o) {
                             dissLoadingDialog();
                             BindParentsResponse response = (BindParentsResponse) o;
                             // Only code "1" counts as success; any other code shows the server's
                             // msg and leaves list unchanged.
                             if (response.getCode()
                                         .equals("1")) {
                                 list = response.getResponse();
                                 // An empty list is still stored, so clickAcount later shows its
                                 // connection-error toast instead of opening an empty popup.
                                 if (list != null && list.size() == 0) {
                                     showToast("你尚未绑定会员");
                                 }
                             } else showToast(response.getMsg());
                         }

                         @Override
                         public void onFailure(Object o) {
                             // Failure only closes the loading dialog; list keeps its previous
                             // value, which is null after a failed first request.
                             dissLoadingDialog();
                         }
                     });
    }

    @OnClick(R.id.tv_fence)
    public void click_fence() {
        // When a device id is present the fence screen opens; otherwise the user is prompted and
        // binding starts with request code 1, so onActivityResult can record the new id.
        if (hasBoundDevice())
            startActivity(new Intent(mInstance, ElectronicFenceNewActivity.class));
         else {
            showToast("请先绑定设备");
            startActivityForResult(new Intent(mInstance, Bind_Watch_Activity.class)
                                           .putExtra("data", getCurrentPa()), 1);

        }
    }

    @OnClick(R.id.tv_location)
    public void click_loaction() {
        if (hasBoundDevice())
            startActivity(new Intent(mInstance, Parent_Loaction_Activity.class));
         else {
            showToast("请先绑定设备");
            startActivityForResult(new Intent(mInstance, Bind_Watch_Activity.class)
                                           .putExtra("data", getCurrentPa()), 1);
        }
    }

    @OnClick(R.id.tv_history)
    public void click_history() {
        if (hasBoundDevice())
            startActivity(new Intent(mInstance, Loaction_History_Activity.class));
         else {
            showToast("请先绑定设备");
            startActivityForResult(new Intent(mInstance, Bind_Watch_Activity.class)
                                           .putExtra("data", getCurrentPa()), 1);
        }
    }

    @OnClick(R.id.tv_warning)
    public void clickWarning() {
        if (hasBoundDevice())
            startActivity(new Intent(mInstance, AlarmListActivity.class));
         else {
            showToast("请先绑定设备");
            startActivityForResult(new Intent(mInstance, Bind_Watch_Activity.class)
                                           .putExtra("data", getCurrentPa()), 1);
        }
    }

    @OnClick(R.id.tv_health)
    public void clickHealth() {
        // Health data is the one feature here that opens without the bound-device check.
        startActivity(new Intent(mInstance,Health_Data_FActivity.class));
    }

    @OnClick(R.id.tv_onecall)
    public void clickCallSetting() {
        if (hasBoundDevice())
            startActivity(new Intent(mInstance, Bind_Sos_Activity.class).putExtra("person",getCurrentPa().getRelation()));
         else {
            showToast("请先绑定设备");
            startActivityForResult(new Intent(mInstance, Bind_Watch_Activity.class)
                                           .putExtra("data", getCurrentPa()), 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_CANCELED is handled, but only request code 1, the binding
        // screen, is acted on.
        if(resultCode!=RESULT_CANCELED){
            switch (requestCode){
                case 1:
                    // The "id" extra returned by the binding screen is stored as device_id, and
                    // the label is then rebuilt from getCurrentPa() without the not-bound fallback
                    // used in initView.
                    SharedPrefusUtil.putValue(mInstance, "User", "device_id", data.getExtras()
                                                                                  .getString("id"));
                    tv_id.setText("设备编号:" + getCurrentPa().getDevice_id());
                    break;
                default:
                    break;
            }
        }

    }


    /**
     * True only when there is a current entry and its device id passes MyStringUtils.isNotNull;
     * the title bar's right text and every gated feature button use this check.
     */
    private boolean hasBoundDevice() {
        return getCurrentPa() != null && MyStringUtils.isNotNull(getCurrentPa().getDevice_id());
    }
}
