/*
 * Exercises the lists of ongoing activities: the list behind rb_doing in Three_Tab_FActivity, plus
 * the older Activity_List_Activity and Three_Tab_Activity screens. The pull-to-refresh lists count
 * two extra rows beyond the activities, which is why waits use sums such as 5 + 2 and data rows
 * start at position 1. pick chooses a filter by tapping a sort bar and then a row of the popup it
 * opens. pull drives a refresh with raw touch events. Changes made on the server with server.op
 * show up only after a refresh, and stopping the server exercises the failure paths.
 */
package com.lanlanex.enjoylivehome.activities;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.ui.Activity_List_Activity;
import com.lanlanex.enjoylivehome.ui.Three_Tab_Activity;
import com.lanlanex.enjoylivehome.ui.Three_Tab_FActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** J41 the ongoing activities of tab 3 with their filters; U9 and U10, the older lists of them. */
public class DoingActivityTest extends AreaTest {

	@Test
	public void filterRefreshAndOpenAnActivity() {
		login("13800138000", "123456");
		Three_Tab_FActivity tab = Robolectric.buildActivity(Three_Tab_FActivity.class).setup().get();
		tab.findViewById(R.id.rb_doing).performClick();
		// Runs queued work so the tab switch takes effect before the list is read.
		settle(0);
		ListView list = (ListView) tab.findViewById(R.id.auto_listview);
		// Five activities plus the two extra rows; row 0 is the refresh header.
		waitForRows(list, 5 + 2);
		assertEquals("户外健步", rowText(list, 1, R.id.activity_name));
		assertEquals("报名中", rowText(list, 1, R.id.tv_status));
		assertEquals("待签到", rowText(list, 3, R.id.user_status));

		// Row 1 of the time sort shows as 今天 and leaves two activities.
		pick(tab.findViewById(R.id.layout_sort_time), 1);
		assertEquals("今天", text(tab, R.id.sort_time_title).getText().toString());
		waitForRows(list, 2 + 2);
		assertEquals("文化艺术", rowText(list, 1, R.id.activity_name));
		pick(tab.findViewById(R.id.layout_sort_time), 0);
		waitForRowText(list, 1, R.id.activity_name, "户外健步");
		// The default sort's first row reorders without filtering, so the count stays at 5 + 2
		// while 文体比赛 moves to the top.
		pick(tab.findViewById(R.id.layout_sort_default), 0);
		waitForRowText(list, 1, R.id.activity_name, "文体比赛");
		assertEquals(5 + 2, list.getAdapter().getCount());
		assertEquals("报名人数:0人", rowText(list, 3, R.id.activity_person_count));

		// Changes activity 902 on the server for member 5001 and elder 1001. Row 3's 报名人数 must
		// then go from 0 to 1, and the list shows it only after a refresh.
		server.op("operate", "078", "userid", "5001", "oldman_id", "1001", "activity_id", "902", "paytype", "0");
		pull(list);
		// While the refresh request is out, a progress dialog reads 加载中.
		assertEquals("加载中", shadowOf((android.app.ProgressDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
		waitForRowText(list, 3, R.id.activity_person_count, "报名人数:1人");
		// Row 3 is activity 902, so tapping it must start that activity's details.
		shadowOf(list).performItemClick(3);
		assertEquals("902", waitForStarted(tab).getStringExtra("activity_id"));
	}

	/** A failed refresh ends with a message; a refresh left during its wait is dropped. */
	@Test
	public void refreshFailsOrIsLeft() {
		login("13800138000", "123456");
		ActivityController<Three_Tab_FActivity> tab = Robolectric.buildActivity(Three_Tab_FActivity.class).setup();
		tab.get().findViewById(R.id.rb_doing).performClick();
		settle(0);
		ListView list = (ListView) tab.get().findViewById(R.id.auto_listview);
		waitForRows(list, 5 + 2);
		// With the server stopped, the next refresh fails.
		server.stop();
		pull(list);
		waitForToast("服务器连接异常~");
		// The header reading 下拉刷新 again means the list has left its refreshing state.
		assertEquals("下拉刷新", ((TextView) list.getAdapter().getView(0, null, list)).getText().toString());

		// Left during the wait: nothing may crash, on any thread.
		final Throwable[] crash = new Throwable[1];
		// The old handler is kept so finally can restore it. Without this handler, a crash on a
		// worker thread would not reach the test.
		Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
			public void uncaughtException(Thread thread, Throwable e) {
				crash[0] = e;
			}
		});
		try {
			pull(list);
			// The screen is torn down while the refresh reply is still pending.
			tab.pause().stop().destroy();
			// Looper idling plus real-time waiting gives the late reply or its failure time to run
			// against the destroyed screen.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
			settle(2500);
		} finally {
			Thread.setDefaultUncaughtExceptionHandler(before);
		}
		assertNull(crash[0]);
	}

	@Test
	public void oldListOpensTheTappedActivity() {
		Activity_List_Activity screen = Robolectric.buildActivity(Activity_List_Activity.class).setup().get();
		ListView list = (ListView) screen.findViewById(R.id.activity_listview);
		// The old list has no extra rows, so five activities give a count of exactly 5, and
		// position 2 is the third activity.
		waitForRows(list, 5);
		assertEquals(View.VISIBLE, list.getVisibility());
		assertEquals("健康讲堂", rowText(list, 2, R.id.activity_name));
		shadowOf(list).performItemClick(2);
		assertEquals("903", waitForStarted(screen).getStringExtra("activity_id"));
	}

	@Test
	public void oldTabFiltersAndOpensTheTappedActivity() {
		Three_Tab_Activity screen = Robolectric.buildActivity(Three_Tab_Activity.class).setup().get();
		ListView list = (ListView) screen.findViewById(R.id.auto_listview);
		waitForRows(list, 5 + 2);
		// Row 2 of the time sort leaves one activity, 905.
		pick(screen.findViewById(R.id.layout_sort_time), 2);
		waitForRows(list, 1 + 2);
		shadowOf(list).performItemClick(1);
		assertEquals("905", waitForStarted(screen).getStringExtra("activity_id"));

		// A refresh that cannot reach the server says so and lets the list go.
		server.stop();
		pull(list);
		waitForToast("网络异常,请检查你的网络");
		assertEquals("下拉刷新", ((TextView) list.getAdapter().getView(0, null, list)).getText().toString());
	}

	/** Opens a sort popup and picks its row at this position. */
	private static void pick(View sort, int position) {
		click(sort);
		// The popup is the latest one the application shadow recorded; its rows live in
		// listView_paixu.
		ListView rows = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listView_paixu);
		shadowOf(rows).performItemClick(position);
	}

	/** Pulls the list down past its refresh height and lets go. */
	private static void pull(ListView list) {
		// All three events share one timestamp. The drag from y 10 to y 400 moves 390 px, which
		// must pass the list's refresh height.
		long t = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 400, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 400, 0));
	}
}
