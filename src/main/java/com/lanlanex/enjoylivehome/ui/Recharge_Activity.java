/*
 * Shows a fixed grid of recharge amounts in which one entry is marked as selected. initContentView
 * sets the layout and keeps the context, initView sets up the title bar, and initPresenter builds
 * the adapter, fills it with seven amounts and installs the click listener. On a tap the listener
 * moves the selected flag to the tapped entry in the shared datas list, refreshes the grid and
 * writes the chosen amount into tv_count.
 */
package com.lanlanex.enjoylivehome.ui;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.InjectView;

import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.adapter.RechargeItemAdapter;
import com.lanlanex.enjoylivehome.base.BaseActivity;
import com.lanlanex.enjoylivehome.bean.RechargeBean;
import com.lanlanex.enjoylivehome.custom.HeaderLayout;

import java.util.ArrayList;
import java.util.List;

public class Recharge_Activity extends BaseActivity {
    @InjectView(R.id.tv_count)
    TextView tv_count;
    @InjectView(R.id.gv_count)
    GridView gv_count;

    private RechargeItemAdapter adapter;
    /**
     * Holds the same bean objects given to the adapter, so the click listener can flip their flags
     * and then only needs notifyDataSetChanged to redraw.
     */
    private List<RechargeBean> datas;
    private HeaderLayout mTitleBar;
    /**
     * Set in initContentView and used to build the adapter, so it is null until initContentView
     * has run.
     */
    private Context mInstance;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_recharge_acount);
        mInstance = this;
    }

    @Override
    public void initView() {
        initTitleBar();
    }

    private void initTitleBar() {
        mTitleBar = getTitleBar();
        mTitleBar.setTitleBar("账户充值", R.drawable.back_icon_bg, 0);
        mTitleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initPresenter() {
        // Needs mInstance already set and gv_count already bound, otherwise this line or the next
        // one gets null.
        adapter = new RechargeItemAdapter(mInstance);
        gv_count.setAdapter(adapter);
        datas = new ArrayList<>();
        // Seven fixed amounts from 20 to 2000, and only the first (20) starts with its flag set,
        // so exactly one entry is selected at the start.
        RechargeBean item1 = new RechargeBean();
        item1.setCount("20");
        item1.setSelect(true);
        datas.add(item1);

        RechargeBean item2 = new RechargeBean();
        item2.setCount("50");
        item2.setSelect(false);
        datas.add(item2);
        RechargeBean item3 = new RechargeBean();
        item3.setCount("100");
        item3.setSelect(false);
        datas.add(item3);
        RechargeBean item4 = new RechargeBean();
        item4.setCount("150");
        item4.setSelect(false);
        datas.add(item4);
        RechargeBean item5 = new RechargeBean();
        item5.setCount("250");
        item5.setSelect(false);
        datas.add(item5);
        RechargeBean item6 = new RechargeBean();
        item6.setCount("1000");
        item6.setSelect(false);
        datas.add(item6);

        RechargeBean item7 = new RechargeBean();
        item7.setCount("2000");
        item7.setSelect(false);
        datas.add(item7);

        adapter.setData(datas);
        // setData alone does not redraw the grid; this call makes the new list visible.
        adapter.notifyDataSetChanged();
        gv_count.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Sets the flag only at the tapped index and clears it everywhere else, so one
                // entry stays selected. For example, tapping position 2 marks "100" and unmarks
                // the other six.
                for (int i = 0; i < datas.size(); i++) {
                    if (i == position) {
                        datas.get(i).setSelect(true);
                    } else {
                        datas.get(i).setSelect(false);
                    }
                }
                adapter.notifyDataSetChanged();
                // For position 2 the label reads 充值金额:100元. tv_count is written only here, not
                // when the default 20 is preselected.
                tv_count.setText("充值金额:" + datas.get(position).getCount() + "元");
            }
        });
    }
}
