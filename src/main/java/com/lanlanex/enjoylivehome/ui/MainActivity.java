/*
 * Runs the app's main screen: a TabHost holding four child activities, switched by four TextView
 * tabs that change their text color and top icon when clicked. onCreate binds the tab views and
 * registers for push. It then builds the tab intents, adds the tabs and attaches the click
 * listeners, and finally loads and sizes the icons. The click listeners share currIndex, the last
 * selected tab, and the back-key handler keeps oldTime, the last back press. A MyHandler is given
 * to the application; a message with what 1 sent to it opens the login screen and finishes this
 * one.
 */
package com.lanlanex.enjoylivehome.ui;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.app.MyApplication;
import com.tencent.android.tpush.XGPushManager;

public class MainActivity extends TabActivity {
	@InjectView(R.id.tab_1)
	TextView tab_1;
	@InjectView(R.id.tab_2)
	TextView tab_2;
	@InjectView(R.id.tab_3)
	TextView tab_3;
	@InjectView(R.id.tab_4)
	TextView tab_4;
	private Intent oneTab, twoTab, threeTab, fourTab;
	private TabHost tabHost;
	private Drawable drawable_one_s;
	private Drawable drawable_one_n;
	private Drawable drawable_two_s;
	private Drawable drawable_two_n;
	private Drawable drawable_three_s;
	private Drawable drawable_three_n;
	private Drawable drawable_four_s;
	private Drawable drawable_four_n;
	private MyApplication myApplication;
	private MyHandler myHandler;
	/**
	 * Index 0 to 3 of the tab last chosen through a click listener; a click uses it to pick the
	 * single tab whose icon goes back to normal.
	 */
	private int currIndex = 0;
	/**
	 * Time in milliseconds of the last back press that showed the exit hint; starting at 0 makes
	 * the first press always show the hint.
	 */
	private long oldTime = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Must run before initTabIntent, because setListeners calls setOnClickListener on tab_1 to
		// tab_4, which are null until bound here.
		ButterKnife.inject(this);

		Context context = getApplicationContext();
		// 启动注册信鸽推送
		XGPushManager.registerPush(context);
		// Loading the icons after the listeners are attached works because the listeners read the
		// drawables only when a tab is clicked.
		initTabIntent();
		initDrawable();
		myApplication = (MyApplication) this.getApplication();
		myHandler = new MyHandler();
		myApplication.setMyHandler(myHandler);
	}

	/**
	 * 功能描述:初始化图片
	 */
	private void initDrawable() {

		// Each drawable gets bounds at its intrinsic size because setCompoundDrawables, used by
		// the click listener, draws with the bounds already set; without setBounds the icon would
		// have empty bounds and not show.
		drawable_one_s = getResources().getDrawable(
				R.drawable.tab_icon_home_highlight);
		drawable_one_s.setBounds(0, 0,
				drawable_one_s.getIntrinsicWidth(),
				drawable_one_s.getIntrinsicHeight());
		drawable_one_n = getResources().getDrawable(R.drawable.tab_icon_home);
		drawable_one_n.setBounds(0, 0,
				drawable_one_n.getIntrinsicWidth(),
				drawable_one_n.getIntrinsicHeight());
		drawable_two_s = getResources().getDrawable(R.drawable.icon_shopcar_sel);
		drawable_two_s.setBounds(0, 0,
				drawable_two_s.getIntrinsicWidth(),
				drawable_two_s.getIntrinsicHeight());
		drawable_two_n = getResources().getDrawable(R.drawable.icon_shopcar_nor);
		drawable_two_n.setBounds(0, 0,
				drawable_two_n.getIntrinsicWidth(),
				drawable_two_n.getIntrinsicHeight());
		drawable_three_s = getResources().getDrawable(
				R.drawable.tab_icon_club_highlight);
		drawable_three_s.setBounds(0, 0,
				drawable_three_s.getIntrinsicWidth(),
				drawable_three_s.getIntrinsicHeight());
		drawable_three_n = getResources()
				.getDrawable(R.drawable.tab_icon_club);
		drawable_three_n.setBounds(0, 0,
				drawable_three_n.getIntrinsicWidth(),
				drawable_three_n.getIntrinsicHeight());
		drawable_four_s = getResources().getDrawable(
				R.drawable.tab_icon_me_highlight);
		drawable_four_s.setBounds(0, 0,
				drawable_four_s.getIntrinsicWidth(),
				drawable_four_s.getIntrinsicHeight());
		drawable_four_n = getResources().getDrawable(R.drawable.tab_icon_me);
		drawable_four_n.setBounds(0, 0,
				drawable_four_n.getIntrinsicWidth(),
				drawable_four_n.getIntrinsicHeight());
	}

	/**
	 * 功能描述：初始化Intent
	 */
	private void initTabIntent() {
		oneTab = new Intent(this, One_Tab_ActivityCopy.class);
		twoTab = new Intent(this, Two_Tab_Activity.class);
		threeTab = new Intent(this, Three_Tab_FActivity.class);
		fourTab = new Intent(this, Four_Tab_Activity.class);
		setTabIntent();
		setListeners();
	}

	/**
	 * 功能描述： 初始化TabHost
	 */
	private void setTabIntent() {
		// Tags oneTab to fourTab must match the tags used in the click listener's switch. TabHost
		// shows the first added tab at start.
		tabHost = getTabHost();
		tabHost.addTab(tabHost.newTabSpec("oneTab").setContent(oneTab)
				.setIndicator("oneTab"));
		tabHost.addTab(tabHost.newTabSpec("twoTab").setContent(twoTab)
				.setIndicator("twoTab"));
		tabHost.addTab(tabHost.newTabSpec("threeTab").setContent(threeTab)
				.setIndicator("threeTab"));
		tabHost.addTab(tabHost.newTabSpec("fourTab").setContent(fourTab)
				.setIndicator("fourTab"));

	}

	/**
	 * 功能描述： 初始化Tab点击事件
	 */
	private void setListeners() {

		// The constructor argument is the tab index: 0 to 3 map to oneTab to fourTab in the
		// listener's switch.
		tab_1.setOnClickListener(new MyOnClickListener(0));
		tab_2.setOnClickListener(new MyOnClickListener(1));
		tab_3.setOnClickListener(new MyOnClickListener(2));
		tab_4.setOnClickListener(new MyOnClickListener(3));
	}

	/**
	 * Each instance serves one tab. onClick shows that tab, paints its text red and the other
	 * three black, and sets its highlight icon. It puts the normal icon back only on the previous
	 * tab given by currIndex.
	 */
	public class MyOnClickListener implements View.OnClickListener {
		private int index = 0;

		public MyOnClickListener(int i) {
			index = i;
		}

		@Override
		public void onClick(View v) {

			switch (index) {

			case 0:

				tabHost.setCurrentTabByTag("oneTab");
				tab_1.setTextColor(getResources()
						.getColor(R.color.tab_red_bg));
				tab_2.setTextColor(getResources().getColor(
						R.color.tab_black_bg));
				tab_3.setTextColor(getResources().getColor(
						R.color.tab_black_bg));
				tab_4.setTextColor(getResources().getColor(
						R.color.tab_black_bg));
				tab_1.setCompoundDrawables(null, drawable_one_s, null, null);
				// Example: with currIndex 2, clicking tab 0 sets tab_1 to drawable_one_s and tab_3
				// to drawable_three_n. Clicking the tab already selected matches no branch, so
				// only its own highlight icon is set again.
				if (currIndex == 1) {
					tab_2.setCompoundDrawables(null, drawable_two_n, null, null);
				} else if (currIndex == 2) {
					tab_3.setCompoundDrawables(null, drawable_three_n, null,
							null);
				} else if (currIndex == 3) {
					tab_4.setCompoundDrawables(null, drawable_four_n, null,
							null);
				}

				break;
			case 1:

				tabHost.setCurrentTabByTag("twoTab");
				tab_2.setTextColor(getResources()
						.getColor(R.color.tab_red_bg));
				tab_1.setTextColor(getResources().getColor(
						R.color.tab_black_bg));
				tab_3.setTextColor(getResources().getColor(
						R.color.tab_black_bg));
				tab_4.setTextColor(getResources().getColor(
						R.color.tab_black_bg));
				tab_2.setCompoundDrawables(null, drawable_two_s, null, null);
				if (currIndex == 0) {
					tab_1.setCompoundDrawables(null, drawable_one_n, null, null);
				} else if (currIndex == 2) {
					tab_3.setCompoundDrawables(null, drawable_three_n, null,
							null);
				} else if (currIndex == 3) {
					tab_4.setCompoundDrawables(null, drawable_four_n, null,
							null);
				}
				break;
			case 2:

				tabHost.setCurrentTabByTag("threeTab");
				tab_3.setTextColor(getResources()
						.getColor(R.color.tab_red_bg));
				tab_2.setTextColor(getResources().getColor(
						R.color.tab_black_bg));
				tab_1.setTextColor(getResources().getColor(
						R.color.tab_black_bg));
				tab_4.setTextColor(getResources().getColor(
						R.color.tab_black_bg));
				tab_3.setCompoundDrawables(null, drawable_three_s, null, null);
				if (currIndex == 0) {
					tab_1.setCompoundDrawables(null, drawable_one_n, null, null);
				} else if (currIndex == 1) {
					tab_2.setCompoundDrawables(null, drawable_two_n, null, null);
				} else if (currIndex == 3) {
					tab_4.setCompoundDrawables(null, drawable_four_n, null,
							null);
				}
				break;
			case 3:

				tabHost.setCurrentTabByTag("fourTab");
				tab_4.setTextColor(getResources()
						.getColor(R.color.tab_red_bg));
				tab_2.setTextColor(getResources().getColor(
						R.color.tab_black_bg));
				tab_3.setTextColor(getResources().getColor(
						R.color.tab_black_bg));
				tab_1.setTextColor(getResources().getColor(
						R.color.tab_black_bg));
				tab_4.setCompoundDrawables(null, drawable_four_s, null, null);
				if (currIndex == 0) {
					tab_1.setCompoundDrawables(null, drawable_one_n, null, null);
				} else if (currIndex == 1) {
					tab_2.setCompoundDrawables(null, drawable_two_n, null, null);
				} else if (currIndex == 2) {
					tab_3.setCompoundDrawables(null, drawable_three_n, null,
							null);
				}
				break;
			}
			// Updated after the switch so the branches above still see the previous tab.
			currIndex = index;

		}
	};

	// 在屏幕监听事件中监听按键
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only the back key's down event is handled here; other keys and events go to the default
		// dispatch.
		if (event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			// 如果两次按键时间间隔大于2000毫秒，则不退出
			long currentTime = System.currentTimeMillis();
			// Example: a press at 10000 ms stores 10000. A press at 11500 ms is 1500 ms later,
			// under 2000, so the activity finishes. A press at 13000 ms instead would show the
			// hint again and store 13000.
			if (currentTime - oldTime < 2 * 1000) {
				finish();
			} else {
				Toast.makeText(getApplicationContext(), "再按一次退出应用",
						Toast.LENGTH_SHORT).show();
				// 将当前时间赋值给oldTime
				oldTime = currentTime;
			}
			// Consuming the press in both branches keeps the default back handling from also
			// running.
			return true;
		}
		return super.dispatchKeyEvent(event);
	}

	/**
	 * 借助Handler来对activity进行跳转
	 */
	public final class MyHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Message 1 opens Login_Activity and finishes this activity; any other what value is
			// ignored.
			if (msg.what == 1) {
				Intent intent = new Intent(MainActivity.this,
						Login_Activity.class);
				startActivity(intent);
				MainActivity.this.finish();
			}
		}
	}
}
