/*
 * Shows a grid of service entries built from the parallel icons and titles arrays and answers
 * every tap with a not-yet-available toast. initPresenter pairs each icon with the title at the
 * same index into ServiceItemBean objects and hands the list to a GridShowAdapter. initListener
 * attaches the tap handler, and the close image finishes the screen through clickFinish, which the
 * generated injector wires up.
 */
package com.lanlanex.enjoylivehome.ui;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.adapter.GridShowAdapter;
import com.lanlanex.enjoylivehome.base.BaseActivity;
import com.lanlanex.enjoylivehome.bean.ServiceItemBean;

import java.util.ArrayList;
import java.util.List;

public class Emergencies_Service_Activity extends BaseActivity {


    @InjectView(R.id.gv_service_classify)
    GridView gv_service_classify;

    @InjectView(R.id.iv_close)
    ImageView iv_close;


    private Context mInstance;
    /**
     * Paired with titles by index; the loop runs over icons, so titles needs at least as many
     * entries. Each array now holds one.
     */
    private int[] icons = {R.drawable.home_icon_cg_chongzhi};
    private String[] titles = {
            "防走丢失服务"};

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_grid_show);
        mInstance = this;

    }

    @Override
    public void initView() {

    }

    @Override
    public void initPresenter() {
        List<ServiceItemBean> datas = new ArrayList<ServiceItemBean>();
        for (int i = 0; i < icons.length; i++) {
            ServiceItemBean bean = new ServiceItemBean();
            bean.setService_bg(icons[i]);
            bean.setService_name(titles[i]);
            datas.add(bean);
        }
        // The adapter is attached to the grid first and filled afterwards through setData.
        GridShowAdapter adapter = new GridShowAdapter(mInstance);
        gv_service_classify.setAdapter(adapter);
        adapter.setData(datas);
    }

    @Override
    public void initListener() {

        gv_service_classify.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showToast("该功能暂未开放!");
            }
        });
        super.initListener();
    }

    /**
     * Bound by the injector to iv_close's debounced click.
     */
    @OnClick(R.id.iv_close)
    public void clickFinish() {
        finish();
    }
}
