/*
 * Lets the user pick a city, either from a list or by tapping the city found by location, and
 * hands the chosen name back to the caller as an activity result. initPresenter starts a location
 * lookup whose callback writes the located city into tv_mycity. It then builds a one-entry city
 * list, marks that entry against the caller's city_name extra, and sets the click listeners. Both
 * click paths return the name under "city_name" with result code CITY_REQUEST_CODE and finish.
 * onDestroy stops the lookup if it is still running.
 */
package com.lanlanex.enjoylivehome.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.baidu.mapapi.model.LatLng;
import com.lidroid.xutils.util.LogUtils;
import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.adapter.CityItemAdapter;
import com.lanlanex.enjoylivehome.base.BaseActivity;
import com.lanlanex.enjoylivehome.bean.CityBean;
import com.lanlanex.enjoylivehome.custom.HeaderLayout;
import com.lanlanex.enjoylivehome.impl.LocationImpl;
import com.lanlanex.enjoylivehome.util.LocationUtils;
import com.lanlanex.enjoylivehome.util.MyStringUtils;
import com.lanlanex.enjoylivehome.util.SharedPrefusUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * <城市选择>
 * 
 */
public class City_Choose_Activity extends BaseActivity {
	/**
	 * Passed to setResult as the result code rather than a request code, so the caller sees 1 in
	 * onActivityResult.
	 */
	private static final int CITY_REQUEST_CODE = 1;
	private HeaderLayout mTitleBar;
	
	private Context mInstance;
	
	private LocationUtils location_result;
	private CityItemAdapter adapter;
	private String location_city;
	
	@InjectView(R.id.city_listview)
	ListView city_listview;
	@InjectView(R.id.tv_mycity)
	TextView tv_mycity;
	/**
	 * Rows shown in the list. Each entry's is_select flag marks the highlighted row.
	 */
	private List<CityBean> datas;
	
	@Override
	public void initContentView() {
		setContentView(R.layout.activity_city_choose);
		mInstance = this;
	}

	@Override
	public void initView() {
		initTitleBar();
	}
	
	private void initTitleBar() {
		mTitleBar = getTitleBar();
		mTitleBar.setTitleBar("城市选择", R.drawable.back_icon_bg, 0);
		mTitleBar.setLeftListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public void initPresenter() {
		initLocation();
		adapter = new CityItemAdapter(mInstance);
		city_listview.setAdapter(adapter);
		datas = new ArrayList<CityBean>();
		// The list is fixed in code to a single city. getIntent().getExtras() is read for every
		// entry, so the starting intent must carry extras.
		CityBean bean = new CityBean();
		bean.setCity_name("深圳市");
		bean.setIs_select(false);
		datas.add(bean);
		for(int i=0;i<datas.size();i++){
			if(datas.get(i).getCity_name().equals(getIntent().getExtras().getString("city_name"))){
				datas.get(i).setIs_select(true);
			}
		}
		adapter.setData(datas);
		setListener();
	}
	
	private void setListener(){
		tv_mycity.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Compares the located name against every listed city. A match returns it and
				// finishes, and each non-match shows a toast.
				for(int i=0;i<datas.size();i++) {
					String city = datas.get(i).getCity_name();
					if(tv_mycity.getText().toString().equals(city)) {
						// This intent only carries the extra back through setResult.
						// One_Tab_Activity is not started by it.
						Intent intent = new Intent(mInstance,One_Tab_Activity.class);
						intent.putExtra("city_name", tv_mycity.getText().toString());
						setResult(CITY_REQUEST_CODE,intent);
						finish();
					} else {
						showToast("该区域暂未开通服务");	
					}
				}
			}
		});
		city_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {
            	 // Leaves exactly one row selected: the tapped position is set true and every
            	 // other row is set false.
            	 for (int i = 0; i < datas.size(); i++) {
                     if (i == position) {
                    	 CityBean bean = datas.get(position);
                    	 bean.setIs_select(true);
                     } else {
                    	 CityBean bean = datas.get(i);
                    	 bean.setIs_select(false);
                     }
                 }
            	//通知适配器数据更新
            	adapter.setData(datas);
                adapter.notifyDataSetChanged();
            	
            	Intent intent = new Intent(mInstance,One_Tab_Activity.class);
            	intent.putExtra("city_name", datas.get(position).getCity_name());
            	setResult(CITY_REQUEST_CODE,intent);
            	finish();
            }
        });
	}
	
	private void initLocation() {
		  LogUtils.e("-----开始定位");
		  location_result = new LocationUtils(this.getApplicationContext(),impl);
		  location_result.startLocation();
	}
	
	/**
	 * Assigned when the instance is created, so it already exists when initPresenter calls
	 * initLocation and passes it to LocationUtils.
	 */
	LocationImpl impl = new LocationImpl() {

		@Override
		public void location_succ(String msg) {
			// Takes the part after the first dash when one is present. For example, "A-B-C" gives
			// "B", and "A" with no dash gives "A".
			String[] citys = msg.split("-");
			if(citys.length>1){
				location_city = citys[1];
			}else{
				location_city = citys[0];
			}
			tv_mycity.setText(location_city);
			// The lookup is stopped after the first success. onDestroy only stops it again if it
			// still reports started.
			location_result.stopLocation();
		}
		
		@Override
		public void location_fail(String msg) {
			// Shows "定位中" only when nothing is saved under "Location"/"city". Otherwise tv_mycity
			// keeps its current text.
			String city = SharedPrefusUtil.getValue(mInstance, "Location", "city", "");
			if(!MyStringUtils.isNotNull(city)){
			  tv_mycity.setText("定位中");
			}
		}
		@Override
		public void locationLatLng(LatLng latLng) {
			
		}
	};
	
	@Override
	protected void onDestroy() {
		// The null check covers initPresenter never having run, and isStarted covers a lookup
		// already stopped in location_succ.
		if (location_result != null) {
			if (location_result.isStarted())
				location_result.stopLocation();
		}
		super.onDestroy();
	};
}
