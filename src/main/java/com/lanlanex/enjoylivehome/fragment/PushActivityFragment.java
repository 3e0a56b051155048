/*
 * Lists promoted activities for the logged-in user and lets each row toggle its collect state.
 * Login means a stored user_id that MyStringUtils.isNotNull accepts. onActivityCreated sets the
 * empty-state text and, only when logged in, creates the adapter and the listeners. onStart then
 * fetches the list each time the fragment starts. The adapter's row callback sends a collect
 * request for that position and, once the server confirms, flips the row's status and count
 * locally.
 */
package com.lanlanex.enjoylivehome.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.adapter.PushActivityItemAdapter;
import com.lanlanex.enjoylivehome.app.MyApplication;
import com.lanlanex.enjoylivehome.bean.ActivityChild;
import com.lanlanex.enjoylivehome.http.Callback;
import com.lanlanex.enjoylivehome.http.Response;
import com.lanlanex.enjoylivehome.http.UrlConsts;
import com.lanlanex.enjoylivehome.response.ActivityPushResponse;
import com.lanlanex.enjoylivehome.util.MyStringUtils;
import com.lanlanex.enjoylivehome.util.SharedPrefusUtil;

import java.util.List;

public class PushActivityFragment extends Fragment {

    @InjectView(R.id.lv_list)
    ListView lv_list;
    @InjectView(R.id.empty_view)
    TextView empty_view;

    /**
     * Holds the list from the last fetch. colectActivity indexes it by adapter position, so the
     * adapter must show this same list.
     */
    private List<ActivityChild> datas;
    private PushActivityItemAdapter adapter;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fm_push_fragment, container, false);
        ButterKnife.inject(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        // On the first start this comes after onActivityCreated, which is where the adapter is
        // built when logged in. The fetch repeats on every later start, so returning to the screen
        // refreshes the list.
        if (checkLogin()) initData();
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The empty view shows whenever the list has no rows, and its text depends on login.
        lv_list.setEmptyView(empty_view);
        if (!checkLogin()) {
            empty_view.setText("登陆后可查看推广活动");
        } else {
            empty_view.setText("暂时没有相关活动推广");
            // The adapter starts with no data and is filled when the fetch replies.
            adapter = new PushActivityItemAdapter(getActivity(), null);
            lv_list.setAdapter(adapter);
            initListener();
        }

    }

    private void initListener() {
        // The adapter reports the tapped row's position for the collect toggle.
        adapter.setCallBackLisenter(new PushActivityItemAdapter.callBack() {
            @Override
            public void mColectItem(int position) {

                colectActivity(position);
            }
        });

        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    public boolean checkLogin() {
        return MyStringUtils.isNotNull(get_UserId());
    }

    public String get_UserId() {
        return SharedPrefusUtil.getValue(getActivity(), "User", "user_id", "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    private void initData() {
        MyApplication.getInstance().getMyHttpClient()
                .get_activity_push_data(UrlConsts.REQUEST_SERVER_URL, UrlConsts.ACTIVITY_PUSH_OPRATE_CODE, get_UserId(), new Callback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(Object result) {
                        ActivityPushResponse response = (ActivityPushResponse) result;

                        // Code "1" replaces datas with the reply list and redraws the rows.
                        if (response.getCode().equals("1")) {
                            datas = response.getResponse();
                            adapter.setData(datas);
                            adapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Object e) {
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), "服务器连接异常~", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void colectActivity(final int position) {
        MyApplication.getInstance().getMyHttpClient()
                .colect_activity(UrlConsts.REQUEST_SERVER_URL, UrlConsts.ACTIVITY_COLOECT_OPRARE_CODE, get_UserId(), String.valueOf(datas.get(position).getActivitychild_id()), new Callback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(Object result) {
                        Response response = (Response) result;

                        if (response.getCode().equals("1")) {
                            // The branch follows the row's local status from before the reply. "0"
                            // becomes "1" and the count goes up, so 3 becomes 4. Any other status
                            // becomes "0" and the count goes down.
                            if (datas.get(position).getCollectstatue().equals("0")) {
                                Toast.makeText(getActivity(), "关注成功,该类活动发布时,你将会收到消息", Toast.LENGTH_SHORT).show();
                                datas.get(position).setCollectstatue("1");
                                datas.get(position).setCollectcount(datas.get(position).getCollectcount() + 1);
                            } else {
                                Toast.makeText(getActivity(), "已取消关注", Toast.LENGTH_SHORT).show();
                                datas.get(position).setCollectstatue("0");
                                datas.get(position).setCollectcount(datas.get(position).getCollectcount() - 1);
                            }

                            // The changed row object is already in datas, so passing the same list
                            // and notifying redraws its new status and count.
                            adapter.setData(datas);
                            adapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(getActivity(), "操作失败," + response.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                    }

                    // A failed request shows nothing and leaves the row unchanged.
                    @Override
                    public void onFailure(Object e) {

                    }
                });
    }
}
