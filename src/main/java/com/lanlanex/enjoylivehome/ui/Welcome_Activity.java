/*
 * Splash screen: it initializes the push SDK, plays a one-shot logo frame animation, and picks
 * MainActivity or Login_Activity depending on login state. While the splash shows, a logged-in
 * user's binding list is fetched, and the entry for the current parent is cached in the "User"
 * preferences. Three seconds after initPresenter, a delayed task stops the animation if it is
 * still running, launches the chosen screen and finishes this one. That task reads
 * rocketAnimation, so initView must have run before it fires.
 */
package com.lanlanex.enjoylivehome.ui;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.widget.ImageView;

import butterknife.InjectView;

import com.igexin.sdk.PushManager;
import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.app.MyApplication;
import com.lanlanex.enjoylivehome.base.BaseActivity;
import com.lanlanex.enjoylivehome.bean.Bind;
import com.lanlanex.enjoylivehome.http.Callback;
import com.lanlanex.enjoylivehome.http.UrlConsts;
import com.lanlanex.enjoylivehome.response.BindParentsResponse;
import com.lanlanex.enjoylivehome.util.MyStringUtils;
import com.lanlanex.enjoylivehome.util.SharedPrefusUtil;

import java.util.List;

/**
 * 欢迎页
 */
public class Welcome_Activity extends BaseActivity {
    private Intent intent = null;
    @InjectView(R.id.iv_logo)
    ImageView iv_logo;
    AnimationDrawable rocketAnimation;//动画

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_welcome);
        // Passes the application context, which outlives this short-lived activity.
        PushManager.getInstance().initialize(this.getApplicationContext());

    }
    @Override
    public void initView() {

        iv_logo.setBackgroundResource(R.anim.welcome_animation);
        // The background loaded from the animation resource is cast to AnimationDrawable, and the
        // cast throws if that resource is not a frame animation.
        rocketAnimation = (AnimationDrawable) iv_logo.getBackground();
        // With one-shot playback the animation plays once and stays on its last frame.
        rocketAnimation.setOneShot(true);//设置只渲染一次

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                rocketAnimation.start();
            }
        }, 300);


    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void initPresenter() {
        if (isLogin()) {
            intent = new Intent(this, MainActivity.class);
        } else {
            intent = new Intent(this, Login_Activity.class);
        }
        checkBinder();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // One-shot playback may already have ended by now, so the animation is stopped
                // only if it is still running.
                if(rocketAnimation.isRunning()){
                    rocketAnimation.stop();
                }
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                // Finishing removes the splash, so Back from the next screen does not return here.
                finish();
            }
        }, 3000);
    }

    private void checkBinder(){
        String parentId = String.valueOf(getCurrentPa().getOldman_id());
        if(isLogin() && MyStringUtils.isNotNull(parentId)){
            initList(parentId);
        }
    }


    /**
     * Requests the binding list for the logged-in user. parentId is compared as a long against
     * each entry's oldman id, so it must parse as a number or Long.parseLong throws.
     */
    private void initList(final String parentId){
        MyApplication.getInstance().getMyHttpClient().binder__list(UrlConsts.REQUEST_SERVER_URL, UrlConsts.BIND_LIST_OPRATE_CODE, get_UserId(), new Callback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Object resopnse) {
                BindParentsResponse res = (BindParentsResponse) resopnse;
                // Code "1" means success; any other code shows the server's message as a toast.
                if (res.getCode().equals("1")){
                    List<Bind> list = res.getResponse();
                    if(list.size() > 0){
                        for(int i = 0;i < list.size();i++){
                            // Example: with parentId "42" and entries whose oldman ids are 7 and
                            // 42, the second entry's fields are written to "User" and the loop
                            // returns, so only the first match is stored. If nothing matches,
                            // preferences stay unchanged.
                            if(list.get(i).getOldman_id() == Long.parseLong(parentId)){
                                //获取该老人的id
                                SharedPrefusUtil.putValue(Welcome_Activity.this, "User", "parentId", list.get(i).getOldman_id());
                                //获取该老人的userId
                                SharedPrefusUtil.putValue(Welcome_Activity.this, "User", "userId", list.get(i).getUserid());
                                //获取该老人的绑定id
                                SharedPrefusUtil.putValue(Welcome_Activity.this, "User", "bind_id", list.get(i).getBind_id());
                                //老人关系
                                SharedPrefusUtil.putValue(Welcome_Activity.this, "User", "relation", list.get(i).getRelation());
                                SharedPrefusUtil.putValue(Welcome_Activity.this, "User", "idcard", list.get(i).getIdcard());
                                SharedPrefusUtil.putValue(Welcome_Activity.this, "User", "device_id", list.get(i).getDevice_id());
                                SharedPrefusUtil.putValue(Welcome_Activity.this, "User", "age", list.get(i).getAge());

                                return;
                            }
                        }
                    }
                }else {
                    showToast(res.getMsg());
                }
            }

            @Override
            public void onFailure(Object error) {

            }
        });
    }

}
