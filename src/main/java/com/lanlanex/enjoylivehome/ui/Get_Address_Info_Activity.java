/*
 * Lets the user pick a region in two steps, province then city, and returns the choice to the
 * caller. initPresenter fills a list with provinces from GetAddressUtil and puts a header row
 * above it that shows the current location from LocationUtils. On the first pick it swaps the
 * adapter's backing list to that province's cities. The chosen province, city and area code go
 * back in an Intent through setResult, and onDestroy stops location updates if they are still
 * running.
 */
package com.lanlanex.enjoylivehome.ui;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.base.BaseActivity;
import com.lanlanex.enjoylivehome.custom.HeaderLayout;
import com.lanlanex.enjoylivehome.impl.LocationImpl;
import com.lanlanex.enjoylivehome.util.GetAddressUtil;
import com.lanlanex.enjoylivehome.util.LocationUtils;

import java.util.List;

public class Get_Address_Info_Activity extends BaseActivity {

	private HeaderLayout mTitleBar;
	
	/**
	 * Passed to setResult as the result code (3); it is not used as a request code here.
	 */
	private static int ADDRESS_REQUEST_CODE = 0x3;
	
	/**
	 * Shared backing list for ProvinceAdapter: it holds provinces until a province is picked, then
	 * that province's cities.
	 */
	List<String> addressList = null;
	/**
	 * False while provinces are listed; set true once the list has switched to cities, which
	 * changes how onItemClick reads a position.
	 */
	boolean isCityChoose = false;       // 省份是否已经选择，
	private LocationUtils location_result;     // 定位
	private boolean isSuccLoction = false;
	String province = null;        // 选择的省
	String city = null;          // 选择的城市
	
	@Override
	public void initContentView() {
		setContentView(R.layout.activity_address_info);
	}

	@Override
	public void initView() {
		initTitleBar();
	}
	
	private void initTitleBar() {
		mTitleBar = getTitleBar();
		mTitleBar.setTitleBar("地区选择", R.drawable.back_icon_bg, 0);
		mTitleBar.setLeftListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public void initPresenter() {
		final GetAddressUtil location = new GetAddressUtil(this);
		addressList = location.getProvinceList();
		
		ListView listView = (ListView)findViewById(R.id.city_listview);
		
		View header_view = getLayoutInflater().inflate(R.layout.location_address_header, null);
		final TextView tv_address = (TextView) header_view.findViewById(R.id.tv_address);
		// The header takes position 0 in onItemClick, so each entry sits one below its position:
		// position 3 maps to addressList.get(2).
		listView.addHeaderView(header_view);
		
		location_result = new LocationUtils(this, new LocationImpl() {
			
			@Override
			public void location_succ(String msg) {
				// 定位成功
				tv_address.setText(msg);
				isSuccLoction = true;
				// Location stops after the first success, so the header keeps showing that first
				// result.
				location_result.stopLocation();
			}
			
			@Override
			public void location_fail(String msg) {
				// 定位失败
				tv_address.setText(msg);
			}
			
			@Override
			public void locationLatLng(LatLng ll) {
			}
				
			
		});
		location_result.startLocation();
		
		final ProvinceAdapter adapter = new ProvinceAdapter();
		
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				
				if(!isCityChoose){
					// 没有选择城市，可供选择的地区有省份，定位
					if(position == 0){   // 头部
						if(!isSuccLoction){
							
						}
					}else{
						// 选择了对应的省份，
						province = addressList.get(position-1);
						// province was captured on the line above, and this get(position-1) still
						// reads the province list because it is evaluated before addressList is
						// reassigned.
						addressList = location.getCityList(addressList.get(position-1)); 
						// A province with a single city returns at once, with no second pick. If
						// that city's name equals the province's, only province and the province's
						// code go back; otherwise city and the city's code are added.
						if(addressList.size() == 1){
							/**
							 * 如果只有一个城市
							 */
							Intent intent = new Intent();
							intent.putExtra("province", province);
							if(!addressList.get(0).equals(province)){
								intent.putExtra("city", addressList.get(0));
								intent.putExtra("code", location.getCode(addressList.get(0)));
							}else{
								intent.putExtra("code", location.getCode(province));
							}
							setResult(ADDRESS_REQUEST_CODE, intent);
							finish();
						}else{
							// The adapter reads addressList live in getCount and getView, so
							// notifying after the swap redraws the list with cities.
							adapter.notifyDataSetChanged();
							isCityChoose = true;
						}
					}
				}else if(position > 0){
					// 选择城市（头部除外）
					city = addressList.get(position-1);
					
					// In city mode a header click does nothing; a city row returns province, city
					// and the city's code.
					Intent intent = new Intent();
					intent.putExtra("province", province);
					intent.putExtra("city", city);
					intent.putExtra("code", location.getCode(city));
					
					setResult(ADDRESS_REQUEST_CODE, intent);
					finish();
				}
			}
		});
	}
	
	@Override
	protected void onDestroy() {
		// location_result is created in initPresenter, so this check depends on initPresenter
		// having run.
		if(location_result.isStarted()){
			location_result.stopLocation();
		}
		super.onDestroy();
	}
	
	/**
	 * Lists only addressList, with no item for the header, which ListView adds by itself.
	 */
	class ProvinceAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			return addressList.size();
		}

		@Override
		public Object getItem(int position) {
			return addressList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view;
			// A new row is tagged with itself, so view and convertView are the same object in both
			// branches; the text view is looked up again on every call.
			if(convertView == null){
				convertView = getLayoutInflater().inflate(R.layout.item_address_info, null);
				view = convertView;
				convertView.setTag(view);
			}else{
				view = (View) convertView.getTag();
			}
			TextView text = (TextView) view.findViewById(R.id.item_address_city);
			text.setText(addressList.get(position));
			return convertView;
		}
	}
}
