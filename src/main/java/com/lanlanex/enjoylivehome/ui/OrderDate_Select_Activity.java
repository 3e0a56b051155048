/*
 * Lets the user pick a service day from the next seven days and a half-hour slot, then returns
 * both to the caller. initTime labels the seven radio buttons with a day name plus month-day. The
 * radio group listener stores the checked day as a full year-month-day string in day. A tap on the
 * time grid joins day with the tapped slot into the result Intent and closes the screen. The grid
 * adapter receives the times array in order, so a grid position indexes straight into times.
 */
package com.lanlanex.enjoylivehome.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.InjectView;

import com.lidroid.xutils.util.LogUtils;
import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.adapter.TiemShowGridAdapter;
import com.lanlanex.enjoylivehome.base.BaseActivity;
import com.lanlanex.enjoylivehome.custom.HeaderLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 订单时间选择
 */
public class OrderDate_Select_Activity extends BaseActivity {

	@InjectView(R.id.rg_layout)
	RadioGroup rg_layout;
	@InjectView(R.id.rb_date_1)
	RadioButton rb_date_1;
	@InjectView(R.id.rb_date_2)
	RadioButton rb_date_2;
	@InjectView(R.id.rb_date_3)
	RadioButton rb_date_3;
	@InjectView(R.id.rb_date_4)
	RadioButton rb_date_4;
	@InjectView(R.id.rb_date_5)
	RadioButton rb_date_5;
	@InjectView(R.id.rb_date_6)
	RadioButton rb_date_6;
	@InjectView(R.id.rb_date_7)
	RadioButton rb_date_7;
	@InjectView(R.id.grid_time)
	GridView grid_time;

	private Context mInstance;
	private HeaderLayout mTitleBar;
	private String day;
	/**
	 * Passed as the result code to setResult, not used as a request code in this class.
	 */
	private static final int DATE_REUQEST_CODE = 2;

	/**
	 * Twenty half-hour slots, from 08:00 to 17:30.
	 */
	private String[] times = { "08:00", "08:30", "09:00", "09:30", "10:00",
			"10:30", "11:00", "11:30", "12:00", "12:30", "13:00", "13:30",
			"14:00", "14:30", "15:00", "15:30", "16:00", "16:30", "17:00",
			"17:30" };

	@Override
	public void initContentView() {
		setContentView(R.layout.activity_order_date);
		mInstance = this;
	}

	@Override
	public void initView() {
		initTitleBar();
		initTime();
		((RadioButton) rg_layout.findViewById(rb_date_1.getId()))
				.setChecked(true);
	}

	private void initTitleBar() {
		mTitleBar = getTitleBar();
		mTitleBar.setTitleBar("时间选择", R.drawable.back_icon_bg, 0);
		mTitleBar.setLeftListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();

			}
		});
	}

	@Override
	public void initPresenter() {
		TiemShowGridAdapter adapter = new TiemShowGridAdapter(mInstance);
		grid_time.setAdapter(adapter);
		List<String> datas=new ArrayList<String>();
		for (int i = 0; i < times.length; i++) {
			datas.add(times[i]);
		}
		adapter.setData(datas);
		

		rg_layout
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						LogUtils.e(">>>>>>>>>>>>>>>>>>>");
						// Each button maps to a day offset from today, 0 for rb_date_1 up to 6 for
						// rb_date_7, matching the labels built in initTime.
						switch (checkedId) {
						case R.id.rb_date_1:
							day = printCurrentTime(0);
							break;
						case R.id.rb_date_2:
							day = printCurrentTime(1);
							break;
						case R.id.rb_date_3:
							day = printCurrentTime(2);
							break;
						case R.id.rb_date_4:
							day = printCurrentTime(3);
							break;
						case R.id.rb_date_5:
							day = printCurrentTime(4);
							break;
						case R.id.rb_date_6:
							day = printCurrentTime(5);
							break;
						case R.id.rb_date_7:
							day = printCurrentTime(6);
							break;
						default:
							break;
						}
					}
				});
	}

	@Override
	public void initListener() {
		grid_time.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				String time = times[position];
				Intent intent = new Intent(mInstance,
						First_Order_Activity.class);
				// Joins the stored day and the slot with a carriage return: a yyyy-MM-dd string,
				// then "\r", then "09:30" for position 3.
				intent.putExtra("time", day + "\r" + time);
				setResult(DATE_REUQEST_CODE, intent);
				finish();
			}
		});
		super.initListener();
	}

	/**
	 * Buttons 1 to 3 use fixed words for today, tomorrow and the day after; buttons 4 to 7 take
	 * their weekday name from getWeekOfDate.
	 */
	private void initTime() {
		rb_date_1.setText("今天" + "\n" + printNextTime(0));
		rb_date_2.setText("明天" + "\n" + printNextTime(1));
		rb_date_3.setText("后天" + "\n" + printNextTime(2));
		rb_date_4.setText(getWeekOfDate(3) + "\n" + printNextTime(3));
		rb_date_5.setText(getWeekOfDate(4) + "\n" + printNextTime(4));
		rb_date_6.setText(getWeekOfDate(5) + "\n" + printNextTime(5));
		rb_date_7.setText(getWeekOfDate(6) + "\n" + printNextTime(6));

	}

	@SuppressLint("SimpleDateFormat")
	public String printNextTime(int position) {
		SimpleDateFormat df = new SimpleDateFormat("MM-dd");// 设置日期格式
		Calendar cal = Calendar.getInstance();
		Date date = new Date();
		cal.setTime(date);
		// Calendar.add rolls over month and year ends, so offset 6 from the last days of a month
		// yields a day in the next month.
		cal.add(Calendar.DATE, position);
		date = cal.getTime();

		return df.format(date);
	}

	@SuppressLint("SimpleDateFormat")
	public String printCurrentTime(int position) {
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");// 设置日期格式
		Calendar cal = Calendar.getInstance();
		Date date = new Date();
		cal.setTime(date);
		cal.add(Calendar.DATE, position);
		date = cal.getTime();

		return df.format(date);
	}

	@SuppressLint("SimpleDateFormat")
	public static String getWeekOfDate(int position) {
		Calendar cal = Calendar.getInstance();
		Date date = new Date();
		cal.setTime(date);
		cal.add(Calendar.DATE, position);
		date = cal.getTime();
		String[] weekDays = { "周日", "周一", "周二", "周三", "周四", "周五", "周六" };
		cal.setTime(date);

		// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one indexes
		// weekDays directly. For example, offset 3 from a Friday lands on Monday: 2 - 1 = 1,
		// giving "周一".
		int w = cal.get(Calendar.DAY_OF_WEEK) - 1;

		if (w < 0)
			w = 0;

		return weekDays[w];
	}
}
