/*
 * Robolectric tests for the profile screens. Each test logs in with the inherited login, builds
 * the tab activity and follows every started intent screen by screen. It edits a field and then
 * checks three places: the screen text, the local preferences from user(), and the server copy.
 * The server copy comes from account() through operation 001, or from addresses() through
 * operation 006 for user 5001. Saves reach the server asynchronously, so results are awaited with
 * waitFor or waitForToast before they are compared. The tests rely on the seeded account
 * 13800138000/123456 and the values it starts with.
 */
package com.lanlanex.enjoylivehome.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.bean.UserAddress;
import com.lanlanex.enjoylivehome.http.UrlConsts;
import com.lanlanex.enjoylivehome.ui.Add_Address_Activity;
import com.lanlanex.enjoylivehome.ui.Four_Tab_Activity;
import com.lanlanex.enjoylivehome.ui.Get_Address_Info_Activity;
import com.lanlanex.enjoylivehome.ui.Login_Activity;
import com.lanlanex.enjoylivehome.ui.User_Address_Activity;
import com.lanlanex.enjoylivehome.ui.User_Info_Activity;
import com.lanlanex.enjoylivehome.ui.User_Nick_Activity;
import com.lanlanex.enjoylivehome.ui.User_Sex_Activity;
import com.lanlanex.enjoylivehome.ui.User_Sign_Activity;
import com.lanlanex.enjoylivehome.wheel.WheelView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J7-J13: the "我的" tab, avatar, nickname, gender, signature, region and delivery addresses. */
public class ProfileTest extends AccountBase {

	@Test
	public void j7MyTab() {
		// Log in before building the tab so that it shows the logged-in layout; the expected
		// strings are the seeded account's values.
		login("13800138000", "123456");
		Four_Tab_Activity four = Robolectric.buildActivity(Four_Tab_Activity.class).setup().get();
		assertEquals(View.VISIBLE, four.findViewById(R.id.layout_islogin).getVisibility());
		assertEquals("乐乐", text(four, R.id.nick_name).getText().toString());
		assertEquals("400", text(four, R.id.user_jifen).getText().toString());
		assertEquals("家有一老,如有一宝", text(four, R.id.user_sign).getText().toString());
		// The member label is checked in tv_nick, separate from the nickname in nick_name; a fresh
		// account shows 尚未绑定 there instead.
		assertEquals("奶奶", text(four, R.id.tv_nick).getText().toString());
	}

	/** A new account: no member, no nickname, no gender; and the tab without a login. */
	@Test
	public void newAccountDefaults() {
		// Built with no login, the tab is expected to start the login screen and finish itself.
		Four_Tab_Activity out = Robolectric.buildActivity(Four_Tab_Activity.class).setup().get();
		assertEquals(Login_Activity.class.getName(), waitForStarted(out).getComponent().getClassName());
		assertTrue(out.isFinishing());
		// 218 runs before 002 so that lastSmsCode has a code for this phone when the registration
		// call needs it.
		server.op("operate", "218", "phone", "13700000003");
		server.op("operate", "002", "phone", "13700000003", "password", "abc123", "smscode", server.lastSmsCode("13700000003"));
		login("13700000003", "abc123");
		Four_Tab_Activity four = Robolectric.buildActivity(Four_Tab_Activity.class).setup().get();
		assertEquals("尚未绑定", text(four, R.id.tv_nick).getText().toString());
		assertEquals("昵称未设置", text(four, R.id.nick_name).getText().toString());
		click(four.findViewById(R.id.layout_person_info));
		User_Info_Activity info = follow(four, User_Info_Activity.class);
		assertEquals("未设置", text(info, R.id.tv_user_sex).getText().toString());
		click(info.findViewById(R.id.layout_user_sex));
		User_Sex_Activity sex = follow(info, User_Sex_Activity.class);
		// Index 2 of getCompoundDrawables is the right-hand drawable (left, top, right, bottom).
		// Both being null means no gender is marked yet.
		assertNull(text(sex, R.id.sex_man).getCompoundDrawables()[2]);
		assertNull(text(sex, R.id.sex_woman).getCompoundDrawables()[2]);
	}

	/**
	 * Native graphics mode gives real bitmap pixels, which the centre-colour check at the end
	 * needs.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void j8Avatar() {
		// With storage mounted the camera intent carries EXTRA_OUTPUT; the gallery test below
		// checks the opposite case.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		User_Info_Activity info = profile();
		click(info.findViewById(R.id.layout_select_pic));
		PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		// Child 0 of the popup content is the camera choice; child 1 is the gallery choice, used
		// in the next test.
		click(((ViewGroup) pop.getContentView()).getChildAt(0));
		Intent camera = shadowOf(info).getNextStartedActivity();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		shadowOf(info).receiveResult(camera, Activity.RESULT_OK, null);
		assertFalse(pop.isShowing());
		Intent crop = shadowOf(info).getNextStartedActivity();
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		assertEquals(photo, crop.getData());
		// A 360 by 360 bitmap matches the outputX that the crop intent asks for (checked at 142).
		// The red fill lets the displayed image be identified later.
		Bitmap cropped = Bitmap.createBitmap(360, 360, Bitmap.Config.ARGB_8888);
		cropped.eraseColor(Color.RED);
		shadowOf(info).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
		waitForToast("上传成功");
		// The server swaps the seeded path for a new one under upload/header/ for user 5001. The
		// preferences keep the full URL, which is REQUEST_IMG_URL followed by that path.
		String path = account().get("img_header").getAsString();
		assertTrue(path.startsWith("upload/header/5001_"));
		assertEquals(UrlConsts.REQUEST_IMG_URL + path, user().getString("user_header", null));
		final ImageView header = (ImageView) info.findViewById(R.id.pic_header);
		// The header is set asynchronously. A red centre pixel shows that the view holds the
		// uploaded crop and not the old image.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return header.getDrawable() instanceof BitmapDrawable
						&& centre(((BitmapDrawable) header.getDrawable()).getBitmap()) == Color.RED;
			}
		});
	}

	@Test
	public void avatarFromGalleryAndWithoutStorage() {
		// With no storage, the camera option has no file to write to; the app is expected to toast
		// and start no crop.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		User_Info_Activity info = profile();
		click(info.findViewById(R.id.layout_select_pic));
		click(((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(0));
		Intent camera = shadowOf(info).getNextStartedActivity();
		assertFalse(camera.hasExtra(MediaStore.EXTRA_OUTPUT));
		shadowOf(info).receiveResult(camera, Activity.RESULT_OK, null);
		assertEquals("未找到存储卡，无法存储照片！", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(info).getNextStartedActivity());
		click(info.findViewById(R.id.layout_select_pic));
		click(((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(1));
		Intent gallery = shadowOf(info).getNextStartedActivity();
		assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
		assertEquals("image/*", gallery.getType());
		// Any content uri works here; the test only checks that the same uri reaches the crop
		// intent.
		Uri picked = Uri.parse("content://media/external/images/media/7");
		shadowOf(info).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));
		Intent crop = shadowOf(info).getNextStartedActivity();
		assertEquals(picked, crop.getData());
		assertEquals(360, crop.getIntExtra("outputX", 0));
		// Cancelling the crop must upload nothing, so the server keeps the seeded header path.
		shadowOf(info).receiveResult(crop, Activity.RESULT_CANCELED, null);
		assertEquals("images/header/5001.png", account().get("img_header").getAsString());
	}

	@Test
	public void j9Nickname() {
		User_Info_Activity info = profile();
		click(info.findViewById(R.id.layout_user_nick));
		User_Nick_Activity nick = follow(info, User_Nick_Activity.class);
		assertEquals("乐乐", text(nick, R.id.et_nick).getText().toString());
		// A nickname made only of spaces counts as empty, so the input is trimmed before it is
		// checked.
		text(nick, R.id.et_nick).setText("  ");
		clickTitleRight(nick);
		assertEquals("昵称不能为空!", ShadowToast.getTextOfLatestToast());
		// The padded input is stored trimmed, as the three asserts below show for the screen, the
		// preferences and the server.
		text(nick, R.id.et_nick).setText(" 老乐 ");
		clickTitleRight(nick);
		waitForToast("修改成功");
		// finishTo delivers the nickname screen's result back to the profile, which refreshes
		// tv_nick from it.
		finishTo(info, nick);
		assertEquals("老乐", text(info, R.id.tv_nick).getText().toString());
		assertEquals("老乐", user().getString("user_nick", null));
		assertEquals("老乐", account().get("personname").getAsString());
	}

	@Test
	public void j10Gender() {
		User_Info_Activity info = profile();
		assertEquals("男", text(info, R.id.tv_user_sex).getText().toString());
		click(info.findViewById(R.id.layout_user_sex));
		User_Sex_Activity sex = follow(info, User_Sex_Activity.class);
		// The right-hand drawable marks the current gender; the seeded account is male.
		assertNotNull(text(sex, R.id.sex_man).getCompoundDrawables()[2]);
		assertNull(text(sex, R.id.sex_woman).getCompoundDrawables()[2]);
		click(sex.findViewById(R.id.sex_woman));
		waitForToast("修改成功");
		finishTo(info, sex);
		assertEquals("女", text(info, R.id.tv_user_sex).getText().toString());
		// Female is stored as "1", both locally and in the server's sex field.
		assertEquals("1", user().getString("user_sex", null));
		assertEquals("1", account().get("sex").getAsString());
	}

	@Test
	public void j11Signature() {
		User_Info_Activity info = profile();
		click(info.findViewById(R.id.layout_user_sign));
		User_Sign_Activity sign = follow(info, User_Sign_Activity.class);
		assertEquals("家有一老,如有一宝", text(sign, R.id.et_sign).getText().toString());
		// The counter shows 32 minus the text length. The seeded signature has 9 characters (4, a
		// comma, 4), so 32 - 9 = 23; empty gives 32, and 天天开心 gives 32 - 4 = 28.
		assertEquals("23", text(sign, R.id.tv_count).getText().toString());
		text(sign, R.id.et_sign).setText("");
		assertEquals("32", text(sign, R.id.tv_count).getText().toString());
		clickTitleRight(sign);
		assertEquals("签名不能为空", ShadowToast.getTextOfLatestToast());
		text(sign, R.id.et_sign).setText("天天开心");
		assertEquals("28", text(sign, R.id.tv_count).getText().toString());
		clickTitleRight(sign);
		waitForToast("修改成功");
		finishTo(info, sign);
		assertEquals("天天开心", text(info, R.id.tv_sign).getText().toString());
		assertEquals("天天开心", user().getString("user_sign", null));
		assertEquals("天天开心", account().get("selfdom_sign").getAsString());
	}

	@Test
	public void j12Region() {
		User_Info_Activity info = profile();
		click(info.findViewById(R.id.layout_user_area));
		Get_Address_Info_Activity area = follow(info, Get_Address_Info_Activity.class);
		final ListView list = (ListView) area.findViewById(R.id.city_listview);
		// Row 0 is the located-place row. Its text fills in asynchronously, so the test polls
		// until it reads 广东省-深圳市.
		final TextView located = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_address);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "广东省-深圳市".equals(located.getText().toString());
			}
		});
		// Picking a province keeps the screen open to list its cities; only picking a city
		// finishes it.
		pick(list, "江苏省");
		assertFalse(area.isFinishing());
		pick(list, "苏州市");
		// The chosen region shows at once, but the server save is confirmed only by the later
		// toast and the stored zone.
		finishTo(info, area);
		assertEquals("江苏省-苏州市", text(info, R.id.tv_area_result).getText().toString());
		waitForToast("修改成功");
		assertEquals("江苏省-苏州市", user().getString("zone", null));
		assertEquals("江苏省-苏州市", account().get("zone").getAsString());
		// A province with one city of its own name returns at once, without a city.
		click(info.findViewById(R.id.layout_user_area));
		area = follow(info, Get_Address_Info_Activity.class);
		pick((ListView) area.findViewById(R.id.city_listview), "北京市");
		finishTo(info, area);
		assertEquals("北京市", text(info, R.id.tv_area_result).getText().toString());
		// The province-only save is asynchronous, so the test polls the server zone and does not
		// assert it straight away.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "北京市".equals(account().get("zone").getAsString());
			}
		});
		// A located place comes back as one string and is saved as well.
		click(info.findViewById(R.id.layout_user_area));
		// Result code 3 with a user_location extra stands for the located-place answer;
		// waitForStarted supplies the intent that the row click started.
		shadowOf(info).receiveResult(waitForStarted(info), 3, new Intent().putExtra("user_location", "广东省-深圳市"));
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "广东省-深圳市".equals(user().getString("zone", null));
			}
		});
		assertEquals("广东省-深圳市", account().get("zone").getAsString());
	}

	@Test
	public void j13Addresses() {
		User_Info_Activity info = profile();
		click(info.findViewById(R.id.layout_user_add));
		User_Address_Activity addresses = follow(info, User_Address_Activity.class);
		final ListView list = (ListView) addresses.findViewById(R.id.address_listview);
		// The seeded account has one address, so one row is expected and the empty view is hidden.
		waitForRows(list, 1);
		assertEquals(View.GONE, addresses.findViewById(R.id.empty_view).getVisibility());
		// add
		clickTitleRight(addresses);
		Add_Address_Activity add = follow(addresses, Add_Address_Activity.class);
		text(add, R.id.et_name).setText("王五");
		text(add, R.id.et_phone).setText("13712345678");
		text(add, R.id.et_add_detail).setText("科技园1号");
		text(add, R.id.et_post_code).setText("518000");
		click(add.findViewById(R.id.et_area));
		Dialog cities = ShadowDialog.getLatestDialog();
		((WheelView) cities.findViewById(R.id.city_picker_province)).setCurrentItem(4);
		click(cities.findViewById(R.id.city_picker_ok));
		assertFalse(cities.isShowing());
		assertEquals("广东省-广州市-越秀区", text(add, R.id.et_area).getText().toString());
		clickTitleRight(add);
		waitForToast("添加成功");
		finishTo(addresses, add);
		waitForRows(list, 2);
		JsonObject added = addresses().get(1).getAsJsonObject();
		assertEquals("王五", added.get("receiver").getAsString());
		// The server zone joins the area parts without the hyphens shown in et_area.
		assertEquals("广东省广州市越秀区", added.get("zone").getAsString());
		// edit the new row
		list.performItemClick(null, 1, 1);
		Add_Address_Activity edit = follow(addresses, Add_Address_Activity.class);
		assertEquals("科技园1号", text(edit, R.id.et_add_detail).getText().toString());
		text(edit, R.id.et_name).setText("王六");
		clickTitleRight(edit);
		waitForToast("修改成功");
		finishTo(addresses, edit);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "王六".equals(((UserAddress) list.getItemAtPosition(1)).getReceiver());
			}
		});
		// delete the first row by its swipe menu
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 800);
		ViewGroup row = (ViewGroup) list.getChildAt(0);
		swipeLeft(list, row);
		// A positive scrollX shows that the row slid left to reveal its menu.
		assertTrue(row.getScrollX() > 0);
		// Child 1 of the row is the swipe menu, and its child 0 is the delete item.
		click(((ViewGroup) row.getChildAt(1)).getChildAt(0));
		waitForToast("删除成功");
		// Only the edited row is left, which shows that the delete removed the seeded first row on
		// screen and on the server.
		assertEquals(1, list.getCount());
		assertEquals("王六", ((UserAddress) list.getItemAtPosition(0)).getReceiver());
		assertEquals(1, addresses().size());
	}

	@Test
	public void addressChecks() {
		User_Info_Activity info = profile();
		click(info.findViewById(R.id.layout_user_add));
		User_Address_Activity addresses = follow(info, User_Address_Activity.class);
		clickTitleRight(addresses);
		Add_Address_Activity add = follow(addresses, Add_Address_Activity.class);
		// The toasts are listed in the order the save button checks the fields; the area has no
		// text field, so toasts has one more entry than fields.
		String[] toasts = {"請輸入收貨人姓名", "請輸入詳細街道地址", "請輸入手機號碼", "請輸入邮编", "請选择地区"};
		int[] fields = {R.id.et_name, R.id.et_add_detail, R.id.et_phone, R.id.et_post_code};
		// Each pass clicks save, expects the next missing-field toast, then fills that field with
		// "1" so the following check is reached. For example, i = 0 gets the name toast and fills
		// et_name; at i = 4 the area toast appears and nothing is filled.
		for (int i = 0; i < toasts.length; i++) {
			clickTitleRight(add);
			assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
			if (i < fields.length) {
				text(add, fields[i]).setText("1");
			}
		}
		click(add.findViewById(R.id.et_area));
		// Cancelling the city picker must close it and leave et_area empty.
		click(ShadowDialog.getLatestDialog().findViewById(R.id.city_picker_cancel));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("", text(add, R.id.et_area).getText().toString());
		// Going back finishes with no result intent, so the address list on the server still has
		// only the seeded entry.
		click(add.findViewById(R.id.header_left));
		assertTrue(add.isFinishing());
		assertNull(shadowOf(add).getResultIntent());
		assertEquals(1, addresses().size());
	}

	/** Logs in as 5001 and opens 个人资料 from the "我的" tab. */
	private User_Info_Activity profile() {
		login("13800138000", "123456");
		Four_Tab_Activity four = Robolectric.buildActivity(Four_Tab_Activity.class).setup().get();
		click(four.findViewById(R.id.layout_person_info));
		return follow(four, User_Info_Activity.class);
	}

	/** The account as the server holds it (001's reply). */
	private JsonObject account() {
		// Logging in again through 001 returns the current server record, so each call reflects
		// the latest saves.
		return server.op("operate", "001", "phone", "13800138000", "password", "123456").getAsJsonObject("response");
	}

	private JsonArray addresses() {
		// Operation 006 lists the server's addresses for user 5001 as a JSON array.
		return server.op("operate", "006", "userid", "5001").getAsJsonArray("response");
	}

	/** Taps the list row that shows this name. */
	private static void pick(ListView list, String name) {
		// Items are compared with equals against the name, so this expects an adapter whose items
		// are plain strings.
		for (int i = 0; i < list.getCount(); i++) {
			if (name.equals(list.getItemAtPosition(i))) {
				list.performItemClick(null, i, i);
				return;
			}
		}
		// If no row matches, the test fails with the missing name and does not click a wrong row.
		throw new AssertionError("no row " + name);
	}

	/**
	 * Rows are loaded asynchronously, so the test polls the adapter count until it equals the
	 * expected number.
	 */
	private static void waitForRows(final ListView list, final int rows) {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list.getCount() == rows;
			}
		});
	}

	private static void swipeLeft(ListView list, View row) {
		// One gesture from x 300 to x 100 along the row's vertical middle: a 200-pixel leftward
		// drag. All three events share the same down time, with the move and up events 50 ms and
		// 60 ms later.
		long t = SystemClock.uptimeMillis();
		float y = row.getTop() + row.getHeight() / 2f;
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 100, y, 0));
	}

	private static int centre(Bitmap bitmap) {
		// Reads the pixel at half the width and half the height; for the 360-pixel crop that is
		// (180, 180).
		return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
	}
}
