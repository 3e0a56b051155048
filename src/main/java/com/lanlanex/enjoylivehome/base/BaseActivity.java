/*
 * Abstract base for the app's activities. It fixes the onCreate order: no title bar, content view,
 * registration in AppManager, ButterKnife injection, a local DbUtils database, presenter, views,
 * listeners. It implements IBaseView's progress dialog, loading dialog and toasts. It also reads
 * and clears the logged-in user and bound-person data kept in the "User" shared preferences.
 */
package com.lanlanex.enjoylivehome.base;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.util.LogUtils;
import com.loopj.android.http.AsyncHttpClient;
import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.app.AppManager;
import com.lanlanex.enjoylivehome.bean.Bind;
import com.lanlanex.enjoylivehome.custom.HeaderLayout;
import com.lanlanex.enjoylivehome.util.MyStringUtils;
import com.lanlanex.enjoylivehome.util.SharedPrefusUtil;

/**activity的基类
 */
public abstract class BaseActivity extends Activity implements IBaseView {

    protected Handler mHandler = null;
	/**
	 * A single progress dialog per activity, created on first show and reused afterwards.
	 */
	private ProgressDialog pd;
	/**
	 * The most recent delayed dismissal, kept so a later showProgress can cancel it.
	 */
	private AsyncTask<Void, Integer, Void> hideTask;
	private AsyncHttpClient httpClient;
	public DbUtils dbUtils = null;

	/**
	 * The current custom loading dialog; each showLoadingDialog replaces it.
	 */
	private Dialog LoadingDialog;

	public abstract void initView();
	
	public void initListener() {
		
	}
	
	/**
	 * Must call setContentView, since ButterKnife.inject right after it needs the views to exist.
	 */
	public abstract void initContentView();
	
	/**
	 * Runs before initView, so views can be set up with the presenter ready.
	 */
	public abstract void initPresenter();

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, or Android throws an
		// AndroidRuntimeException.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		initContentView();//主要是setContentView

		AppManager.getAppManager().addActivity(this);//添加到我们的activity堆栈

		ButterKnife.inject(this);//butterknife注入

		dbUtils = DbUtils.create(this);//创建本地数据库
		
		initPresenter();//初始化presenter
		initView();//初始化view
	
		initListener();//初始化监听器
	}

	@Override
	protected void onDestroy() {
		// Dismissed before destruction so the dialogs' windows are not leaked.
		if (pd != null && pd.isShowing()) {
			pd.dismiss();
		}
		dissLoadingDialog();
		/**从我们的堆栈中，删除掉当前的activity*/
		AppManager.getAppManager().removeActivity();
		super.onDestroy();
	}

	/*获取头部View*/
	protected HeaderLayout getTitleBar() {
		return (HeaderLayout) findViewById(R.id.titleBar);
	}

	
	@Override
	public AsyncHttpClient getHttpClient() {
		// Created on first request and then reused for the activity's lifetime.
		if (httpClient == null) {
			httpClient = new AsyncHttpClient();
		}

		return httpClient;
	}

	@Override
	public void showProgress(boolean flag, String message) {
		// A dismissal still pending from hideProgress must not close the dialog shown now.
		if (hideTask != null) {
			hideTask.cancel(true);
		}
		// The first call creates the dialog; later calls reshow it with their own settings.
		if (pd == null) {
			pd = new ProgressDialog(this);
			pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			// flag decides whether the back key can cancel the dialog; touches outside never do.
			pd.setCancelable(flag);
			pd.setCanceledOnTouchOutside(false);
			pd.setMessage(message);
			pd.show();
		}else {
			pd.setCancelable(flag);
			pd.setMessage(message);
			pd.show();
		}
	}

	/*延迟2秒后关闭进度条*/
	@Override
	public void hideProgress() {
		// Dismissal happens 2000 ms later, on the UI thread in onPostExecute, unless a
		// showProgress within that delay cancels it.
		if (pd!=null){
			hideTask = new AsyncTask<Void, Integer, Void>() {
				@Override
				protected Void doInBackground(Void... params) {
					try {
						// A cancel(true) interrupts this sleep, and a cancelled AsyncTask skips
						// onPostExecute, so the newly shown dialog stays up.
						Thread.sleep(2000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					return null;
				}

				@Override
				protected void onPostExecute(Void result) {
					super.onPostExecute(result);
					if (pd != null && pd.isShowing()) {
						pd.dismiss();
					}
				}
			}.execute();
		}
	}

	@Override
	public void showToast(int resId) {
		showToast(getString(resId));
	}

	@Override
	public void showToast(String msg) {
		// Toasts are dropped once the activity is finishing.
		if (!this.isFinishing()) {
			Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
		}
	}
	/**
	 * Counts as logged in when the stored user_id passes MyStringUtils.isNotNull.
	 */
	public boolean isLogin() {
		String user_id = SharedPrefusUtil.getValue(this, "User", "user_id", "");
		return MyStringUtils.isNotNull(user_id);
	}
	
	public String getParentUserId() {
		// parentId is stored as a long with default 0, so with no bound person this returns "0".
		return String.valueOf(SharedPrefusUtil.getValue(this, "User", "parentId", (long)0));
	}

	public String  get_UserId(){
		return SharedPrefusUtil.getValue(this, "User", "user_id", "");
     }
	public String  getToKen(){
		return SharedPrefusUtil.getValue(this, "User", "token", "");
     }
	/**
	 * Builds a fresh Bind from the stored bind fields on every call.
	 */
	public Bind getCurrentPa(){
		String bind_id = SharedPrefusUtil.getValue(this, "User", "bind_id", "");
		long userid = SharedPrefusUtil.getValue(this, "User", "userId", (long)0);
		long oldman_id = SharedPrefusUtil.getValue(this, "User", "parentId", (long)0);
		String relation = SharedPrefusUtil.getValue(this, "User", "relation", "");
		String idcard = SharedPrefusUtil.getValue(this, "User", "idcard", "");
		String device_id = SharedPrefusUtil.getValue(this, "User", "device_id", "");
		String age = SharedPrefusUtil.getValue(this, "User", "age", "");
		return new Bind(bind_id,userid,oldman_id,relation,idcard,device_id,age);
	}
	/**
	 * Clears the bind fields by writing null; user_id and token are kept, so the login state is
	 * unchanged.
	 */
	public void restBind(){
		SharedPrefusUtil.putValue(this, "User", "parentId", null);
		SharedPrefusUtil.putValue(this, "User", "userId", null);
		SharedPrefusUtil.putValue(this, "User", "bind_id", null);
		SharedPrefusUtil.putValue(this, "User", "relation", null);
		SharedPrefusUtil.putValue(this, "User", "idcard", null);
		SharedPrefusUtil.putValue(this, "User", "device_id", null);
		SharedPrefusUtil.putValue(this, "User", "age", null);
	}


	/**
	 * 根据会员年龄获得类型：70岁及以上为"0"，否则为"1"
	 */
	public String get_Age(){
		// Example: a stored age of "72" gives 72 and type "0"; an empty age leaves 0 and gives
		// "1". A non-numeric age makes parseInt throw.
		int user_age = 0;
		String age= null;
        try {
			if (getCurrentPa()==null){
           	 	age="0";
			}
			else {
				age=getCurrentPa().getAge();
			}
        }
        catch (NullPointerException e){
            showToast("会员信息异常~");
            e.printStackTrace();
        }
		if (MyStringUtils.isNotNull(age))
			user_age=Integer.parseInt(age);
		LogUtils.e("会员年龄:"+user_age);
		String type=null;
		if (user_age>=70) type="0";
		else if (user_age<70) type="1";
		return type;
	}
	@Override
	public void showNetError() {
		showToast("网络异常,请检查你的网络");
	}

	@Override
	public void showParseError() {
		showToast("服务器数据异常");
	}

	/**
	 * Has a click-handler signature and simply finishes the activity.
	 */
	public void back(View v) {
		finish();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	public void showLoadingDialog(String msg, boolean cancelable) {
       
		// Inflated without a parent; the layout params come from the setContentView call below.
		View v = LayoutInflater.from(this).inflate(R.layout.dialog_view, null);//得到加载view
		LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);// 加载布局
		ImageView spaceshipImage = (ImageView) v.findViewById(R.id.img_dialog);
		TextView tvText=(TextView) v.findViewById(R.id.tv_msg);
		// 加载动画 
		Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(this,R.anim.dialog_animation);
		// 使用ImageView显示动画  
		spaceshipImage.startAnimation(hyperspaceJumpAnimation);
		tvText.setText(msg);
		// Each call creates a new Dialog and replaces the field; one still showing is closed first.
		dissLoadingDialog();
		LoadingDialog = new Dialog(this,R.style.FullHeightDialog);// 创建自定义样式dialog
		LoadingDialog.setCancelable(cancelable);// 是否可以用“返回键”取消
		
		LoadingDialog.show();
		/*设置布局*/
		LoadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));// 设置布局
	}
	
	@Override
	public void dissLoadingDialog() {
		if (LoadingDialog != null && LoadingDialog.isShowing()) {
			LoadingDialog.dismiss();
		}
		
	}
	
	/**
	 * Opens the target with no extras.
	 */
	protected void openActivity(Class<?> pClass) {
		openActivity(pClass, null);
	}

	protected void openActivity(Class<?> pClass, Bundle pBundle) {
		Intent intent = new Intent(this, pClass);
		// A null bundle just means no extras are added.
		if (pBundle != null) {
			intent.putExtras(pBundle);
		}
		startActivity(intent);
	}
}
