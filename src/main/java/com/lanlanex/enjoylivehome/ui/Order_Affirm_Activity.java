/*
 * Shows an order confirmation for a service passed in the launching intent, lets the user pick a
 * bound member and a payment method, and submits the order after a pay-password check. The price
 * is the per-unit amount from intent_data for the member's age group times the "service_duration"
 * extra; it is shown in tv_cash and kept in service_price. Ticket payment runs clickPay, then
 * checkSetPayPwd, then the keyboard dialog, then pay_pwd_result 1.5 s later, then handler, which
 * either shows a wrong-password dialog or calls submit_order. Member choice comes from the list
 * loaded by initList and shown by showWindow, and each choice refreshes the balance. The injected
 * fields must be set before initView and initPresenter run, since both read them.
 */
package com.lanlanex.enjoylivehome.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.lidroid.xutils.util.LogUtils;
import com.lanlanex.enjoylivehome.PayActivity;
import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.adapter.PopwindowAdapter;
import com.lanlanex.enjoylivehome.app.MyApplication;
import com.lanlanex.enjoylivehome.base.BaseActivity;
import com.lanlanex.enjoylivehome.bean.Bind;
import com.lanlanex.enjoylivehome.bean.Oldticket;
import com.lanlanex.enjoylivehome.bean.Service;
import com.lanlanex.enjoylivehome.custom.HeaderLayout;
import com.lanlanex.enjoylivehome.dialog.BottomCustomAlertDialog;
import com.lanlanex.enjoylivehome.http.Response;
import com.lanlanex.enjoylivehome.http.UrlConsts;
import com.lanlanex.enjoylivehome.paydialog.KeyBoardDialog;
import com.lanlanex.enjoylivehome.paydialog.LoadingDialog;
import com.lanlanex.enjoylivehome.paydialog.NotiDialog;
import com.lanlanex.enjoylivehome.paydialog.PayPasswordView;
import com.lanlanex.enjoylivehome.response.BindParentsResponse;
import com.lanlanex.enjoylivehome.response.TicketResponse;
import com.lanlanex.enjoylivehome.util.Md5;
import com.lanlanex.enjoylivehome.util.SharedPrefusUtil;

import java.util.ArrayList;
import java.util.List;

public class Order_Affirm_Activity extends BaseActivity{
	
	/**
	 * The activity itself, used as the Context in callbacks; it is assigned in initContentView, so
	 * nothing that uses it may run earlier.
	 */
	private Context mInstance;
	
	@InjectView(R.id.bt_pay)
	Button bt_pay;
	
	@InjectView(R.id.tv_order_pro)
	TextView tv_order_pro;
	
	@InjectView(R.id.tv_order_info)
	TextView tv_order_info;
	
	@InjectView(R.id.tv_acount)
	TextView tv_acount;
	
	@InjectView(R.id.rg_layout)
	RadioGroup rg_layout;
	
	@InjectView(R.id.rb_weixin)
	RadioButton rb_weixin;
	
	@InjectView(R.id.rb_alipay)
	RadioButton rb_alipay;
	
	@InjectView(R.id.rb_compon)
	RadioButton rb_compon;
	
	@InjectView(R.id.tv_cash)
	TextView tv_cash;
	
	@InjectView(R.id.ry_jifen)
	RelativeLayout ry_jifen;
	
	@InjectView(R.id.layout_person_info)
	RelativeLayout layout_person_info;
	
	/**
	 * Bound members from initList; it stays null until that request returns code "1", and then
	 * showWindow opens an empty list.
	 */
	private List<Bind> list;
	
	private String tips = "你的密码输入错误,请点击忘记密码进行找回或重试";

	private HeaderLayout mTitleBar;

	private String service_date;
	private String service_name;
	private String service_add;
	private String service_remark;
	/**
	 * 1 means only the address is shown and service_date is never read; any other value also reads
	 * and shows the date.
	 */
	private int address_type;
	/**
	 * Starts as the "service_price" extra and is overwritten by the payment listener; its value at
	 * pay time goes to PayActivity, the password view and submit_order.
	 */
	float service_price;
	private Service intent_data;
	
	// 养老券支付
	private static String COMPON_PAY_STYLE = "0";
	/**
	 * Success dialog, built once in initDialog; clickPay does nothing while it is null.
	 */
	private BottomCustomAlertDialog dialog;
	private PopupWindow mPopwindow;
	private long service_id;
	@Override
	public void initContentView() {
		setContentView(R.layout.activity_order_affirm);
		mInstance = this;
		// The launching intent must carry a Service under "data", because initData and the price
		// listener dereference intent_data without a check.
		intent_data = (Service) getIntent().getSerializableExtra("data");
	}

	@Override
	public void initView() {
		initTitleBar();
		// Starts with the ticket method selected, which matches the ticket-based price that
		// initData writes into tv_cash.
		RadioButton rb = (RadioButton) rg_layout.findViewById(rb_compon.getId());
		rb.setChecked(true);
	}

	private void initTitleBar() {
		mTitleBar = getTitleBar();
        mTitleBar.setTitleBar("订单确认",
              R.drawable.back_icon_bg, 0);
        mTitleBar.setLeftListener(new View.OnClickListener() {

              @Override
              public void onClick(View v) {
                    finish();
              }
        });
	}
	
	@Override
	protected void onResume() {
		// Refreshes the ticket balance each time the screen comes back, for example after the
		// exchange or password-setup screens.
		initBalance();
		super.onResume();
	}
	
	@Override
	public void initPresenter() {
		
		// initDialog comes first so the null guard in clickPay passes once the screen is ready.
		initDialog();
		initData();
		initList();
		rg_layout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Each case multiplies a per-unit price by the integer duration extra, picking the
				// 0 or 1 variant by get_Age(). With a unit price of 25 and a duration of 3, both
				// the label and service_price carry 75.
				switch (checkedId) {
				case R.id.rb_weixin:
					if (get_Age().equals("0")) {
						tv_cash.setText("￥"+ (intent_data.getMoney0() * getIntent().getExtras().getInt("service_duration"))+"元");
						service_price = intent_data.getMoney0() * getIntent().getExtras().getInt("service_duration");
					} else {
						tv_cash.setText("￥"+ (intent_data.getMoney1() * getIntent().getExtras().getInt("service_duration"))+"元");
						service_price = intent_data.getMoney1() * getIntent().getExtras().getInt("service_duration");
					}
					break;
				case R.id.rb_compon:
					if (get_Age().equals("0")) {
						// Multiplication binds tighter than +, so the product is formed before "元"
						// is appended, and the text matches the other branches.
						tv_cash.setText("￥"+ (intent_data.getTicket0() * getIntent().getExtras().getInt("service_duration")+"元"));
						service_price = intent_data.getTicket0() * getIntent().getExtras().getInt("service_duration");
					} else {
						tv_cash.setText("￥"+ (intent_data.getTicket1() * getIntent().getExtras().getInt("service_duration")+"元"));
						service_price = intent_data.getTicket1() * getIntent().getExtras().getInt("service_duration");
					}
					break;
				case R.id.rb_alipay:
					if (get_Age().equals("0")) {
						tv_cash.setText("￥"+ (intent_data.getMoney0() * getIntent().getExtras().getInt("service_duration")+"元"));
						service_price = intent_data.getMoney0() * getIntent().getExtras().getInt("service_duration");
					} else {
						tv_cash.setText("￥"+ (intent_data.getMoney1() * getIntent().getExtras().getInt("service_duration")+"元"));
						service_price = intent_data.getMoney1() * getIntent().getExtras().getInt("service_duration");
					}
					break;
				// Also reached when clearCheck reports -1 from showWindow; the price is left
				// unchanged then.
				default:
					break;
				}
			}
		});
		
	}

	private void initData() {
		service_name = getIntent().getExtras().getString("service_name");
		service_add = getIntent().getExtras().getString("service_address");
		service_remark = getIntent().getExtras().getString("service_remark");
		address_type = getIntent().getExtras().getInt("address_type");
		// Bundle.getFloat gives 0 when the extra is absent.
		service_price = getIntent().getExtras().getFloat("service_price");
		service_id = intent_data.getService_id();
		LogUtils.e("service_id:"+service_id);
		// For address type 1, service_date stays null and is passed on that way to PayActivity and
		// submit_order.
		if (address_type == 1) {
			tv_order_info.setText("服务地点:"+service_add);
		} else {
			service_date = getIntent().getExtras().getString("service_date");
			tv_order_info.setText("服务时间:"+service_date+"\n服务地点:"+service_add);
		}
		
		tv_acount.setText(getCurrentPa()==null?"":getCurrentPa().getRelation());
		tv_order_pro.setText(service_name+"*"+getIntent().getExtras().getInt("service_duration"));
		// Only the age strings "0" and "1" set the price text; any other value leaves the layout's
		// own text.
		if (get_Age().equals("0")) {
			tv_cash.setText("￥"+ (intent_data.getTicket0() * getIntent().getExtras().getInt("service_duration")+"元"));
		} else if(get_Age().equals("1")) {
			tv_cash.setText("￥"+ (intent_data.getTicket1() * getIntent().getExtras().getInt("service_duration")+"元"));
		}
	}
	
	private void initDialog() {
		dialog = new BottomCustomAlertDialog(mInstance);
		// Not cancelable, so the button is the only way out, and it also finishes the activity.
		dialog.setCancelable(false);
		dialog.setTitle("温馨提示");
		dialog.setMessage("支付成功,你的订单已经生成,工作人员将在30分钟以内与你取得联系,谢谢.");
		dialog.setOnPositiveButton("我知道了", new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				finish();
			}
		});
	}

	@OnClick(R.id.bt_pay)
	public void clickPay() {
		if (dialog==null) {
			return;
		}
		// Ticket payment goes through the password check, weixin opens PayActivity with the order
		// extras, and alipay only shows a toast; with nothing checked, nothing happens.
		if (rb_compon.isChecked()) {
			checkSetPayPwd();
		} else if(rb_weixin.isChecked()){
			startActivity(new Intent(mInstance, PayActivity.class).putExtra("data", intent_data)
					.putExtra("service_duration",getIntent().getExtras().getInt("service_duration"))
					.putExtra("service_address", service_add)
					.putExtra("service_price", service_price)
					.putExtra("address_type", getIntent().getExtras().getInt("address_type"))
					.putExtra("service_date", service_date)
					.putExtra("type", "service"));
		} else if(rb_alipay.isChecked()){
			showToast("该支付暂未开通,请选择其他支付方式!");
		}
	}
	
	@OnClick(R.id.layout_person_info)
	public void clickAcount() {
		showWindow(tv_acount);
	}
	
	private void checkSetPayPwd() {
    	MyApplication.getInstance().getMyHttpClient()
		.checkPayPwdStatu(UrlConsts.REQUEST_SERVER_URL, UrlConsts.USER_PAY_PWD_CODE, get_UserId(), 
				new com.lanlanex.enjoylivehome.http.Callback() {
						@Override
						public void onStart() {

						}
						
						@Override
						public void onSuccess(Object o) {
							Response response = (Response) o;
							// Code "1" means no pay password is set yet, so the user is sent to
							// set one. Otherwise the keyboard is kept in a field because the
							// listeners in getDecorViewDialog dismiss it.
							if (response.getCode().equals("1")) {
								showToast("请先设置支付密码");
								Intent intent = new Intent(mInstance, Pay_Pwd_Activity.class);
								startActivity(intent);
							} else {
								keyboard = new KeyBoardDialog(Order_Affirm_Activity.this, getDecorViewDialog());
								keyboard.show();
							}
						}
						
						@Override
						public void onFailure(Object o) {
							showNetError();
						}
			});
	}
	
	/* 获取支付界面dialog */
	protected View getDecorViewDialog() {
		// A new password view is built each time the keyboard opens, showing the current
		// service_price as the amount.
		PayPasswordView mPasswordView = PayPasswordView.getInstance(
				service_price+"", mInstance,
				new PayPasswordView.OnPayListener() {
					@Override
					public void onSurePay(final String password) {
						// Nulling after dismiss makes every retry create a fresh keyboard; both
						// callbacks rely on keyboard being set, which holds while its view is
						// shown.
						keyboard.dismiss();
						keyboard = null;

						// 延时后校验支付密码
						initProgressDialog();
						// Overrides the true set at the end of initProgressDialog, so a stray
						// touch cannot close the dialog during the wait.
						loadingDialog.setCanceledOnTouchOutside(false);

						// A Handler built on the main thread posts to its looper, so the check
						// starts 1500 ms later on the UI thread while the loading dialog shows.
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								pay_pwd_result(password);
							}
						}, 1500);
					}

					@Override
					public void onCancelPay() {
						keyboard.dismiss();
						keyboard = null;
						showToast("交易已取消");
					}
				});
		return mPasswordView.getView();
	}
	
    private void pay_pwd_result(String input_pwd) {
    	// The password is sent only as its Md5 hash.
    	MyApplication.getInstance().getMyHttpClient().affrim_pay_pwd(
    			UrlConsts.REQUEST_SERVER_URL, UrlConsts.PAY_PWD_AFFRIM_OPRATE_CODE, get_UserId(), Md5.GetMD5Code(input_pwd),
				new com.lanlanex.enjoylivehome.http.Callback() {
					@Override
					public void onSuccess(Object o) {
						dismissProgressDialog();
						Response response = (Response) o;
						// Code 0 means a wrong password and 1 means correct; other numbers only
						// close the progress dialog, and a non-numeric code makes parseInt throw.
						switch (Integer.parseInt(response.getCode())) {
						case 0:
							Message msg = new Message();
							msg.what = 0;
							msg.obj = response.getMsg();
							handler.sendMessage(msg);
							break;
						case 1:
							handler.sendEmptyMessage(1);
							break;
						}
					}

					@Override
					public void onStart() {

					}

					@Override
					public void onFailure(Object o) {
						dismissProgressDialog();
						showNetError();
					}
				});
	}
    
    @SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 0:
				// This local dialog shadows the success-dialog field; its OK action opens password
				// reset and its cancel action reopens the keyboard.
				NotiDialog dialog = new NotiDialog(mInstance, tips);
				dialog.show();
				dialog.setTitleStr("密码错误");
				dialog.setOkButtonText("忘记重设");
				dialog.setCancelButtonText("重试");
				dialog.setPositiveListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// 支付界面后忘记密码跳转
						Intent intent = new Intent(mInstance, Pay_Pwd_Activity.class);
						startActivity(intent);
					}
				}).setNegativeListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// 重新输入支付密码
						keyboard = new KeyBoardDialog(Order_Affirm_Activity.this,
								getDecorViewDialog());
						keyboard.show();
					}
				});
				break;
			case 1:
				// 密码正确, 提交订单
				submit_order();
				break;

			default:
				break;
			}

		};
	};

	KeyBoardDialog keyboard;

	protected LoadingDialog loadingDialog;

	public void initProgressDialog() {
		// Ensures a loading dialog is showing unless the activity is finishing, and leaves it
		// closable by an outside touch.
		if (loadingDialog == null) {
			loadingDialog = new LoadingDialog(this, R.style.loading_dialog);
			loadingDialog.setText("加载中...");
		}
		if ((!this.isFinishing()) && (!loadingDialog.isShowing())) {
			loadingDialog = new LoadingDialog(this, R.style.loading_dialog);
			loadingDialog.setText("加载中...");
			loadingDialog.show();
		}
		loadingDialog.setCanceledOnTouchOutside(true);
	}

	/* 结束加载对话框 */
	public void dismissProgressDialog() {
		// Does nothing when no dialog was created or it is already hidden.
		if ((loadingDialog != null) && (loadingDialog.isShowing())) {
			loadingDialog.dismiss();
		}
	}
	
	private void initList() {
		MyApplication.getInstance().getMyHttpClient()
		.binder__list(UrlConsts.REQUEST_SERVER_URL, UrlConsts.BIND_LIST_OPRATE_CODE,get_UserId(),
				new com.lanlanex.enjoylivehome.http.Callback() {

					@Override
					public void onStart() {

					}

					@Override
					public void onSuccess(Object o) {
						dissLoadingDialog();
						BindParentsResponse response = (BindParentsResponse) o;
						// list is replaced only on code "1"; an empty result just warns, and
						// onFailure leaves list unchanged.
						if (response.getCode().equals("1")) {
							list = response.getResponse();
							if (list!=null) {
								if(list.size()==0) showToast("你尚未绑定会员~");
							}
						} else {
							showToast(response.getMsg());
						}
					}

					@Override
					public void onFailure(Object o) {
						
					}

			});
	}
	
	private void showWindow(TextView tv) {
		
		View layout = LayoutInflater.from(mInstance).inflate(R.layout.pop_dialog, null);
		// -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height fitted to the list.
		mPopwindow = new PopupWindow(layout, -1, -2);
		ListView lv = (ListView) layout.findViewById(R.id.lv_list);
		PopwindowAdapter adapter = new PopwindowAdapter(mInstance);
		lv.setAdapter(adapter);
		List<String> datas = new ArrayList<String>();
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				datas.add(list.get(i).getRelation());
			}
		}
		adapter.setData(datas);
		// A background, together with focusable and outside-touchable, lets an outside touch or
		// the back key close the popup.
		mPopwindow.setBackgroundDrawable(new BitmapDrawable());
		mPopwindow.setFocusable(true);
		mPopwindow.setOutsideTouchable(true);
		mPopwindow.showAtLocation(tv, Gravity.CENTER, 0, 0);
		
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// datas was built from list in the same order, so the clicked row's position
				// indexes the matching member directly.
				SharedPrefusUtil.putValue(mInstance, "User",
						"parentId", list.get(position).getOldman_id());
				SharedPrefusUtil.putValue(mInstance, "User",
						"userId", list.get(position).getUserid());
				SharedPrefusUtil.putValue(mInstance, "User",
						"bind_id", list.get(position).getBind_id());
				SharedPrefusUtil.putValue(mInstance, "User",
						"relation", list.get(position).getRelation());
				SharedPrefusUtil.putValue(mInstance, "User",
						"idcard", list.get(position).getIdcard());
				SharedPrefusUtil.putValue(mInstance, "User",
						"device_id", list.get(position).getDevice_id());
				SharedPrefusUtil.putValue(mInstance, "User",
						"age", list.get(position).getAge());
				if (getCurrentPa()!=null) {
					tv_acount.setText(getCurrentPa().getRelation());
				} else {
					showToast("数据异常~");
				}
				// Re-checking the chosen way of paying recomputes the cash and price for the new member's age.
				int checked = rg_layout.getCheckedRadioButtonId();
				// clearCheck reports -1, which is ignored, and check then reports the old id, so
				// the listener recomputes the price. Calling check alone with an already-checked
				// id would not notify the listener.
				rg_layout.clearCheck();
				rg_layout.check(checked);
				mPopwindow.dismiss();
				// Reloads the balance for the newly chosen member.
				initBalance();
			}
		});
	}
	
	private void initBalance() {
		if (isLogin()) {
			MyApplication.getInstance().getMyHttpClient()
			.userTicket(UrlConsts.REQUEST_SERVER_URL, UrlConsts.TICKE_OPRATE_CODE, getParentUserId(),
					"0", new com.lanlanex.enjoylivehome.http.Callback() {
							@Override
							public void onSuccess(Object o) {
								dissLoadingDialog();
								List<Oldticket> datas = new ArrayList<Oldticket>();
								TicketResponse response = (TicketResponse) o;
								float temp = 0;
								if (response.getCode().equals("1")) {
									datas = response.getResponse();
									// Sums getSurplus over every ticket: balances of 30.5 and 20
									// show as "￥50.5".
									for (int i = 0; i < datas.size(); i++) {
										temp+=datas.get(i).getSurplus();
									}
									rb_compon.setText("我的养老券余额:￥"+temp);
								} else {
									rb_compon.setText("我的养老券余额:￥"+"0.0");
								}
							}
							
							@Override
							public void onStart() {
								showLoadingDialog("加载中", false);
							}
							
							@Override
							public void onFailure(Object o) {
								showNetError();
								dissLoadingDialog();
							}
					});
		}
	}
	
	@OnClick(R.id.ry_jifen)
	public void clickDuihuan() {
		Intent intent = new Intent(mInstance,Jifen_Duihuan_Activity.class);
		startActivity(intent);
	}
	
	private void submit_order() {
		// The order is placed by get_UserId for the member from getParentUserId; numbers are sent
		// as strings and the pay style is always COMPON_PAY_STYLE.
		String user_id = get_UserId();
		String oldmanId = getParentUserId();
		int duration = getIntent().getExtras().getInt("service_duration");
		MyApplication.getInstance().getMyHttpClient()
		.userOrder(UrlConsts.REQUEST_SERVER_URL, UrlConsts.ORDER_OPRATE_CODE, user_id, oldmanId, service_name, 
				service_price+"", COMPON_PAY_STYLE, service_remark, service_add, 
				service_date,duration+"", address_type+"", service_id+"", 
				new com.lanlanex.enjoylivehome.http.Callback() {

				@Override
				public void onStart() {
					showLoadingDialog("正在提交", false);
				}

				@Override
				public void onSuccess(Object o) {
					dissLoadingDialog();
					Response response = (Response) o;
					if (response.getCode().equals("1")) {
						// The success dialog's button closes this screen.
						dialog.show();
					} else {
						showToast(response.getMsg());
					}
				}

				@Override
				public void onFailure(Object o) {
					dissLoadingDialog();
					showNetError();
				}
		});
	}
	
}
