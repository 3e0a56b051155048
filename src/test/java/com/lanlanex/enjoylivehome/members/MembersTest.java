/*
 * Tests for binding and managing members and their watches. They drive the screens the app starts
 * through the MembersBase helpers. bindList and carePage log in and open a screen, follow builds
 * the activity a click started, and giveBack delivers a finished child's result to its parent
 * through receiveResult. Account 13800138000 starts with two members, 奶奶 with watch dev1001 and
 * then 爸爸 without one, while 13900139000 starts with none. Server state is checked through the 139
 * reply for userid 5001, the first account, and the current member is read from the User
 * preferences with pref.
 */
package com.lanlanex.enjoylivehome.members;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.hardware.Camera;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.acache.ACache;
import com.lanlanex.enjoylivehome.app.MyApplication;
import com.lanlanex.enjoylivehome.ui.ActivityJoinMember;
import com.lanlanex.enjoylivehome.ui.Add_Acount_Activity;
import com.lanlanex.enjoylivehome.ui.Bind_Watch_Activity;
import com.lanlanex.enjoylivehome.zxing.MipcaActivityCapture;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J20–J26: bound members, joining, removing, switching and their watches. */
public class MembersTest extends MembersBase {

	/** J20: the list shows the user's members with the current one ticked; tapping a row makes it current. */
	@Test
	public void listAndChooseCurrent() {
		Activity list = bindList("13800138000", "123456");
		ListView rows = (ListView) list.findViewById(R.id.lv_acount);
		// Two rows are shown, and row 0 is ticked as the current member. The bind_datas cache
		// holds the list.
		waitRows(rows, 2);
		assertEquals(0, rows.getCheckedItemPosition());
		assertTrue(ACache.get(list).getAsString("bind_datas").contains("爸爸"));

		// Choosing row 1 makes 爸爸 current. parentId becomes 1002 and device_id becomes empty,
		// because that member has no watch.
		rows.performItemClick(rows.getChildAt(1), 1, 0);
		assertEquals("1002", pref("parentId"));
		assertEquals("爸爸", pref("relation"));
		assertEquals("", pref("device_id"));

		// Tapping a row's name opens a popup with that member's nickname, member number and watch
		// number.
		click(rows.getChildAt(0).findViewById(R.id.tv_name));
		PopupWindow pop = shadowOf(list.getApplication()).getLatestPopupWindow();
		View v = pop.getContentView();
		assertEquals("会员昵称:奶奶", ((TextView) v.findViewById(R.id.tv_name)).getText().toString());
		assertEquals("会员编号:1001", ((TextView) v.findViewById(R.id.tv_number)).getText().toString());
		assertEquals("手表编号:dev1001", ((TextView) v.findViewById(R.id.tv_watch)).getText().toString());
	}

	/** J21: bind a member by nickname and ID card; the first member becomes the current one (S4). */
	@Test
	public void bindByIdCard() {
		Activity list = bindList("13900139000", "654321");
		ListView rows = (ListView) list.findViewById(R.id.lv_acount);
		// Waiting for zero rows confirms that this account starts with no members before one is
		// added.
		waitRows(rows, 0);
		click(titleRight(list));
		Activity add = follow(list, Add_Acount_Activity.class);
		// The checks run in a fixed order: nickname, then ID number, then whether the server knows
		// the number. The ID ending 047 is not a member on the server, while the one ending 046
		// is.
		click(add.findViewById(R.id.bt_bind));
		waitForToast("请设置会员昵称");
		text(add, R.id.et_nick).setText("外婆");
		click(add.findViewById(R.id.bt_bind));
		waitForToast("请输入会员身份证号码");
		text(add, R.id.et_number).setText("440304194811110047");
		click(add.findViewById(R.id.bt_bind));
		waitForToast("该身份证号码尚未加入会员");
		text(add, R.id.et_number).setText("440304194811110046");
		click(add.findViewById(R.id.bt_bind));
		waitForToast("绑定成功");
		assertTrue(add.isFinishing());
		// The add screen finishes itself on success. Passing its result back makes the list reload
		// with the new member, who becomes current as the first member, with parentId 1003.
		giveBack(list, add);
		waitRows(rows, 1);
		assertEquals("外婆", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
		assertEquals("1003", pref("parentId"));
		assertEquals("外婆", pref("relation"));
	}

	/** J22: join as a member; the new member number shows, and leaving brings it into the list. */
	@Test
	public void joinAsMember() {
		Activity list = bindList("13900139000", "654321");
		click(titleRight(list));
		Activity add = follow(list, Add_Acount_Activity.class);
		click(add.findViewById(R.id.tv_join));
		Activity join = follow(add, ActivityJoinMember.class);
		// The join checks run in order: name, phone, ID number, then whether the ID is already a
		// member. The ID ending 046 was registered by the previous case's data, so it is rejected.
		click(join.findViewById(R.id.bt_bind));
		waitForToast("用户姓名不能为空");
		text(join, R.id.et_name).setText("赵大山");
		click(join.findViewById(R.id.bt_bind));
		waitForToast("联系方式不能为空");
		text(join, R.id.et_phone).setText("13700137009");
		click(join.findViewById(R.id.bt_bind));
		waitForToast("身份证号码不能为空");
		text(join, R.id.et_number).setText("440304194811110046");
		click(join.findViewById(R.id.bt_bind));
		waitForToast("该身份证号码已加入会员");
		// The layout holding the new member number stays hidden until joining succeeds.
		assertEquals(View.GONE, join.findViewById(R.id.ly_layout).getVisibility());
		text(join, R.id.et_number).setText("440304195001010012");
		click(join.findViewById(R.id.bt_bind));
		waitForToast("你已成功加入老来乐会员,可以购买各类服务.");
		assertEquals(View.VISIBLE, join.findViewById(R.id.ly_layout).getVisibility());
		// The member number shown after joining must end up as the current parentId.
		String number = text(join, R.id.tv_code).getText().toString();
		// Back finishes the join screen. Handing its result to the add screen must make that
		// screen finish too, and its own result then reloads the list.
		join.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		giveBack(add, join);
		assertTrue(add.isFinishing());
		giveBack(list, add);
		ListView rows = (ListView) list.findViewById(R.id.lv_acount);
		waitRows(rows, 1);
		assertEquals("赵大山", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
		assertEquals(number, pref("parentId"));
	}

	/** J23: remove a member after confirming; removing the current one makes the next current. */
	@Test
	public void removeMember() {
		Activity list = bindList("13800138000", "123456");
		ListView rows = (ListView) list.findViewById(R.id.lv_acount);
		waitRows(rows, 2);
		click(rows.getChildAt(0).findViewById(R.id.iv_del));
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定删除会员吗？", shadowOf(confirm).getMessage().toString());
		// Cancelling the confirmation must leave both members on the server.
		click(confirm.getButton(DialogInterface.BUTTON_NEGATIVE));
		assertEquals(2, server.op("operate", "139", "userid", "5001").getAsJsonArray("response").size());
		click(rows.getChildAt(0).findViewById(R.id.iv_del));
		// Confirming removes the current member 奶奶, so 爸爸 becomes current with parentId 1002 and
		// the server keeps one member.
		click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
		waitRows(rows, 1);
		assertEquals("爸爸", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
		assertEquals("1002", pref("parentId"));
		assertEquals(1, server.op("operate", "139", "userid", "5001").getAsJsonArray("response").size());
	}

	/** J24 and J25 by QR code: switch to a member without a watch on the care page, scan the watch and bind it. */
	@Test
	public void switchMemberAndScanWatch() throws Exception {
		Activity care = carePage("13800138000", "123456");
		assertEquals("昵称:奶奶", text(care, R.id.tv_nick).getText().toString());
		// The avatar opens a popup member picker, and choosing item 1 switches the care page to
		// 爸爸, who has no device.
		click(care.findViewById(R.id.iv_header));
		ListView pick = (ListView) shadowOf(care.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_list);
		shadowOf(pick).performItemClick(1);
		assertEquals("昵称:爸爸", text(care, R.id.tv_nick).getText().toString());
		assertEquals("设备编号:未绑定", text(care, R.id.tv_id).getText().toString());

		// Locating without a bound device shows a toast and opens the watch binding screen for
		// that member.
		click(care.findViewById(R.id.tv_location));
		waitForToast("请先绑定设备");
		Activity watch = follow(care, Bind_Watch_Activity.class);
		assertEquals("爸爸", text(watch, R.id.tv_nick).getText().toString());
		click(watch.findViewById(R.id.iv_scan));
		Activity scan = follow(watch, MipcaActivityCapture.class);
		// The scanner's camera is read through reflection so that a frame of its preview size can
		// be fed to it.
		Camera camera = ReflectionHelpers.getField(scan, "camera");
		Camera.Size size = camera.getParameters().getPreviewSize();
		BitMatrix qr = new QRCodeWriter().encode("86821900033538720002", BarcodeFormat.QR_CODE, size.width, size.height);
		// NV21 holds a full-size luma plane followed by a half-size interleaved chroma plane, so
		// it takes width*height*3/2 bytes; for example, 640x480 gives 460800. Filling with 128
		// gives neutral chroma, and the loop then writes luma 0 for dark QR modules and 255 for
		// light ones.
		byte[] nv21 = new byte[size.width * size.height * 3 / 2];
		Arrays.fill(nv21, (byte) 128);
		for (int y = 0; y < size.height; y++) {
			for (int x = 0; x < size.width; x++) {
				nv21[y * size.width + x] = qr.get(x, y) ? 0 : (byte) 255;
			}
		}
		// Delivering the frame through the preview callback must decode the code and finish the
		// scanner.
		shadowOf(camera).invokePreviewCallback(nv21);
		assertTrue(scan.isFinishing());
		giveBack(watch, scan);
		// The decoded text arrives in the IMEI field through the scanner's result.
		assertEquals("86821900033538720002", text(watch, R.id.et_imei).getText().toString());
		click(watch.findViewById(R.id.bt_bind));
		waitForToast("绑定成功");
		giveBack(care, watch);
		// Binding that IMEI gives device dev2001, shown on the care page and stored on the server
		// for element 1 of the reply, which is 爸爸.
		assertEquals("设备编号:dev2001", text(care, R.id.tv_id).getText().toString());
		assertEquals("dev2001", server.op("operate", "139", "userid", "5001").getAsJsonArray("response").get(1).getAsJsonObject().get("device_id").getAsString());
	}

	/** J25 by typing the IMEI from a list row, with the checks; the login's push token goes with it (S2). */
	@Test
	public void bindWatchByImei() {
		// The client id is set before login so that the login stores it as the push token. It is
		// reset in finally so later tests do not send it.
		MyApplication.clientId = "cid-5001";
		Activity list;
		try {
			list = bindList("13800138000", "123456");
		} finally {
			MyApplication.clientId = null;
		}
		assertEquals("cid-5001", pref("token"));
		ListView rows = (ListView) list.findViewById(R.id.lv_acount);
		waitRows(rows, 2);
		click(rows.getChildAt(1).findViewById(R.id.single_watch));
		Activity watch = follow(list, Bind_Watch_Activity.class);
		click(watch.findViewById(R.id.bt_bind));
		waitForToast("手表IMEI号不能为空");
		// This IMEI has 19 digits, one short of the required 20.
		text(watch, R.id.et_imei).setText("8682190003353872000");
		click(watch.findViewById(R.id.bt_bind));
		waitForToast("请输入正确的20位手表IMEI号");
		// This 20-digit IMEI is already bound to another member on the server.
		text(watch, R.id.et_imei).setText("86821900033538710001");
		click(watch.findViewById(R.id.bt_bind));
		waitForToast("该手表已被其他会员绑定");
		// The surrounding spaces are trimmed, so this IMEI is accepted.
		text(watch, R.id.et_imei).setText(" 86821900033538720002 ");
		click(watch.findViewById(R.id.bt_bind));
		waitForToast("绑定成功");
		// The watch screen returns the new device id in the id extra of its result.
		assertEquals("dev2001", shadowOf(watch).getResultIntent().getStringExtra("id"));
		giveBack(list, watch);
		// After the result is handed back, the list reloads and the cache must include the new
		// device.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ACache.get(app()).getAsString("bind_datas").contains("dev2001");
			}
		});
	}

	/** J26: unbind the watch from a list row; a member without one is told so. */
	@Test
	public void unbindWatch() {
		Activity list = bindList("13800138000", "123456");
		ListView rows = (ListView) list.findViewById(R.id.lv_acount);
		waitRows(rows, 2);
		click(rows.getChildAt(1).findViewById(R.id.single_watch));
		Activity none = follow(list, Bind_Watch_Activity.class);
		// Member 1, 爸爸, has no watch, so unbinding only shows a toast.
		click(titleRight(none));
		waitForToast("该会员未绑定设备");
		click(rows.getChildAt(0).findViewById(R.id.single_watch));
		Activity watch = follow(list, Bind_Watch_Activity.class);
		// Member 0, 奶奶, has a watch, so the title button offers unbinding.
		assertEquals("解除绑定", text(watch, R.id.header_right).getText().toString());
		click(titleRight(watch));
		// Unbinding finishes the screen asynchronously with result code 1, and the server must
		// then hold an empty device_id for member 0.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return watch.isFinishing();
			}
		});
		assertEquals(1, shadowOf(watch).getResultCode());
		assertEquals("", server.op("operate", "139", "userid", "5001").getAsJsonArray("response").get(0).getAsJsonObject().get("device_id").getAsString());
	}
}
