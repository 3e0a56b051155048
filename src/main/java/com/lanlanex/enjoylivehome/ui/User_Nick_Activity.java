/*
 * Edits the nickname. initPresenter prefills the field from the caller's 'nick' extra, and the
 * title bar's right text saves by sending the trimmed value to the server. Only a reply with code
 * "1" hands the nickname back to the caller and closes the screen. A blank entry is rejected with
 * a toast before any request is made.
 */
package com.lanlanex.enjoylivehome.ui;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.InjectView;

import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.app.MyApplication;
import com.lanlanex.enjoylivehome.base.BaseActivity;
import com.lanlanex.enjoylivehome.custom.HeaderLayout;
import com.lanlanex.enjoylivehome.http.Callback;
import com.lanlanex.enjoylivehome.http.Response;
import com.lanlanex.enjoylivehome.http.UrlConsts;
import com.lanlanex.enjoylivehome.util.MyStringUtils;

public class User_Nick_Activity extends BaseActivity {

    private HeaderLayout mTitleBar;
    private User_Nick_Activity mInstance;
    /**
     * Passed as the resultCode to setResult. The caller only needs this value to be nonzero and
     * reads the nickname from the 'nick' extra.
     */
    private static final int NICK_REQUEST_CODE = 5;
    private String intent_nick;

    @InjectView(R.id.et_nick)
    EditText et_nick;


    @Override
    public void initContentView() {
        setContentView(R.layout.activity_nick_update);
        mInstance = this;
    }

    @Override
    public void initView() {
        initTitleBar();
    }

    private void initTitleBar() {
        mTitleBar = getTitleBar();
        mTitleBar.setTitleBarRightText("昵称", "保存", R.drawable.back_icon_bg);
        mTitleBar.setRightTvListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed first, so a field holding only spaces counts as empty.
                if(!MyStringUtils.isNotNull(et_nick.getText().toString().trim())){
                    showToast("昵称不能为空!");
                }else {
                    update_info();
                }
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
        // getExtras() must be non-null, so this screen expects to be started with the 'nick'
        // extra, as User_Info_Activity does.
        intent_nick = getIntent().getExtras().getString("nick");
        if(MyStringUtils.isNotNull(intent_nick)){
            et_nick.setText(intent_nick);
        }
    }

    /*
    修改昵称
     */
    private void update_info() {
        // Only the nickname argument is filled in. The three nulls leave those fields out of this
        // update, just as the zone update does.
        MyApplication.getInstance().getMyHttpClient().update_userinfo(UrlConsts.REQUEST_SERVER_URL, UrlConsts.UPDATE_USERINFO_OPRATE_CODE,get_UserId(), et_nick.getText().toString().trim(),null,null,null,new Callback() {
            @Override
            public void onSuccess(Object result) {
                dissLoadingDialog();
                Response response = (Response)result;
                if(response.getCode().equals("1")){
                    showToast("修改成功");
                    // The caller reads only the 'nick' extra of this intent; the component set on
                    // it plays no part in delivering the result.
                    Intent intent = new Intent(mInstance,User_Info_Activity.class);
                    intent.putExtra("nick",et_nick.getText().toString().trim());
                    setResult(NICK_REQUEST_CODE, intent);
                    finish();
                }else {
                    showToast(response.getMsg());
                }
            }

            @Override
            public void onStart() {
                showLoadingDialog("提交中",false);
            }

            @Override
            public void onFailure(Object result) {
                // On failure only the dialog closes, and the screen stays open with the typed text
                // for another try.
                dissLoadingDialog();
            }
        });
    }
}
