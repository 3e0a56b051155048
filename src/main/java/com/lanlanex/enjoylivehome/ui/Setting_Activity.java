/*
 * Settings screen that shows the image cache size, clears caches, logs out and opens the related
 * screens. initPresenter shows the logout row only for a logged-in user and measures the image
 * loader's disk cache directory. Clearing starts in click_clear, whose 5-second delayed step
 * empties the image loader's memory cache and sends message 0. The handler then runs clearChache,
 * which deletes the disk cache tree, remeasures it and sends message 2 for the success toast.
 * Logout asks the server to unbind the push client and, on success, wipes the stored user data and
 * finishes with result code 2.
 */
package com.lanlanex.enjoylivehome.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.app.MyApplication;
import com.lanlanex.enjoylivehome.base.BaseActivity;
import com.lanlanex.enjoylivehome.custom.HeaderLayout;
import com.lanlanex.enjoylivehome.http.Response;
import com.lanlanex.enjoylivehome.http.UrlConsts;
import com.lanlanex.enjoylivehome.update.UpdateManager;
import com.lanlanex.enjoylivehome.util.GetFileSize;
import com.lanlanex.enjoylivehome.util.SharedPrefusUtil;

import java.io.File;

public class Setting_Activity extends BaseActivity {

    @InjectView(R.id.layout_exit)
    RelativeLayout layout_exit;
    @InjectView(R.id.layout_area)
    RelativeLayout layout_area;
    @InjectView(R.id.layout_clear)
    RelativeLayout layout_clear;
    @InjectView(R.id.layout_pwd)
    RelativeLayout layout_pwd;
    @InjectView(R.id.layout_about)
    RelativeLayout layout_about;
    @InjectView(R.id.ry_version)
    RelativeLayout ry_version;
    @InjectView(R.id.ry_feetback)
    RelativeLayout ry_feetback;

    @InjectView(R.id.tv_cache_size)
    TextView tv_cache_size;

    private Context mInstance;
    private HeaderLayout mTitleBar;
    /**
     * Created during activity construction, so it handles messages on the main thread: 0 runs the
     * disk clear, 1 shows the no-cache toast, 2 shows the cleared toast, others are ignored.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    clearChache();
                    break;
                case 1:
                    showToast("无缓存");
                    break;
                case 2:
                    showToast("清除成功");
                    break;

                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_setting);
        mInstance = this;

    }

    @Override
    public void initView() {
        initTitleBar();

    }

    private void initTitleBar() {
        mTitleBar = getTitleBar();
        mTitleBar.setTitleBar("设置", R.drawable.back_icon_bg, 0);
        mTitleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void initPresenter() {

        // A guest has the logout row hidden, so clickExit can only be tapped when isLogin was true
        // as the screen set up.
        if (isLogin()) {

            layout_exit.setVisibility(View.VISIBLE);
        } else {
            layout_exit.setVisibility(View.GONE);
        }
        //获取缓存大小
        getCacheSize();

    }

    private void getCacheSize() {
        // The same directory path is used when clearing, so the size shown matches what
        // clearChache deletes.
        File cacheDir = StorageUtils.getOwnCacheDirectory(getApplicationContext(), "imageloader/Cache");
        GetFileSize file_util = new GetFileSize();
        String s = file_util.FormentFileSize(file_util.getFileSize(cacheDir));
        // A size of 0 shows a blank label rather than a formatted zero size.
        tv_cache_size.setText(file_util.getFileSize(cacheDir) == 0 ? ""
                : s);
    }

    private void clearChache() {
        File cacheDir = StorageUtils.getOwnCacheDirectory(getApplicationContext(), "imageloader/Cache");
        //删除文件
        DeleteFile(cacheDir);
        //重新计算大小
        getCacheSize();
        // Sent after the remeasure, so the success toast follows the updated label.
        handler.sendEmptyMessage(2);
    }

    /**
     * 删除指定目录下文件及目录
     *
     * @param file
     */
    public void DeleteFile(File file) {

        // Recursive calls also reach this check, so a missing child sends message 1 as well.
        if (!file.exists()) {

            handler.sendEmptyMessage(1);
        } else {
            if (file.isFile()) {// 判断是否是文件
                file.delete();// 删除文件
            } else if (file.isDirectory()) {// 否则如果它是一个目录
                // listFiles can return null, for example on an I/O error; that case falls to the
                // direct delete below.
                File[] childFile = file.listFiles();// 声明目录下所有的文件 files[];
                if (childFile != null && childFile.length != 0) {
                    for (File f : childFile) {// 遍历目录下所有的文件
                        DeleteFile(f);// 把每个文件用这个方法进行迭代
                    }
                    // Children go first because java.io.File can only delete a directory once it
                    // is empty.
                    file.delete();// 删除文件夹
                } else {// 如果目录为空，直接删除
                    file.delete();
                }
            }
        }
    }


    @OnClick(R.id.layout_exit)
    public void clickExit() {
        unBindClientPush();

    }

    @OnClick(R.id.layout_area)
    public void clickArea() {
        Intent intent = new Intent(mInstance, Service_Area_Activity.class);
        startActivity(intent);
    }

    @OnClick(R.id.layout_about)
    public void clickAbout() {
        Intent intent = new Intent(mInstance, About_Activity.class);
        startActivity(intent);
    }

    @OnClick(R.id.ry_version)
    public void clickVersion() {

        UpdateManager manger = new UpdateManager(mInstance);
        manger.checkUpdate();
    }

    @OnClick(R.id.ry_feetback)
    public void click_feetback() {

        Intent intent = new Intent(mInstance, Feet_Back_Activity.class);
        startActivity(intent);
    }
    @OnClick(R.id.layout_pwd)
    public void click_pwd() {

        Intent intent = new Intent(mInstance, Pay_Pwd_Activity.class);
        startActivity(intent);
    }

    @OnClick(R.id.layout_clear)
    public void click_clear() {
        showLoadingDialog("正在清除", false);
        // The runnable runs on the main thread after 5000 ms; it clears only the memory cache here
        // and leaves the disk cache to message 0.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //清除缓存
                ImageLoader.getInstance().clearMemoryCache();
                dissLoadingDialog();
                handler.sendEmptyMessage(0);

            }
        }, 5000);
    }

    private void unBindClientPush() {

        // Static client id kept on MyApplication, sent together with get_UserId() in the unbind
        // request.
        String clientId=MyApplication.clientId;
        MyApplication.getInstance().getMyHttpClient().unbind_push_client(UrlConsts.REQUEST_SERVER_URL, UrlConsts.UNBIND_PUSH_OPRATE_CODE, clientId,get_UserId(), new com.lanlanex.enjoylivehome.http.Callback() {
            @Override
            public void onStart() {
                showLoadingDialog("正在退出", false);
            }

            @Override
            public void onSuccess(Object o) {
                Response response = (Response) o;
                if (response.getCode().equals("1")) {
                    // Clears the "User" preference file, then returns result code 2 to a screen
                    // that started this one for a result.
                    SharedPrefusUtil.clearData(mInstance, "User");
                    setResult(2);
                    finish();

                } else {
                    // The loading dialog is dismissed only on this and the failure path; on
                    // success the activity just finishes.
                    dissLoadingDialog();
                    showToast(response.getMsg());
                }
            }

            @Override
            public void onFailure(Object o) {
                    dissLoadingDialog();
                    showNetError();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }
}
