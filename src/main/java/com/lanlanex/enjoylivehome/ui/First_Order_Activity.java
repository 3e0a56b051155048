/*
 * Collects the details of a service booking and passes them to Order_Affirm_Activity. The Service
 * comes in the "service" extra. Tapping the date or address row opens a picker for a result, and
 * onActivityResult stores the answer and shows it. The plus and minus buttons change the duration
 * and refresh the price from getPrice. The OK button checks that the needed choices were made,
 * then sends every value on as extras.
 */
package com.lanlanex.enjoylivehome.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.base.BaseActivity;
import com.lanlanex.enjoylivehome.bean.Service;
import com.lanlanex.enjoylivehome.custom.HeaderLayout;

/**
 * 服务预约: 选择时间、地址、时长和备注, 然后到订单确认
 */
public class First_Order_Activity extends BaseActivity {

	TextView tv_service_name;
	TextView tv_price;
	TextView tv_date;
	TextView tv_address;
	TextView tv_duration;
	Button bt_minus;
	Button bt_plus;
	EditText et_remark;
	Button bt_ok;

	private Context mInstance;
	private HeaderLayout mTitleBar;
	/**
	 * Read from the intent in initContentView and used without a null check, so the starting
	 * intent must include it.
	 */
	private Service service;
	/**
	 * OrderDate_Select_Activity answers with result code 2, Order_Address_Activity with 3.
	 */
	private static final int DATE_REUQEST_CODE = 2;
	private static final int ADD_REUQEST_CODE = 3;
	private String service_date;
	/**
	 * Stays null until the address picker returns; clickOk refuses to go on while it is null.
	 */
	private String service_address;
	/**
	 * Defaults to 0, which makes a visiting time required; the picker may set 1.
	 */
	private int address_type;
	/**
	 * Starts at 1; the minus button never takes it below 1.
	 */
	private int duration = 1;

	@Override
	public void initContentView() {
		setContentView(R.layout.activity_first_order);
		mInstance = this;
		service = (Service) getIntent().getSerializableExtra("service");
		tv_service_name = (TextView) findViewById(R.id.tv_service_name);
		tv_price = (TextView) findViewById(R.id.tv_price);
		tv_date = (TextView) findViewById(R.id.tv_date);
		tv_address = (TextView) findViewById(R.id.tv_address);
		tv_duration = (TextView) findViewById(R.id.tv_duration);
		bt_minus = (Button) findViewById(R.id.bt_minus);
		bt_plus = (Button) findViewById(R.id.bt_plus);
		et_remark = (EditText) findViewById(R.id.et_remark);
		bt_ok = (Button) findViewById(R.id.bt_ok);
	}

	@Override
	public void initView() {
		initTitleBar();
		tv_service_name.setText(service.getService_name());
		showPrice();
	}

	private void initTitleBar() {
		mTitleBar = getTitleBar();
		mTitleBar.setTitleBar("服务预约", R.drawable.back_icon_bg, 0);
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

	@Override
	public void initListener() {
		tv_date.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivityForResult(new Intent(mInstance, OrderDate_Select_Activity.class), DATE_REUQEST_CODE);
			}
		});
		tv_address.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mInstance, Order_Address_Activity.class);
				// The address picker gets the service type so it can offer suitable address
				// choices.
				intent.putExtra("service_type", service.getService_type());
				startActivityForResult(intent, ADD_REUQEST_CODE);
			}
		});
		bt_minus.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Minus is ignored at 1; plus has no upper limit.
				if (duration > 1) {
					duration--;
					showPrice();
				}
			}
		});
		bt_plus.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				duration++;
				showPrice();
			}
		});
		bt_ok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				clickOk();
			}
		});
		super.initListener();
	}

	/**
	 * 养老券单价按会员年龄: 70岁及以上 ticket0, 否则 ticket1
	 */
	private float getPrice() {
		// Price is unit ticket times duration. For example, ticket1 of 20 and a duration of 3 give
		// 60.0, shown as "￥60.0元", since a float always prints a decimal part.
		if (get_Age().equals("0")) {
			return service.getTicket0() * duration;
		} else {
			return service.getTicket1() * duration;
		}
	}

	private void showPrice() {
		tv_duration.setText(duration + "");
		tv_price.setText("￥" + getPrice() + "元");
	}

	private void clickOk() {
		// The address is checked first, so with neither choice made only the address prompt shows.
		if (service_address == null) {
			showToast("请选择服务地址");
			return;
		}
		// A centre booking (address_type 1) needs no visiting time.
		if (address_type == 0 && service_date == null) {
			showToast("请选择服务时间");
			return;
		}
		Intent intent = new Intent(mInstance, Order_Affirm_Activity.class);
		intent.putExtra("data", service);
		intent.putExtra("service_name", service.getService_name());
		intent.putExtra("service_address", service_address);
		intent.putExtra("service_remark", et_remark.getText().toString().trim());
		intent.putExtra("address_type", address_type);
		// The price is recomputed at click time, so it matches the duration shown.
		intent.putExtra("service_price", getPrice());
		intent.putExtra("service_date", service_date);
		intent.putExtra("service_duration", duration);
		startActivity(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// This switches on the result code, not the request code. A cancelled picker returns
		// RESULT_CANCELED (0), which falls to default, so a null data intent is never read.
		switch (resultCode) {
		case DATE_REUQEST_CODE:
			service_date = data.getStringExtra("time");
			tv_date.setText(service_date);
			break;
		case ADD_REUQEST_CODE:
			service_address = data.getStringExtra("address");
			// A reply without "address_type" falls back to 0, which makes a service time required.
			address_type = data.getIntExtra("address_type", 0);
			tv_address.setText(service_address);
			break;
		default:
			break;
		}
	}
}
