/*
 * Shows the current device's SOS alarm records in a list. initPresenter attaches an empty
 * AlarmListAdapter and requests the records once. On a reply whose "success" is true, each object
 * in "objs" becomes a SosAlarmBean holding its address and a formatted time. The finished list
 * then replaces the adapter's data.
 */
package com.lanlanex.enjoylivehome.ui;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import butterknife.InjectView;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.PersistentCookieStore;
import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.adapter.AlarmListAdapter;
import com.lanlanex.enjoylivehome.base.BaseActivity;
import com.lanlanex.enjoylivehome.bean.SosAlarmBean;
import com.lanlanex.enjoylivehome.custom.HeaderLayout;
import com.lanlanex.enjoylivehome.http.UrlConsts;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 报警列表
 * 宿主 activity 报警记录
 */
public class AlarmListActivity extends BaseActivity {


    @InjectView(R.id.lv_list)
    // activity_alarm_list.xml
    ListView lv_list;

    private HeaderLayout mTitleBar;

    private Context mContext;
    private AlarmListAdapter adapter;


    @Override
    public void initContentView() {
        setContentView(R.layout.activity_alarm_list);
        mContext = this;
    }

    @Override
    public void initView() {

        mTitleBar = getTitleBar();
        mTitleBar.setTitleBar("报警记录", R.drawable.back_icon_bg);
        mTitleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void initPresenter() {

        adapter = new AlarmListAdapter(mContext);
        lv_list.setAdapter(adapter);
        initSosData();

    }

    //初始化sos数据
    private void initSosData() {

        // The device id comes from getCurrentPa(), so a current device must already be set when
        // this screen loads.
        String url = UrlConsts.WATCH_BIND_DEVICE_URL + "sosdata/?device=" + getCurrentPa().getDevice_id();

        // Installs a persistent cookie store on the shared client before the GET, so stored
        // cookies are sent with the request.
        PersistentCookieStore cookieStore = new PersistentCookieStore(mContext);
        getHttpClient().setCookieStore(cookieStore);
        getHttpClient().get(url, new JsonHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                //返回 {"objs":[{"address":...,"time_begin":{"$date":毫秒},...}],"success":true}
                try {

                    if (response.getBoolean("success")) {

                        // The whole list is built before setData is called. A JSONException in any
                        // entry therefore skips the update and leaves the previous rows on screen.
                        List<SosAlarmBean> datas = new ArrayList<>();

                        JSONArray jsonArray = response.getJSONArray("objs");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            SosAlarmBean bean = new SosAlarmBean();
                            bean.setAddress(object.getString("address"));
                            // Subtracts 28,800,000 ms (eight hours) from the "$date" milliseconds
                            // before formatting. For example, a $date of 28800000 becomes 0, which
                            // prints as 1970-01-01 00:00:00 on a device set to UTC.
                            bean.setTime(longToDate("" + (object.getJSONObject("time_begin").getLong("$date") - 28800 * 1000)));
                            datas.add(bean);
                        }

                        adapter.setData(datas);
                        adapter.notifyDataSetChanged();
                    } else
                        showToast("数据异常");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable e, JSONObject errorResponse) {
                // A failure is passed only to the superclass; the list keeps its current rows and
                // no toast is shown.
                super.onFailure(e, errorResponse);

            }
        });
    }


    /**
     * Parses the decimal string back to epoch milliseconds and formats it as "yyyy-MM-dd HH:mm:ss"
     * in the device's default time zone. A non-numeric string throws NumberFormatException.
     */
    private String longToDate(String lo) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long lSysTime = Long.parseLong(lo);
        Date date = new Date(lSysTime);
        return sdf.format(date);
    }

}
