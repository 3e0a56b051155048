/*
 * Shows the latest measurement for one health item of the user's linked parent and links to that
 * item's history screen. newInstance puts the item's name and id into the arguments, and
 * onViewCreated reads them back into itemId and itemName. onActivityCreated then builds the
 * progress dialog and sends the request, so the id is always set before it is used. From the first
 * entry of a successful reply, the code adds one row to ly_content for each name/value/unit triple
 * and fills in the time and the score. Any other reply code shows the server's message and hides
 * the more button.
 */
package com.lanlanex.enjoylivehome.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.app.MyApplication;
import com.lanlanex.enjoylivehome.bean.Blood;
import com.lanlanex.enjoylivehome.bean.HealthData;
import com.lanlanex.enjoylivehome.bean.HealthItem;
import com.lanlanex.enjoylivehome.custom.HeaderLayout;
import com.lanlanex.enjoylivehome.http.Callback;
import com.lanlanex.enjoylivehome.http.UrlConsts;
import com.lanlanex.enjoylivehome.response.HealthResultResponse;
import com.lanlanex.enjoylivehome.ui.Health_Item_History_Activity;
import com.lanlanex.enjoylivehome.util.SharedPrefusUtil;

import java.util.List;

public class HealthChildFragment extends Fragment {

    /**
     * Argument keys shared by newInstance and onViewCreated.
     */
    private static final String KEY_TITLE = "title";
    private static final String KEY_ID = "id";

    private Context mInstance;
    private HeaderLayout mTitleBar;
    private ProgressDialog pd;

    private String itemId;
    private String itemName;

    @InjectView(R.id.circle_one)
    LinearLayout circle_one;
    @InjectView(R.id.circle_two)
    LinearLayout circle_two;
    @InjectView(R.id.bt_more)
    Button bt_more;
    @InjectView(R.id.tv_time)
    TextView tv_time;
    @InjectView(R.id.tv_advise)
    TextView tv_advise;
    @InjectView(R.id.tv_score)
    TextView tv_score;
    @InjectView(R.id.ly_content)
    LinearLayout ly_content;

    public static HealthChildFragment newInstance(HealthItem department) {
        HealthChildFragment ret = new HealthChildFragment();
        Bundle bundle = new Bundle();
        bundle.putCharSequence(KEY_TITLE, department.getItemname());
        bundle.putCharSequence(KEY_ID, department.getHealthitem_id());
        ret.setArguments(bundle);
        return ret;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.activity_people_health, container, false);
        // Runs the generated injector, which fills the @InjectView fields and binds click_more.
        ButterKnife.inject(this, v);

        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // This runs before onActivityCreated, where the request that sends itemId is started.
        itemId = bundle.getString(KEY_ID);
        itemName = bundle.getString(KEY_TITLE);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host activity serves as the Context for the dialog, the row views and the history
        // Intent.
        mInstance = getActivity();
        pd = new ProgressDialog(mInstance);
        // The dialog cannot be cancelled, so it stays up until a callback dismisses it.
        pd.setCancelable(false);
        pd.setMessage("获取中...");
        initPresents();
    }

    List<HealthData> datas;
    List<Blood> bloodList;

    private void initPresents() {
        initData();
    }

    private TextView newTextView(int colorBg, String content, float tvSize) {
        Resources r = mInstance.getResources();
        TextView tv = new TextView(mInstance);
        tv.setTextColor(r.getColor(colorBg));
        tv.setTextSize(tvSize);
        tv.setText(content);
        tv.setGravity(Gravity.CENTER);
        tv.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        return tv;
    }

    /**
     * Passes the item id and name as "id" and "name" extras, so the history screen shows the same
     * item.
     */
    @OnClick(R.id.bt_more)
    public void click_more() {
        startActivity(new Intent(mInstance, Health_Item_History_Activity.class)
                .putExtra("id", itemId).putExtra("name", itemName));
    }

    private long getOldman_id(){
        // Reads parentId from the "User" preferences and returns 0 when none is stored, so the
        // request then sends "0".
        return SharedPrefusUtil.getValue(getActivity(), "User", "parentId", 0L);
    }

    private void initData() {
        MyApplication.getInstance().getMyHttpClient().healthResultData(UrlConsts.REQUEST_SERVER_URL,
                UrlConsts.PARENT_HEALTH_DATA_OPRATE_CODE, String.valueOf(getOldman_id()), itemId, "", "", new Callback() {

                    @Override
                    public void onStart() {
                        // Called as the request begins, so the dialog covers the whole wait.
                        pd.show();
                    }

                    @Override
                    public void onSuccess(Object response) {
                        // The screen may have been closed before the reply; its dialog went with it.
                        if (getActivity() == null) {
                            return;
                        }
                        pd.dismiss();
                        HealthResultResponse resultResponse = (HealthResultResponse) response;
                        // A code of "1" marks success, and only then is the reply's list read.
                        if (resultResponse.getCode().equals("1")) {

                            // Only the first entry is shown. names, values and units are parallel
                            // arrays read with the same index, so values and units must be at
                            // least as long as names.
                            String[] names = resultResponse.getResponse().get(0).getName();
                            String[] values = resultResponse.getResponse().get(0).getValue();
                            String[] units = resultResponse.getResponse().get(0).getUnit();

                            // Each row reads name, colon, value, then unit with no spaces. For
                            // example "X", "5" and "kg" give "X:5kg".
                            for (int i = 0; i < names.length; i++) {
                                TextView textView=new TextView(mInstance);
                                LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                                textView.setLayoutParams(layoutParams);
                                textView.setBackgroundResource(R.color.white);
                                textView.setPadding(6,6,6,6);
                                textView.setText(names[i]+":"+values[i]+units[i]);
                                textView.setTextSize(14f);
                                // Rows are appended without clearing ly_content first.
                                ly_content.addView(textView);
                            }

                            tv_time.setText(resultResponse.getResponse().get(0).getMeasureTime());
                            // The literal string "null" is shown as "无" instead of the word
                            // itself.
                            tv_score.setText(resultResponse.getResponse().get(0).getResult().equals("null") ? "无":resultResponse.getResponse().get(0).getResult());
                            // The more button appears only once data exists to link from.
                            bt_more.setVisibility(View.VISIBLE);
                        } else {
                            Toast.makeText(getActivity(),resultResponse.getMsg(),Toast.LENGTH_SHORT).show();
                            bt_more.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Object e) {
                        // Same guard as onSuccess: with no activity, the dialog and the Toast have
                        // nothing to attach to.
                        if (getActivity() == null) {
                            return;
                        }
                        pd.dismiss();
                        Toast.makeText(getActivity(),"服务器连接异常~",Toast.LENGTH_SHORT).show();
                    }
                });
    }

}
