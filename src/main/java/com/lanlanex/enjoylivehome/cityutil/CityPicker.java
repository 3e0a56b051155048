/*
 * Builds a province, city and district chooser on three WheelViews from a string array resource.
 * The constructor parses the data into nested insertion-ordered maps, fills the province wheel and
 * cascades down. Changing the province refills the cities and districts, and changing the city
 * refills the districts. Every wheel change reports selected(true).
 */
package com.lanlanex.enjoylivehome.cityutil;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.wheel.OnWheelChangedListener;
import com.lanlanex.enjoylivehome.wheel.WheelAdapter;
import com.lanlanex.enjoylivehome.wheel.WheelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 省/市/区三个滚轮. 滚动任一滚轮回调selected(true); "确定"回调selectEnd("省-市-区"), "取消"回调selectEnd(null).
 * 数据来自R.array.city_picker_data, 每项为"省 市 区 区 ...".
 */
public class CityPicker extends LinearLayout {

	public interface OnSelectingListener {
		void selected(boolean selected);

		void selectEnd(String result);
	}

	/**
	 * Maps province to city to district list, in the order the lines appear in the resource, so
	 * the wheels list items in file order.
	 */
	private LinkedHashMap<String, LinkedHashMap<String, List<String>>> mData = new LinkedHashMap<String, LinkedHashMap<String, List<String>>>();
	private WheelView mProvince;
	private WheelView mCity;
	private WheelView mDistrict;
	private OnSelectingListener mListener;

	public CityPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		inflate(context, R.layout.city_picker, this);
		for (String line : getResources().getStringArray(R.array.city_picker_data)) {
			// Each line splits on single spaces; for example, "A B C D" gives province A, city B
			// and districts [C, D]. A line needs at least two tokens, or parts[1] throws.
			String[] parts = line.split(" ");
			if (!mData.containsKey(parts[0])) {
				mData.put(parts[0], new LinkedHashMap<String, List<String>>());
			}
			// A later line with the same province and city replaces the earlier district list. The
			// sublist is a view over the split array.
			mData.get(parts[0]).put(parts[1], Arrays.asList(parts).subList(2, parts.length));
		}
		mProvince = (WheelView) findViewById(R.id.city_picker_province);
		mCity = (WheelView) findViewById(R.id.city_picker_city);
		mDistrict = (WheelView) findViewById(R.id.city_picker_district);
		mProvince.setAdapter(adapter(new ArrayList<String>(mData.keySet())));
		// Fills the city and district wheels for the first province, so all three wheels have data
		// before any change.
		updateCity();

		mProvince.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				updateCity();
				// The listener is called without a null check, so setOnSelectingListener must run
				// before the user can turn a wheel or tap a button.
				mListener.selected(true);
			}
		});
		mCity.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				updateDistrict();
				mListener.selected(true);
			}
		});
		mDistrict.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				mListener.selected(true);
			}
		});
		findViewById(R.id.city_picker_ok).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The result joins the three current items with hyphens, for example "A-B-C".
				mListener.selectEnd(current(mProvince) + "-" + current(mCity) + "-" + current(mDistrict));
			}
		});
		findViewById(R.id.city_picker_cancel).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mListener.selectEnd(null);
			}
		});
	}

	public void setOnSelectingListener(OnSelectingListener listener) {
		mListener = listener;
	}

	private String current(WheelView wheel) {
		return wheel.getAdapter().getItem(wheel.getCurrentItem());
	}

	private void updateCity() {
		mCity.setAdapter(adapter(new ArrayList<String>(mData.get(current(mProvince)).keySet())));
		updateDistrict();
	}

	private void updateDistrict() {
		mDistrict.setAdapter(adapter(mData.get(current(mProvince)).get(current(mCity))));
	}

	/**
	 * Wraps a list as a WheelAdapter. getMaximumLength returns the longest item's length in
	 * characters, or 0 for an empty list.
	 */
	private WheelAdapter adapter(final List<String> items) {
		return new WheelAdapter() {
			@Override
			public int getItemsCount() {
				return items.size();
			}

			@Override
			public int getMaximumLength() {
				int max = 0;
				for (String item : items) {
					max = Math.max(max, item.length());
				}
				return max;
			}

			@Override
			public String getItem(int index) {
				return items.get(index);
			}
		};
	}
}
