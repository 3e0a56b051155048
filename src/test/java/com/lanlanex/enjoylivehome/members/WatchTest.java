/*
 * Drives the watch screens reached from a bound member's care page through Robolectric, checking
 * what each screen shows and what the app wrote into the StubServer's device record. Most tests
 * start from carePage, tap one entry and take the launched activity with follow. They then poll
 * with waitFor or waitForToast, because map drawing and server replies arrive after the click. The
 * fence and SOS tests read back what was sent from the server's device JSON, and the static
 * helpers here give short paths into that JSON and into each screen's BaiduMap.
 */
package com.lanlanex.enjoylivehome.members;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Polygon;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.http.UrlConsts;
import com.lanlanex.enjoylivehome.paydialog.NotiDialog;
import com.lanlanex.enjoylivehome.server.StubServer;
import com.lanlanex.enjoylivehome.ui.AlarmListActivity;
import com.lanlanex.enjoylivehome.ui.Bind_List_Activity;
import com.lanlanex.enjoylivehome.ui.Bind_Sos_Activity;
import com.lanlanex.enjoylivehome.ui.ElectronicFenceNewActivity;
import com.lanlanex.enjoylivehome.ui.Loaction_History_Activity;
import com.lanlanex.enjoylivehome.ui.One_Tab_ActivityCopy;
import com.lanlanex.enjoylivehome.ui.Parent_Loaction_Activity;
import com.lanlanex.enjoylivehome.ui.PhoneSettingActivity;
import com.lanlanex.enjoylivehome.ui.WatchSettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J27–J33: the care page and the watch's location, track, fence, alarms, SOS contacts and tracking. */
public class WatchTest extends MembersBase {

	/**
	 * Every map assertion goes through this: the BaiduMap of the screen's bmapView holds the
	 * overlays and the info window the tests inspect.
	 */
	static BaiduMap map(Activity activity) {
		return ((MapView) activity.findViewById(R.id.bmapView)).getMap();
	}

	/** J27: without a member the home asks to choose one; with one the care page shows it. */
	@Test
	public void openCarePage() {
		login("13900139000", "654321");
		One_Tab_ActivityCopy home = Robolectric.buildActivity(One_Tab_ActivityCopy.class).setup().get();
		// Counting the dialogs first lets the next line take exactly the one the tap opens, even
		// if earlier dialogs are still listed.
		int shown = ShadowDialog.getShownDialogs().size();
		click(home.findViewById(R.id.user_health));
		Dialog ask = ShadowDialog.getShownDialogs().get(shown);
		assertEquals("预约需要选择绑定老人,去绑定?", ((TextView) ask.findViewById(R.id.noti_message)).getText().toString());
		click(ask.findViewById(R.id.noti_ok));
		follow(home, Bind_List_Activity.class);

		Activity care = carePage("13800138000", "123456");
		assertEquals("昵称:奶奶", text(care, R.id.tv_nick).getText().toString());
		assertEquals("设备编号:dev1001", text(care, R.id.tv_id).getText().toString());
	}

	/** J28: the watch's latest position is converted, drawn and described; leaving ends the poll. */
	@Test
	public void liveLocation() {
		Activity care = carePage("13800138000", "123456");
		click(care.findViewById(R.id.tv_location));
		final Activity loc = follow(care, Parent_Loaction_Activity.class);
		// The marker appears only once the position reply has come back, so the test polls until
		// exactly one overlay is present before reading it.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return map(loc).getOverlays().size() == 1;
			}
		});
		Marker marker = (Marker) map(loc).getOverlays().get(0);
		// The marker's position is compared to the expected converted values within 1e-5 degrees.
		assertEquals(22.566214, marker.getPosition().latitude, 1e-5);
		assertEquals(114.074083, marker.getPosition().longitude, 1e-5);
		assertEquals("奶奶", text(loc, R.id.watch_nick).getText().toString());
		// The time field carries today's date, so the expected text is built from the current day
		// rather than written as a fixed string.
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + " 10:00:00", text(loc, R.id.tv_time).getText().toString());
		assertEquals("GPS定位", text(loc, R.id.tv_style).getText().toString());
		assertEquals("在线", text(loc, R.id.tv_online).getText().toString());
		assertEquals("78", text(loc, R.id.tv_electricity).getText().toString());
		assertEquals("广东省深圳市福田区莲花山公园", text(loc, R.id.watch_address).getText().toString());
		// Clicking the marker opens the info window, whose text puts the nickname and the address
		// on two lines.
		map(loc).performMarkerClick(marker);
		View info = map(loc).getInfoWindow().getView();
		assertEquals("昵称:奶奶\n手表位置:广东省深圳市福田区莲花山公园", ((TextView) info.findViewById(R.id.loc_address)).getText().toString());

		// Left while the first poll is under way: its late replies must not reach the closed screen.
		click(care.findViewById(R.id.tv_location));
		// The activity is built by hand from the intent the care page started, so the test holds
		// its controller and can end its lifecycle while the poll is still running.
		ActivityController<Parent_Loaction_Activity> left = Robolectric.buildActivity(Parent_Loaction_Activity.class, waitForStarted(care)).setup();
		// Two seconds of main-looper time let the poll begin before the screen is finished.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		left.get().finish();
		left.pause().stop().destroy();
		// The wait is in wall-clock time rather than looper time, giving late replies two real
		// seconds after the screen is destroyed; an overlay after that would mean a reply drew on
		// the closed screen.
		final long late = System.currentTimeMillis() + 2000;
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return System.currentTimeMillis() >= late;
			}
		});
		assertTrue(map(left.get()).getOverlays().isEmpty());
	}

	/** J28's refusals: a watch that is offline and has never reported. */
	@Test
	public void liveLocationWithoutData() {
		// Changes the stub server's data for this case; the popup pick below then switches the
		// care page to the list's second entry before the location screen opens.
		server.op("operate", "137", "userid", "1002", "hardware_id", "86821900099999990001", "token", "");
		Activity care = carePage("13800138000", "123456");
		click(care.findViewById(R.id.iv_header));
		ListView pick = (ListView) shadowOf(care.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_list);
		shadowOf(pick).performItemClick(1);
		click(care.findViewById(R.id.tv_location));
		Activity loc = follow(care, Parent_Loaction_Activity.class);
		// Both toasts are awaited in this order: first the offline notice, then the report that
		// there is no position to draw.
		waitForToast("设备不在线,获取最近一条位置数据");
		waitForToast("暂时没有定位数据");
		assertTrue(map(loc).getOverlays().isEmpty());
	}

	/** Picks a day in the track screen's date picker. */
	static void pickDay(Activity track, Calendar day) {
		click(track.findViewById(R.id.tv_start));
		// Calendar months and DatePicker months both count from 0, so the fields pass across
		// without adjustment.
		DatePickerDialog picker = latest(DatePickerDialog.class);
		picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
		click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
	}

	/**
	 * Calendar.add carries across month and year ends, so one day before the first of a month
	 * gives the last day of the month before.
	 */
	static Calendar daysAgo(int days) {
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DAY_OF_MONTH, -days);
		return day;
	}

	/** J29: today's track as a line with start and end markers; another day from the date picker. */
	@Test
	public void trackOfADay() {
		Activity care = carePage("13800138000", "123456");
		click(care.findViewById(R.id.tv_history));
		final Activity track = follow(care, Loaction_History_Activity.class);
		assertEquals("奶奶", text(track, R.id.tv_nick).getText().toString());
		// The date field starts at today in yyyyMMdd form.
		assertEquals(new SimpleDateFormat("yyyyMMdd").format(new Date()), text(track, R.id.tv_start).getText().toString());
		// Three overlays mark a fully drawn day: the polyline at index 0 and the start and end
		// markers after it.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return map(track).getOverlays().size() == 3;
			}
		});
		Polyline line = (Polyline) map(track).getOverlays().get(0);
		assertEquals(5, line.getPoints().size());
		assertEquals(22.548757, line.getPoints().get(0).latitude, 1e-5);
		assertEquals(114.064412, line.getPoints().get(0).longitude, 1e-5);
		// The end marker at index 2 must sit exactly on the line's fifth and last point, hence a
		// delta of 0.
		assertEquals(line.getPoints().get(4).latitude, ((Marker) map(track).getOverlays().get(2)).getPosition().latitude, 0);

		pickDay(track, daysAgo(1));
		// Yesterday's track has two points, so polling on the line's size shows the redraw for the
		// new day has landed before the end marker is checked.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ((Polyline) map(track).getOverlays().get(0)).getPoints().size() == 2;
			}
		});
		assertEquals(114.071105, ((Marker) map(track).getOverlays().get(2)).getPosition().longitude, 1e-5);
	}

	/** J29's checks: a day without data, and a failed or garbled conversion that must not leave the screen blocked (S18). */
	@Test
	public void trackChecks() {
		Activity care = carePage("13800138000", "123456");
		click(care.findViewById(R.id.tv_history));
		final Activity track = follow(care, Loaction_History_Activity.class);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return map(track).getOverlays().size() == 3;
			}
		});
		pickDay(track, daysAgo(3));
		// Three days back the server has no track, which must give a toast instead of a drawing.
		waitForToast("当天数据为空");

		// No answer, then a page that is not JSON.
		for (String conversion : new String[] {"http://127.0.0.1:1/", server.url() + "/EnjoyLiveHome/"}) {
			// The conversion address is a static field of UrlConsts, so the assignment applies to
			// the pick that follows.
			UrlConsts.BAIDU_API_URL = conversion;
			final int shown = dialogsOf(track).size();
			pickDay(track, daysAgo(1));
			// The count was taken before the pick, so the busy dialog is the second new one; the
			// test then waits until it is no longer showing.
			waitFor(new Callable<Boolean>() {
				public Boolean call() {
					return dialogsOf(track).size() == shown + 2;
				}
			});
			final Dialog busy = dialogsOf(track).get(shown + 1);
			assertEquals("数据处理中", ((TextView) busy.findViewById(R.id.tv_msg)).getText().toString());
			waitFor(new Callable<Boolean>() {
				public Boolean call() {
					return !busy.isShowing();
				}
			});
		}
	}

	/**
	 * Four corners of a square 0.01 degrees on each side, listed in order around it, used as
	 * long-press points by both fence tests.
	 */
	static final LatLng[] CORNERS = {new LatLng(22.540, 114.050), new LatLng(22.540, 114.060), new LatLng(22.550, 114.060), new LatLng(22.550, 114.050)};

	static Activity fenceScreen(Activity care) {
		click(care.findViewById(R.id.tv_fence));
		return follow(care, ElectronicFenceNewActivity.class);
	}

	/**
	 * Reads the first saved fence's first ring from the device JSON; each entry is a [longitude,
	 * latitude] pair, so index 0 holds the 114.x value and index 1 the 22.x value.
	 */
	static JsonArray savedRing(StubServer server) {
		JsonObject fence = server.device("dev1001").getAsJsonObject("obj").getAsJsonArray("fences").get(0).getAsJsonObject();
		return fence.getAsJsonObject("safe_area").getAsJsonArray("coordinates").get(0).getAsJsonArray();
	}

	/** J30: four long presses, a name and the switch make a fence; it is drawn again where it was on the next visit (S6). */
	@Test
	public void electronicFence() {
		Activity care = carePage("13800138000", "123456");
		Activity fence = fenceScreen(care);
		for (LatLng corner : CORNERS) {
			map(fence).performMapLongClick(corner);
		}
		// Four presses give five overlays, the fifth being the polygon through the corners.
		assertEquals(5, map(fence).getOverlays().size());
		assertTrue(map(fence).getOverlays().get(4) instanceof Polygon);
		text(fence, R.id.et_name).setText("幸福苑");
		// After the tap the switch's label reads as on, and the reload below finds the box
		// checked.
		fence.findViewById(R.id.cb_open).performClick();
		assertEquals("打开", text(fence, R.id.cb_open).getText().toString());
		click(titleRight(fence));
		waitForToast("创建成功");
		assertTrue(fence.isFinishing());
		JsonArray ring = savedRing(server);
		// Four corners are stored as five entries, and the stored values differ from the pressed
		// ones (114.043475 against 114.050 for the first corner), so the corners are converted
		// before sending.
		assertEquals(5, ring.size());
		assertEquals(114.043475, ring.get(0).getAsJsonArray().get(0).getAsDouble(), 1e-5);
		assertEquals(22.534226, ring.get(0).getAsJsonArray().get(1).getAsDouble(), 1e-5);

		final Activity again = fenceScreen(care);
		// On the next visit the saved fence comes back as one polygon whose points match the
		// pressed corners within 1e-5, so the stored values are mapped back when loaded.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return map(again).getOverlays().size() == 1;
			}
		});
		assertEquals("幸福苑", text(again, R.id.et_name).getText().toString());
		assertTrue(((CheckBox) again.findViewById(R.id.cb_open)).isChecked());
		List<LatLng> drawn = ((Polygon) map(again).getOverlays().get(0)).getPoints();
		for (int i = 0; i < 4; i++) {
			assertEquals(CORNERS[i].latitude, drawn.get(i).latitude, 1e-5);
			assertEquals(CORNERS[i].longitude, drawn.get(i).longitude, 1e-5);
		}
	}

	/** J30's checks: nothing is sent without a name or four corners; a fifth press starts over; a retry after a failure sends the same corners (S7); corners pressed while the saved fence loads are the ones saved. */
	@Test
	public void fenceChecks() {
		Activity care = carePage("13800138000", "123456");
		Activity fence = fenceScreen(care);
		// Three corners with a name must send nothing, and neither must four corners with a blank
		// name; the one-second idle gives any request time to reach the server before its fence
		// list is checked as empty.
		for (int i = 0; i < 3; i++) {
			map(fence).performMapLongClick(CORNERS[i]);
		}
		text(fence, R.id.et_name).setText("幸福苑");
		click(titleRight(fence));
		map(fence).performMapLongClick(CORNERS[3]);
		text(fence, R.id.et_name).setText(" ");
		click(titleRight(fence));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(server.device("dev1001").getAsJsonObject("obj").getAsJsonArray("fences").isEmpty());
		// A fifth press after four corners clears the shape and starts a new one, leaving a single
		// overlay.
		map(fence).performMapLongClick(CORNERS[0]);
		assertEquals(1, map(fence).getOverlays().size());
		for (int i = 1; i < 4; i++) {
			map(fence).performMapLongClick(CORNERS[i]);
		}
		text(fence, R.id.et_name).setText("幸福苑");
		// Pointing at a port that refuses connections makes the first save fail; after the server
		// is restored the retry must send the same corners, so the first ring entry equals the one
		// from the successful test.
		UrlConsts.useServer("http://127.0.0.1:1");
		click(titleRight(fence));
		UrlConsts.useServer(server.url());
		click(titleRight(fence));
		waitForToast("创建成功");
		assertEquals(114.043475, savedRing(server).get(0).getAsJsonArray().get(0).getAsDouble(), 1e-5);

		JsonArray before = savedRing(server);
		final Activity redo = fenceScreen(care);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "幸福苑".equals(text(redo, R.id.et_name).getText().toString());
			}
		});
		// Pressing the corners in reverse order makes the new ring distinguishable from the saved
		// one.
		for (int i = 3; i >= 0; i--) {
			map(redo).performMapLongClick(CORNERS[i]);
		}
		// One second of wall time lets the saved fence finish loading after the presses; the
		// swapped first and fourth entries below show that the pressed corners were saved and the
		// loaded fence did not replace them.
		final long loaded = System.currentTimeMillis() + 1000;
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return System.currentTimeMillis() >= loaded;
			}
		});
		click(titleRight(redo));
		waitFinished(redo);
		JsonArray ring = savedRing(server);
		assertEquals(5, ring.size());
		assertEquals(before.get(3), ring.get(0));
		assertEquals(before.get(0), ring.get(3));
	}

	/** J31: the watch's SOS alarms, newest first, with place and local time. */
	@Test
	public void alarmRecords() {
		Activity care = carePage("13800138000", "123456");
		click(care.findViewById(R.id.tv_warning));
		Activity alarms = follow(care, AlarmListActivity.class);
		ListView rows = (ListView) alarms.findViewById(R.id.lv_list);
		// Row 0 is yesterday's alarm at its local time, which is how the test checks that the
		// newest alarm comes first.
		waitRows(rows, 2);
		assertEquals("广东省深圳市福田区福华路88号", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_address)).getText().toString());
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(daysAgo(1).getTime()) + " 10:05:00",
				((TextView) rows.getChildAt(0).findViewById(R.id.tv_time)).getText().toString());
		assertEquals("广东省深圳市福田区市民中心", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_address)).getText().toString());
	}

	static Activity sosScreen(Activity care) {
		click(care.findViewById(R.id.tv_onecall));
		return follow(care, Bind_Sos_Activity.class);
	}

	static JsonArray sosNumbers(StubServer server) {
		return server.device("dev1001").getAsJsonObject("obj").getAsJsonArray("sos_numbers");
	}

	/** J32: the contacts list; add one with the checks, edit one, and restrict incoming calls. */
	@Test
	public void sosContacts() {
		Activity care = carePage("13800138000", "123456");
		Activity sos = sosScreen(care);
		assertEquals("奶奶", text(sos, R.id.tv_person).getText().toString());
		ListView rows = (ListView) sos.findViewById(R.id.lv_list);
		waitRows(rows, 2);
		assertEquals("社区服务中心", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());

		click(titleRight(sos));
		Activity add = follow(sos, PhoneSettingActivity.class);
		// Saving is refused in order: first for the empty name, then, once a name is typed, for
		// the empty phone number.
		click(add.findViewById(R.id.bt_save));
		waitForToast("名字不能为空");
		text(add, R.id.et_name).setText("小李");
		click(add.findViewById(R.id.bt_save));
		waitForToast("手机号码不能为空");
		text(add, R.id.et_phone).setText("13600136000");
		// Checking cb_sos is what sets the stored contact's dial_flag.
		add.findViewById(R.id.cb_sos).performClick();
		click(add.findViewById(R.id.bt_save));
		waitForToast("设定成功");
		// Passes the add screen's result back to the contact list, which must then show a third
		// row.
		giveBack(sos, add);
		waitRows(rows, 3);
		JsonObject third = sosNumbers(server).get(2).getAsJsonObject();
		assertEquals("小李", third.get("name").getAsString());
		assertTrue(third.get("dial_flag").getAsBoolean());

		// Tapping an existing row opens the same settings screen filled with that contact, and the
		// changed number must replace entry 0 on the server.
		shadowOf(rows).performItemClick(0);
		Activity edit = follow(sos, PhoneSettingActivity.class);
		assertEquals("乐乐", text(edit, R.id.et_name).getText().toString());
		text(edit, R.id.et_phone).setText("13800138001");
		click(edit.findViewById(R.id.bt_save));
		waitFinished(edit);
		assertEquals("13800138001", sosNumbers(server).get(0).getAsJsonObject().get("num").getAsString());

		// The screen's switch writes the device's incoming_restriction flag, which the test polls
		// until it is true.
		sos.findViewById(R.id.cb_open).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return server.device("dev1001").getAsJsonObject("obj").get("incoming_restriction").getAsBoolean();
			}
		});
	}

	/** J32's checks: delete through the swipe menu, a new contact takes a free slot (S10). */
	@Test
	public void sosChecks() {
		Activity care = carePage("13800138000", "123456");
		final Activity sos = sosScreen(care);
		ListView rows = (ListView) sos.findViewById(R.id.lv_list);
		waitRows(rows, 2);
		// Each row's second child is its swipe menu, and that menu's first child opens the delete
		// confirmation.
		ViewGroup menu = (ViewGroup) ((ViewGroup) rows.getChildAt(0)).getChildAt(1);
		click(menu.getChildAt(0));
		Dialog ask = latest(NotiDialog.class);
		assertEquals("你正在删除手表通讯录号码", ((TextView) ask.findViewById(R.id.noti_message)).getText().toString());
		click(ask.findViewById(R.id.noti_ok));
		waitForToast("删除成功");
		waitRows(rows, 1);

		click(titleRight(sos));
		Activity add = follow(sos, PhoneSettingActivity.class);
		text(add, R.id.et_name).setText("小李");
		text(add, R.id.et_phone).setText("13600136000");
		click(add.findViewById(R.id.bt_save));
		waitForToast("设定成功");
		// After the first contact is deleted, the new one is stored at index 0 while the remaining
		// contact stays at index 1.
		assertEquals("社区服务中心", sosNumbers(server).get(1).getAsJsonObject().get("name").getAsString());
		assertEquals("小李", sosNumbers(server).get(0).getAsJsonObject().get("name").getAsString());
	}

	/** J33: the tracking switch shows and changes the watch's setting. */
	@Test
	public void trackingSwitch() {
		Activity care = carePage("13800138000", "123456");
		click(titleRight(care));
		final Activity setting = follow(care, WatchSettingActivity.class);
		final CheckBox box = (CheckBox) setting.findViewById(R.id.cb_check);
		// The box must first come up checked from the device's setting; the tap must then turn
		// track_enable off on the server.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return box.isChecked();
			}
		});
		box.performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return !server.device("dev1001").getAsJsonObject("obj").get("track_enable").getAsBoolean();
			}
		});
	}
}
