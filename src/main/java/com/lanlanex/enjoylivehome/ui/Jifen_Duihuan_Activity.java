/*
 * Lets a logged-in user spend the user_jifen balance kept in preferences on one of four fixed
 * ticket_count amounts. initView shows the balance and builds the option table. initPresenter
 * makes each radio button copy its option's jifen and ticket count into fields. clickPost checks
 * login and balance before sending the exchange request, and a response code of "1" lowers the
 * stored balance by the cost and closes the screen, while clickMore opens More_Jifen_Activity.
 */
package com.lanlanex.enjoylivehome.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.app.MyApplication;
import com.lanlanex.enjoylivehome.base.BaseActivity;
import com.lanlanex.enjoylivehome.bean.TicketBean;
import com.lanlanex.enjoylivehome.custom.HeaderLayout;
import com.lanlanex.enjoylivehome.http.Callback;
import com.lanlanex.enjoylivehome.http.Response;
import com.lanlanex.enjoylivehome.http.UrlConsts;
import com.lanlanex.enjoylivehome.util.SharedPrefusUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分兑换
 */
public class Jifen_Duihuan_Activity extends BaseActivity {
    /**
     * Set to this in initContentView; used as the Context for preferences and for the
     * More_Jifen_Activity intent.
     */
    private Context mInstance;

    @InjectView(R.id.tv_more)
    TextView tv_more;
    @InjectView(R.id.tv_jifen)
    TextView tv_jifen;
    /**
     * Cost and ticket count of the selected option, kept as strings; only the checked-change
     * listener from initPresenter assigns them, and clickPost parses them.
     */
    private String jifen;
    private String tickt_count;
    /**
     * Four fixed options whose index order matches the switch in initPresenter: 0 for rb_100, 1
     * for rb_150, 2 for rb_200, 3 for rb_500.
     */
    private List<TicketBean> data;
    @InjectView(R.id.rg_group)
    RadioGroup rg_group;
    @InjectView(R.id.rb_100)
    RadioButton rb_100;
    @InjectView(R.id.rb_150)
    RadioButton rb_150;
    @InjectView(R.id.rb_200)
    RadioButton rb_200;
    @InjectView(R.id.rb_500)
    RadioButton rb_500;
    @InjectView(R.id.bt_ok)
    Button bt_ok;
    private HeaderLayout mTitleBar;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_jifen_duihuan);
        mInstance = this;
    }

    @Override
    public void initView() {
        initTitleBar();

        // The balance comes from the "User" preferences under user_jifen, with "0" when nothing is
        // stored.
        tv_jifen.setText("我的积分:" + SharedPrefusUtil.getValue(mInstance, "User", "user_jifen", "0"));

        data = new ArrayList<TicketBean>();
        TicketBean b1 = new TicketBean();
        b1.setJifen("80");
        b1.setTicket_count("100");
        data.add(b1);

        TicketBean b2 = new TicketBean();
        b2.setJifen("100");
        b2.setTicket_count("150");
        data.add(b2);

        TicketBean b3 = new TicketBean();
        b3.setJifen("160");
        b3.setTicket_count("200");
        data.add(b3);

        TicketBean b4 = new TicketBean();
        b4.setJifen("320");
        b4.setTicket_count("500");
        data.add(b4);

        // Looking up rb_100's id in rg_group yields rb_100, so the first option starts checked.
        RadioButton rb = (RadioButton) rg_group.findViewById(rb_100.getId());
        rb.setChecked(true);

    }

    private void initTitleBar() {
        mTitleBar = getTitleBar();
        mTitleBar.setTitleBar("积分兑换", R.drawable.back_icon_bg, 0);
        mTitleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initPresenter() {
        rg_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // An id outside these four cases leaves jifen and tickt_count as they were; for
                // example, checking rb_200 sets jifen to "160" and tickt_count to "200".
                switch (checkedId) {
                    case R.id.rb_100:
                        jifen = data.get(0).getJifen();
                        tickt_count = data.get(0).getTicket_count();
                        break;
                    case R.id.rb_150:
                        jifen = data.get(1).getJifen();
                        tickt_count = data.get(1).getTicket_count();
                        break;
                    case R.id.rb_200:
                        jifen = data.get(2).getJifen();
                        tickt_count = data.get(2).getTicket_count();
                        break;
                    case R.id.rb_500:
                        jifen = data.get(3).getJifen();
                        tickt_count = data.get(3).getTicket_count();
                        break;
                }
            }
        });
    }

    @OnClick(R.id.tv_more)
    public void clickMore() {
        Intent intent = new Intent(mInstance, More_Jifen_Activity.class);
        startActivity(intent);
    }

    @OnClick(R.id.bt_ok)
    public void clickPost(){
        if(!isLogin()){
            showToast("请登录后再操作");
            return;
        }
        // Example: with "120" stored, rb_200 gives integeral 160, which exceeds 120 and shows the
        // shortage message, while rb_150 gives 100 and sends a request with integeral 100 and
        // money 150.0.
        int mine_jifen=Integer.parseInt(SharedPrefusUtil.getValue(mInstance,"User","user_jifen","0"));
        int integeral=Integer.parseInt(jifen);
        if(integeral>mine_jifen){
            showToast("对不起,你的积分不足");
        }else{
            float money = Float.parseFloat(tickt_count);
            // The Callback below opens and closes the loading dialog and handles the result of
            // this request.
            MyApplication.getInstance().getMyHttpClient().user_jifen_exchange(
                    UrlConsts.REQUEST_SERVER_URL,
                    UrlConsts.JIFEN_DUIHUAN_OPRATE_CODE,
                    getParentUserId(),
                    integeral,
                    money,
                    new Callback() {
                        @Override
                        public void onSuccess(Object t) {
                            dissLoadingDialog();
                            Response response= (Response) t;
                            if(response.getCode().equals("1")){
                                showToast("兑换成功!");
                                // The balance is read again at response time and the cost
                                // subtracted: with 120 stored and cost 100, "20" is written back
                                // before the screen closes.
                                int mine_jifen=Integer.parseInt(SharedPrefusUtil.getValue(mInstance,"User","user_jifen","0"));
                                int integeral=Integer.parseInt(jifen);
                                SharedPrefusUtil.putValue(mInstance,"User","user_jifen", String.valueOf(mine_jifen-integeral));
                                finish();
                            }else{
                                // Any code other than "1" shows the server's message and leaves
                                // the balance and the screen unchanged.
                                showToast(response.getMsg());
                            }
                        }

                        @Override
                        public void onStart() {
                            // Opened when the request starts; onSuccess and onFailure both dismiss
                            // it.
                            showLoadingDialog("正在兑换",false);
                        }

                        @Override
                        public void onFailure(Object t) {
                            dissLoadingDialog();
                            showNetError();
                        }
                    }
            );
        }
    }

}
