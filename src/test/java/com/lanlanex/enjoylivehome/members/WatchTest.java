package com.lanlanex.enjoylivehome.members;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.ui.Bind_List_Activity;
import com.lanlanex.enjoylivehome.ui.One_Tab_ActivityCopy;
import com.lanlanex.enjoylivehome.ui.Parent_Loaction_Activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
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
}
