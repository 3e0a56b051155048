package com.lanlanex.enjoylivehome.members;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Looper;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Polygon;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.baidu.mapapi.map.Polyline;
import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.http.UrlConsts;
import com.lanlanex.enjoylivehome.server.StubServer;
import com.lanlanex.enjoylivehome.ui.Bind_List_Activity;
import com.lanlanex.enjoylivehome.ui.ElectronicFenceNewActivity;
import com.lanlanex.enjoylivehome.ui.Loaction_History_Activity;
import com.lanlanex.enjoylivehome.ui.One_Tab_ActivityCopy;
import com.lanlanex.enjoylivehome.ui.Parent_Loaction_Activity;

import org.junit.Test;
import org.robolectric.Robolectric;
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

	static BaiduMap map(Activity activity) {
		return ((MapView) activity.findViewById(R.id.bmapView)).getMap();
	}

	/** J27: without a member the home asks to choose one; with one the care page shows it. */
	@Test
	public void openCarePage() {
		login("13900139000", "654321");
		One_Tab_ActivityCopy home = Robolectric.buildActivity(One_Tab_ActivityCopy.class).setup().get();
		tap(home.findViewById(R.id.user_health));
		Dialog ask = ShadowDialog.getLatestDialog();
		assertEquals("预约需要选择绑定老人,去绑定?", ((TextView) ask.findViewById(R.id.noti_message)).getText().toString());
		tap(ask.findViewById(R.id.noti_ok));
		follow(home, Bind_List_Activity.class);

		Activity care = carePage("13800138000", "123456");
		assertEquals("昵称:奶奶", text(care, R.id.tv_nick).getText().toString());
		assertEquals("设备编号:dev1001", text(care, R.id.tv_id).getText().toString());
	}

	/** J28: the watch's latest position is converted, drawn and described. */
	@Test
	public void liveLocation() {
		Activity care = carePage("13800138000", "123456");
		tap(care.findViewById(R.id.tv_location));
		final Activity loc = follow(care, Parent_Loaction_Activity.class);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return map(loc).getOverlays().size() == 1;
			}
		});
		Marker marker = (Marker) map(loc).getOverlays().get(0);
		assertEquals(22.566214, marker.getPosition().latitude, 1e-5);
		assertEquals(114.074083, marker.getPosition().longitude, 1e-5);
		assertEquals("奶奶", text(loc, R.id.watch_nick).getText().toString());
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + " 10:00:00", text(loc, R.id.tv_time).getText().toString());
		assertEquals("GPS定位", text(loc, R.id.tv_style).getText().toString());
		assertEquals("在线", text(loc, R.id.tv_online).getText().toString());
		assertEquals("78", text(loc, R.id.tv_electricity).getText().toString());
		assertEquals("广东省深圳市福田区莲花山公园", text(loc, R.id.watch_address).getText().toString());
		map(loc).performMarkerClick(marker);
		View info = map(loc).getInfoWindow().getView();
		assertEquals("昵称:奶奶\n手表位置:广东省深圳市福田区莲花山公园", ((TextView) info.findViewById(R.id.loc_address)).getText().toString());
	}

	/** J28's refusals: a watch that is offline and has never reported. */
	@Test
	public void liveLocationWithoutData() {
		server.op("operate", "137", "userid", "1002", "hardware_id", "86821900099999990001", "token", "");
		Activity care = carePage("13800138000", "123456");
		tap(care.findViewById(R.id.iv_header));
		ListView pick = (ListView) shadowOf(care.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_list);
		shadowOf(pick).performItemClick(1);
		tap(care.findViewById(R.id.tv_location));
		Activity loc = follow(care, Parent_Loaction_Activity.class);
		waitForToast("设备不在线,获取最近一条位置数据");
		waitForToast("暂时没有定位数据");
		assertTrue(map(loc).getOverlays().isEmpty());
	}

	/** Picks a day in the track screen's date picker. */
	static void pickDay(Activity track, Calendar day) {
		tap(track.findViewById(R.id.tv_start));
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
		tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
	}

	static Calendar daysAgo(int days) {
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DAY_OF_MONTH, -days);
		return day;
	}

	/** J29: today's track as a line with start and end markers; another day from the date picker. */
	@Test
	public void trackOfADay() {
		Activity care = carePage("13800138000", "123456");
		tap(care.findViewById(R.id.tv_history));
		final Activity track = follow(care, Loaction_History_Activity.class);
		assertEquals("奶奶", text(track, R.id.tv_nick).getText().toString());
		assertEquals(new SimpleDateFormat("yyyyMMdd").format(new Date()), text(track, R.id.tv_start).getText().toString());
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return map(track).getOverlays().size() == 3;
			}
		});
		Polyline line = (Polyline) map(track).getOverlays().get(0);
		assertEquals(5, line.getPoints().size());
		assertEquals(22.548757, line.getPoints().get(0).latitude, 1e-5);
		assertEquals(114.064412, line.getPoints().get(0).longitude, 1e-5);
		assertEquals(line.getPoints().get(4).latitude, ((Marker) map(track).getOverlays().get(2)).getPosition().latitude, 0);

		pickDay(track, daysAgo(1));
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ((Polyline) map(track).getOverlays().get(0)).getPoints().size() == 2;
			}
		});
		assertEquals(114.071105, ((Marker) map(track).getOverlays().get(2)).getPosition().longitude, 1e-5);
	}

	/** J29's checks: a day without data, and a failed conversion that must not leave the screen blocked (S18). */
	@Test
	public void trackChecks() {
		Activity care = carePage("13800138000", "123456");
		tap(care.findViewById(R.id.tv_history));
		final Activity track = follow(care, Loaction_History_Activity.class);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return map(track).getOverlays().size() == 3;
			}
		});
		pickDay(track, daysAgo(3));
		waitForToast("当天数据为空");

		UrlConsts.BAIDU_API_URL = "http://127.0.0.1:1/";
		pickDay(track, daysAgo(1));
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return !(ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
			}
		});
		final Dialog busy = ShadowDialog.getLatestDialog();
		assertEquals("数据处理中", ((TextView) busy.findViewById(R.id.tv_msg)).getText().toString());
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return !busy.isShowing();
			}
		});
	}

	static final LatLng[] CORNERS = {new LatLng(22.540, 114.050), new LatLng(22.540, 114.060), new LatLng(22.550, 114.060), new LatLng(22.550, 114.050)};

	static Activity fenceScreen(Activity care) {
		tap(care.findViewById(R.id.tv_fence));
		return follow(care, ElectronicFenceNewActivity.class);
	}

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
		assertEquals(5, map(fence).getOverlays().size());
		assertTrue(map(fence).getOverlays().get(4) instanceof Polygon);
		text(fence, R.id.et_name).setText("幸福苑");
		fence.findViewById(R.id.cb_open).performClick();
		assertEquals("打开", text(fence, R.id.cb_open).getText().toString());
		tap(titleRight(fence));
		waitForToast("创建成功");
		assertTrue(fence.isFinishing());
		JsonArray ring = savedRing(server);
		assertEquals(5, ring.size());
		assertEquals(114.043475, ring.get(0).getAsJsonArray().get(0).getAsDouble(), 1e-5);
		assertEquals(22.534226, ring.get(0).getAsJsonArray().get(1).getAsDouble(), 1e-5);

		final Activity again = fenceScreen(care);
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

	/** J30's checks: nothing is sent without a name or four corners; a fifth press starts over; a retry after a failure sends the same corners (S7). */
	@Test
	public void fenceChecks() {
		Activity care = carePage("13800138000", "123456");
		Activity fence = fenceScreen(care);
		for (int i = 0; i < 3; i++) {
			map(fence).performMapLongClick(CORNERS[i]);
		}
		text(fence, R.id.et_name).setText("幸福苑");
		tap(titleRight(fence));
		map(fence).performMapLongClick(CORNERS[3]);
		text(fence, R.id.et_name).setText(" ");
		tap(titleRight(fence));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(server.device("dev1001").getAsJsonObject("obj").getAsJsonArray("fences").isEmpty());
		map(fence).performMapLongClick(CORNERS[0]);
		assertEquals(1, map(fence).getOverlays().size());
		for (int i = 1; i < 4; i++) {
			map(fence).performMapLongClick(CORNERS[i]);
		}
		text(fence, R.id.et_name).setText("幸福苑");
		UrlConsts.useServer("http://127.0.0.1:1");
		tap(titleRight(fence));
		UrlConsts.useServer(server.url());
		tap(titleRight(fence));
		waitForToast("创建成功");
		assertEquals(114.043475, savedRing(server).get(0).getAsJsonArray().get(0).getAsDouble(), 1e-5);
	}
}
