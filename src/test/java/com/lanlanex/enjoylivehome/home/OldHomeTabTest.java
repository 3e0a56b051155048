/*
 * Robolectric tests for the older home tab One_Tab_Activity. Its ListView lv_list carries the
 * banner as its single header, followed by one row per service group from the 021 reply. The open
 * helpers poll until that header and at least one group row exist, and header fetches the header
 * view through the HeaderViewListAdapter so its banner dots can be counted. dialogSaying finds a
 * showing dialog by the start of its message, which the update tests use to reach the new-version
 * offer and the download flow it starts. External storage state is set through ShadowEnvironment
 * before the activity opens.
 */
package com.lanlanex.enjoylivehome.home;

import com.lanlanex.enjoylivehome.AppTest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.acache.ACache;
import com.lanlanex.enjoylivehome.bean.Service;
import com.lanlanex.enjoylivehome.ui.First_Order_Activity;
import com.lanlanex.enjoylivehome.ui.One_Tab_Activity;
import com.lanlanex.enjoylivehome.ui.Order_Msg_Activity;
import com.lanlanex.enjoylivehome.ui.Parent_Health_Activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** U1: the old home tab One_Tab_Activity. */
public class OldHomeTabTest extends AppTest {

	private static One_Tab_Activity open() {
		return open(Robolectric.buildActivity(One_Tab_Activity.class).setup());
	}

	/**
	 * Waits for exactly one header and more than one item in the list, which means the header plus
	 * at least one group. The overload that takes a controller lets a caller keep the controller
	 * for later lifecycle calls.
	 */
	private static One_Tab_Activity open(ActivityController<One_Tab_Activity> controller) {
		final One_Tab_Activity home = controller.get();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				ListView list = (ListView) home.findViewById(R.id.lv_list);
				return list.getHeaderViewsCount() == 1 && list.getCount() > 1;
			}
		});
		return home;
	}

	private static View header(ListView list) {
		// For a header position, HeaderViewListAdapter returns the header view itself rather than
		// building a new one. Comparing two results by identity therefore detects when the header
		// has been replaced.
		return ((HeaderViewListAdapter) list.getAdapter()).getView(0, null, list);
	}

	/**
	 * Returns the first dialog that is still showing and whose noti_message text starts with the
	 * prefix, or null if there is none. Dialogs without that view are skipped.
	 */
	private static Dialog dialogSaying(String start) {
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			TextView message = (TextView) d.findViewById(R.id.noti_message);
			if (d.isShowing() && message != null && message.getText().toString().startsWith(start)) {
				return d;
			}
		}
		return null;
	}

	@Test
	public void oldHomeTab() {
		login("13800138000", "123456");
		final One_Tab_Activity home = open();
		final ListView list = (ListView) home.findViewById(R.id.lv_list);
		JsonArray groups = server.op("operate", "021", "server_id", "").getAsJsonArray("response");
		// The list has one item more than the 021 reply has groups, because position 0 is the
		// banner header.
		assertEquals(groups.size() + 1, list.getCount());
		JsonObject first = groups.get(0).getAsJsonObject();
		// Position 1 is the first group, since position 0 is the header.
		View row = list.getAdapter().getView(1, null, list);
		assertEquals(first.get("group_name").getAsString(), ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
		ViewGroup services = (ViewGroup) row.findViewById(R.id.ly_content);
		assertEquals(first.getAsJsonArray("services").size(), services.getChildCount());
		// The group reply must be cached under home_datas.
		assertTrue(ACache.get(home).getAsString("home_datas").contains(first.get("group_name").getAsString()));
		assertEquals(server.op("operate", "072").getAsJsonArray("response").size(),
				((ViewGroup) header(list).findViewById(R.id.viewGroup)).getChildCount());

		// A service opens the order form for the current elder.
		click(services.getChildAt(0));
		// The order form must receive the tapped Service as a serializable extra, with the name of
		// the group's first service.
		Intent order = waitForStarted(home);
		assertEquals(First_Order_Activity.class.getName(), order.getComponent().getClassName());
		assertEquals(first.getAsJsonArray("services").get(0).getAsJsonObject().get("service_name").getAsString(),
				((Service) order.getSerializableExtra("service")).getService_name());

		// Every entry of the message popup opens the order list; the elder's name opens the care page.
		shadowOf(Looper.getMainLooper()).idle();
		click(home.findViewById(R.id.tv_msg));
		// The message popup is reached through the application shadow's latest popup window, and
		// clicking an entry must dismiss it.
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		click(popup.getContentView().findViewById(R.id.ly_ing));
		assertEquals(Order_Msg_Activity.class.getName(), waitForStarted(home).getComponent().getClassName());
		assertFalse(popup.isShowing());
		shadowOf(Looper.getMainLooper()).idle();
		click(home.findViewById(R.id.user_city));
		assertEquals(Parent_Health_Activity.class.getName(), waitForStarted(home).getComponent().getClassName());

		// Pull down far enough: after 2.5 s the banner and groups load again.
		final View before = header(list);
		View root = home.findViewById(R.id.refresh_root);
		// The gesture presses at y 10, moves to 80 and then to 600, and releases there, a pull of
		// 590 px in 30 ms of event time. Releasing after that distance must switch the tips text
		// to the refreshing state.
		long t = SystemClock.uptimeMillis();
		root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
		root.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 50, 80, 0));
		root.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 50, 600, 0));
		root.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 50, 600, 0));
		assertEquals("正在刷新...", text(home, R.id.pull_down_tips).getText().toString());
		// After 2.5 s of looper time the refresh delay has passed, and the time label must carry
		// the last-refresh prefix.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
		assertTrue(text(home, R.id.pull_down_time).getText().toString().startsWith("上次刷新时间:"));
		// The reload is asynchronous, so the test waits until a different header view instance
		// sits at position 0.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list.getHeaderViewsCount() == 1 && header(list) != before;
			}
		});
	}

	@Test
	public void oldHomeUpdateChecksTheDownloadedPackage() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		final One_Tab_Activity home = open();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return dialogSaying("发现新版本,是否马上更新?\n版本:2.0") != null;
			}
		});
		click(dialogSaying("发现新版本").findViewById(R.id.noti_ok));
		// The progress bar lives in the latest AlertDialog, which the download shows after the
		// offer is accepted.
		final ProgressBar bar = (ProgressBar) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.pb_update_progress);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// The bar turning INVISIBLE is taken as the end of the download.
				return bar.getVisibility() == View.INVISIBLE;
			}
		});
		// The served package is not this app signed as this app, so it is deleted, not installed.
		File dir = new File(Environment.getExternalStorageDirectory(), "updateApkFile");
		// The download folder must exist, the package file named 老来乐 must be gone, and no install
		// activity may have started.
		assertTrue(dir.isDirectory());
		assertFalse(new File(dir, "老来乐").exists());
		assertNull(shadowOf(home).getNextStartedActivity());
	}

	@Test
	public void oldHomeUpdateWithoutSdCard() {
		// With storage removed, accepting the offer must lead to an alert that says there is no SD
		// card, instead of a download.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		open();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return dialogSaying("发现新版本") != null;
			}
		});
		click(dialogSaying("发现新版本").findViewById(R.id.noti_ok));
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// The latest AlertDialog can still be null before the click has been handled, so
				// the null check comes first.
				return ShadowAlertDialog.getLatestAlertDialog() != null && "当前设备无SD卡，数据无法下载".equals(
						shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
			}
		});
	}

	/** A banner reply without images builds no page; the services still list. */
	@Test
	public void oldHomeBannerWithoutImages() {
		server.clearBanner();
		ListView list = (ListView) open().findViewById(R.id.lv_list);
		// 100 ms of looper time lets any banner work still queued run, since open waits only for
		// the group rows.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(0, ((ViewGroup) header(list).findViewById(R.id.viewGroup)).getChildCount());
	}

	/** Closing the tab stops the banner's timer. */
	@Test
	public void oldHomeBannerStopsWhenClosed() {
		ActivityController<One_Tab_Activity> controller = Robolectric.buildActivity(One_Tab_Activity.class).setup();
		// The pager is child 0 of view_pager_content inside the list header. open has already
		// waited for that header.
		ViewPager pager = (ViewPager) ((ViewGroup) header((ListView) open(controller).findViewById(R.id.lv_list))
				.findViewById(R.id.view_pager_content)).getChildAt(0);
		controller.pause().stop().destroy();
		// The page is read after destroy, and 5 s of looper time must not change it.
		int shown = pager.getCurrentItem();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
		assertEquals(shown, pager.getCurrentItem());
	}
}
