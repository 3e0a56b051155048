/*
 * Shows the join and collect buttons for one activity, which arrives as a serializable
 * ActivityChild under "data" in the arguments. onActivityCreated reads it and sets each button's
 * label and enabled state from the activity's status strings. Join swaps the host's content
 * container to DoingActivityFragment. Collect sends a request, and on success it finishes the host
 * activity.
 */
package com.lanlanex.enjoylivehome.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.app.MyApplication;
import com.lanlanex.enjoylivehome.bean.ActivityChild;
import com.lanlanex.enjoylivehome.http.Callback;
import com.lanlanex.enjoylivehome.http.Response;
import com.lanlanex.enjoylivehome.http.UrlConsts;
import com.lanlanex.enjoylivehome.util.SharedPrefusUtil;

public class PushActivityDetailFragment extends Fragment {

    private ActivityChild data;

    @InjectView(R.id.bt_join)
    Button bt_join;
    @InjectView(R.id.bt_colect)
    Button bt_colect;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_push_activity_details, container, false);
        ButterKnife.inject(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Needs arguments holding an ActivityChild under "data", because initView reads its status
        // fields right away.
        data = (ActivityChild) getArguments().getSerializable("data");
        initView();
    }

    @OnClick(R.id.bt_join)
    public void click_join() {
        // The commit has no back-stack entry, so Back does not return to this detail view.
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        DoingActivityFragment doingActivityFragment = new DoingActivityFragment();
        // Replaces whatever fragment occupies the host's id_content container.
        ft.replace(R.id.id_content, doingActivityFragment);
        ft.commit();
    }

    @OnClick(R.id.bt_colect)
    public void click_colect() {
        colectActivity();
    }

    private void initView() {
        // The status is trimmed before comparing, so " 0 " also counts as "0". That case disables
        // join, and any other value enables it.
        if (data.getStatue().trim().equals("0")) {
            bt_join.setText("暂无举办该活动");
            bt_join.setEnabled(false);
        } else {
            bt_join.setText("我要报名");
            bt_join.setEnabled(true);
        }

        // A collect status of "0" means not yet collected, so the button stays active. Any other
        // value disables it, so this screen cannot send a second collect.
        if (data.getCollectstatue().trim().equals("0")) {
            bt_colect.setText("收藏一下,下次再说");
            bt_colect.setEnabled(true);
        } else {
            bt_colect.setText("已收藏");
            bt_colect.setEnabled(false);
        }
    }

    public String get_UserId() {
        // Reads user_id from the "User" preferences, or "" when none is stored.
        return SharedPrefusUtil.getValue(getActivity(), "User", "user_id", "");
    }

    private void colectActivity() {
        MyApplication.getInstance().getMyHttpClient()
                .colect_activity(UrlConsts.REQUEST_SERVER_URL, UrlConsts.ACTIVITY_COLOECT_OPRARE_CODE, get_UserId(), String.valueOf(data.getActivitychild_id()), new Callback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(Object result) {
                        // The screen may have been left before the reply.
                        if (getActivity() == null) {
                            return;
                        }
                        Response response = (Response) result;

                        // On code "1" the host activity closes, so the user leaves this screen
                        // after collecting.
                        if (response.getCode().equals("1")) {
                            Toast.makeText(getActivity(), "收藏成功,该类活动发布时,你将会收到消息", Toast.LENGTH_SHORT).show();
                            getActivity().finish();
                        } else {
                            Toast.makeText(getActivity(), "收藏失败," + response.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onFailure(Object e) {
                        // No Toast is shown once the fragment is detached.
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), "收藏失败,服务器连接异常~", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
