/*
 * Lets the logged-in user bind an elderly member by entering a nickname and an ID number. After
 * local checks, the values go to the server. On success, the screen returns result 1 to its caller
 * and closes. The join link opens ActivityJoinMember with request code 2. If that screen returns
 * anything other than cancel, this screen also reports result 1 and closes. A NotiDialog built
 * with the tips text can offer to open the watch-binding screen.
 */
package com.lanlanex.enjoylivehome.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.app.MyApplication;
import com.lanlanex.enjoylivehome.base.BaseActivity;
import com.lanlanex.enjoylivehome.custom.HeaderLayout;
import com.lanlanex.enjoylivehome.http.Callback;
import com.lanlanex.enjoylivehome.http.Response;
import com.lanlanex.enjoylivehome.http.UrlConsts;
import com.lanlanex.enjoylivehome.paydialog.NotiDialog;
import com.lanlanex.enjoylivehome.util.MyStringUtils;

public class Add_Acount_Activity extends BaseActivity {
    private HeaderLayout mTitleBar;
    private Context mInstance;
    @InjectView(R.id.bt_bind)
    Button bt_bind;
    @InjectView(R.id.et_nick)
    EditText et_nick;
    @InjectView(R.id.et_number)
    EditText et_number;
    @InjectView(R.id.et_id)
    EditText et_id;
    @InjectView(R.id.tv_join)
    TextView tv_join;
    /**
     * Message body for the dialog built in showDialog.
     */
    private String tips = "该会员尚未绑定健康手环,无法使用健康数据";

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_bind_acount);
        mInstance = this;
    }

    @Override
    public void initView() {
        initTitleBar();
    }

    private void initTitleBar() {
        mTitleBar = getTitleBar();
        mTitleBar.setTitleBar("添加老人", R.drawable.back_icon_bg, 0);
        mTitleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initPresenter() {

    }

    @OnClick(R.id.bt_bind)
    public void click_bind() {
        bindUser();
    }

    @OnClick(R.id.tv_join)
    public void clickJoin() {
        Intent intent = new Intent(mInstance, ActivityJoinMember.class);
        startActivityForResult(intent, 2);
    }

    private void bindUser() {
        // The nickname is checked first, then the ID number. Each failure shows a toast and stops
        // before any request is sent.
        if (!MyStringUtils.isNotNull(et_nick.getText().toString())) {
            showToast("请设置会员昵称");
            return;
        }

        if (!MyStringUtils.isNotNull(et_number.getText().toString())) {
            showToast("请输入会员身份证号码");
            return;
        }

        // Values are trimmed only after validation, and the trimmed strings are what get sent.
        String parent_nick = et_nick.getText().toString().trim();
        String parent_number = et_number.getText().toString().trim();

        MyApplication.getInstance().getMyHttpClient()
                .binder_user(UrlConsts.REQUEST_SERVER_URL, UrlConsts.BIND_PARENT_OPRATE_CODE, get_UserId(), parent_number, parent_nick, new Callback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(Object o) {
                        Response response = (Response) o;
                        if (response.getCode().equals("1")) {
                            showToast("绑定成功");
                            // Result code 1 tells the caller that a member was bound.
                            setResult(1);
                            finish();
                        } else {
                            showToast(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Object o) {

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled join screen leaves this screen open.
        if (resultCode == RESULT_CANCELED) {
            return;
        }

        switch (requestCode) {
            // Only request code 2, the join screen, is handled. It reports result 1 just as a
            // direct bind does.
            case 2:
                setResult(1);
                finish();
                break;
        }
    }

    private void showDialog() {
        NotiDialog dialog = new NotiDialog(mInstance, tips);
        dialog.show();
        // The button labels are swapped against their roles. The OK button says "no" and closes
        // the screen, while the cancel button says "go bind" and opens Bind_Watch_Activity.
        dialog.setTitleStr("是否绑定?");
        dialog.setOkButtonText("不了");
        dialog.setCancelButtonText("去绑定");
        dialog.setPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).setNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mInstance, Bind_Watch_Activity.class);
                startActivity(intent);
            }
        });
    }


}
