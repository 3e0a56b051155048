/*
 * Shows a three-cell grid of service categories and opens a category screen when a cell is tapped;
 * the "type" extra picks which set is shown. initContentView reads type. initPresenter builds one
 * ServiceItemBean per title, using the icon at the same index. The item click listener routes on
 * both position and type, and opens Login_Activity instead when isLogin returns false.
 */
package com.lanlanex.enjoylivehome.ui;

import android.content.Context;
import android.content.Intent;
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

public class Grid_Show_Classify_Activity extends BaseActivity {

	@InjectView(R.id.gv_service_classify)
	GridView gv_service_classify;
	private Context mInstance;
	// =----------------------参数--------------------
	@InjectView(R.id.iv_close)
	ImageView iv_close;
	/**
	 * Replaced in initContentView; Bundle.getInt returns 0 when the key is missing, which selects
	 * the first set.
	 */
	private int type = -1;// 用于显示图标的类型 0
	/**
	 * There are six icons against three titles, and the loop runs over the titles, so set 0 uses
	 * only the first three icons.
	 */
	private int[] icons = { R.drawable.home_icon_cg_dingding,
			R.drawable.home_icon_cg_fangdai, R.drawable.home_icon_cg_jiudian,
			R.drawable.home_icon_cg_restaurants,
			R.drawable.home_icon_cg_subwayline,
			R.drawable.home_icon_cg_piaowu };
	private String[] titles = { "居家服务", "膳食服务", "日托服务" };
	private String[] titles_1 = { "健康顾问", "康复保健", "专业护理" };
	private int[] icons_1 = { R.drawable.home_icon_cg_restaurants,
			R.drawable.home_icon_cg_subwayline, R.drawable.home_icon_cg_piaowu };

	@Override
	public void initContentView() {
		setContentView(R.layout.activity_grid_show);
		mInstance = this;
		type = getIntent().getExtras().getInt("type");
	}

	@Override
	public void initView() {
	}

	@Override
	public void initPresenter() {
		List<ServiceItemBean> datas = new ArrayList<ServiceItemBean>();
		String[] arrays = null;
		int[] pics = null;
		switch (type) {
		case 0:
			arrays = titles;
			pics = icons;
			break;

		case 1:
			arrays = titles_1;
			pics = icons_1;
			break;
		default:
			break;
		}
		// pics is indexed with the same i as arrays, so each icon array must be at least as long
		// as its title array.
		for (int i = 0; i < arrays.length; i++) {
			ServiceItemBean bean = new ServiceItemBean();
			bean.setService_bg(pics[i]);
			bean.setService_name(arrays[i]);
			datas.add(bean);
		}
		GridShowAdapter adapter = new GridShowAdapter(mInstance);
		gv_service_classify.setAdapter(adapter);
		adapter.setData(datas);
	}

	@Override
	public void initListener() {
		gv_service_classify
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// The login check comes before any routing, so a tap that fails it never
						// opens a service screen.
						if (!isLogin()) {
							Intent intent = new Intent(mInstance,
									Login_Activity.class);
							startActivity(intent);
							return;
						}
						// Position and type together pick the target: type 0 at position 1 opens
						// Foods_Classify_Activity, while type 1 at position 1 opens
						// Nurse_Classify_Activity.
						switch (position) {
						case 0:// 居家服务
							if (type == 0) {
								Intent intent = new Intent(mInstance,
										Service_Classify_Activity.class);
								startActivity(intent);
							} else {// 健康顾问
								Intent intent = new Intent(mInstance,
										Health_Classify_Activity.class);
								startActivity(intent);
							}
							break;
						case 1:// 膳食服务
							if (type == 0) {
								Intent intent = new Intent(mInstance,
										Foods_Classify_Activity.class);
								startActivity(intent);
							} else {
								Intent intent = new Intent(mInstance,
										Nurse_Classify_Activity.class);
								startActivity(intent);
							}
							break;
						case 2:// 日托服务
							if (type == 0) {
								Intent intent = new Intent(mInstance,
										Daycare_Classify_Activity.class);
								startActivity(intent);
							} else {
								Intent intent = new Intent(mInstance,
										Blood_Detection_Classify_Activity.class);
								startActivity(intent);
							}

							break;

						default:
							break;
						}
					}
				});
		super.initListener();
	}

	@OnClick(R.id.iv_close)
	public void clickFinish() {
		finish();
	}
}
