/*
 * Robolectric tests for the settings screen, which is reached by the tab's title-right button: log
 * out, pay password, feedback, about and service area, cache clearing and app update. Most tests
 * log in through settings() first; the logged-out test builds the settings screen directly. The
 * three update tests share offer() and install(). offer() polls until an update NotiDialog is
 * showing and checks its text. install() accepts the offer and checks that the installer intent
 * points at the downloaded file, whose length must equal the filesize that operation 057 reports
 * for version 1.0.
 */
package com.lanlanex.enjoylivehome.account;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.paydialog.NotiDialog;
import com.lanlanex.enjoylivehome.ui.About_Activity;
import com.lanlanex.enjoylivehome.ui.Feet_Back_Activity;
import com.lanlanex.enjoylivehome.ui.Four_Tab_Activity;
import com.lanlanex.enjoylivehome.ui.Login_Activity;
import com.lanlanex.enjoylivehome.ui.MainActivity;
import com.lanlanex.enjoylivehome.ui.One_Tab_ActivityCopy;
import com.lanlanex.enjoylivehome.ui.Pay_Pwd_Activity;
import com.lanlanex.enjoylivehome.ui.Pay_Pwd_Step_Activity;
import com.lanlanex.enjoylivehome.ui.Service_Area_Activity;
import com.lanlanex.enjoylivehome.ui.Setting_Activity;
import com.nostra13.universalimageloader.utils.StorageUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J6 and J14-J19: log out, pay password, feedback, about, service area, clear the cache, update. */
public class SettingsTest extends AccountBase {

	@Test
	public void j6LogOut() {
		Intent started = login("13800138000", "123456");
		// MainActivity is built from the intent that login returned, so it is the screen expected
		// to start login again after the logout.
		MainActivity main = Robolectric.buildActivity(MainActivity.class, started).setup().get();
		Four_Tab_Activity four = Robolectric.buildActivity(Four_Tab_Activity.class).setup().get();
		clickTitleRight(four);
		final Setting_Activity setting = follow(four, Setting_Activity.class);
		assertEquals(View.VISIBLE, setting.findViewById(R.id.layout_exit).getVisibility());
		click(setting.findViewById(R.id.layout_exit));
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return setting.isFinishing();
			}
		});
		// Logging out finishes settings with result code 2 and empties the local user preferences.
		assertEquals(2, shadowOf(setting).getResultCode());
		assertTrue(user().getAll().isEmpty());
		// Delivering that result makes the tab finish; MainActivity then starts the login screen
		// and finishes as well.
		finishTo(four, setting);
		assertTrue(four.isFinishing());
		assertEquals(Login_Activity.class.getName(), waitForStarted(main).getComponent().getClassName());
		assertTrue(main.isFinishing());
	}

	/** Logged out: no exit row, and feedback asks for a login instead of sending. */
	@Test
	public void loggedOutSettings() {
		Setting_Activity setting = Robolectric.buildActivity(Setting_Activity.class).setup().get();
		assertEquals(View.GONE, setting.findViewById(R.id.layout_exit).getVisibility());
		click(setting.findViewById(R.id.ry_feetback));
		Feet_Back_Activity feedback = follow(setting, Feet_Back_Activity.class);
		// The text passes the length rule, so the only reason for the redirect is the missing
		// login; the server must record no feedback.
		text(feedback, R.id.et_content).setText("这是一条足够长的反馈内容，超过二十个字的要求。");
		click(feedback.findViewById(R.id.bt_ok));
		assertEquals(Login_Activity.class.getName(), waitForStarted(feedback).getComponent().getClassName());
		assertTrue(server.feedback().isEmpty());
	}

	@Test
	public void j14PayPassword() {
		Setting_Activity setting = settings();
		click(setting.findViewById(R.id.layout_pwd));
		Pay_Pwd_Activity check = follow(setting, Pay_Pwd_Activity.class);
		// The number entered on the check screen is passed on to the step screen as the idcard
		// extra.
		text(check, R.id.et_number).setText("150028");
		click(check.findViewById(R.id.bt_step));
		Pay_Pwd_Step_Activity step = follow(check, Pay_Pwd_Step_Activity.class);
		assertEquals("150028", step.getIntent().getStringExtra("idcard"));
		text(step, R.id.pwd_one).setText("246810");
		text(step, R.id.pwd_two).setText("246810");
		click(step.findViewById(R.id.bt_setting));
		waitForToast("新密码已设置成功,请妥善保管");
		assertTrue(step.isFinishing());
		// The server is queried with operation 113 for user 5001 with this paypassword value and
		// must answer code "1".
		assertEquals("1", server.op("operate", "113", "userid", "5001", "paypassword", "b6f24a512bcc402b1d8be93f40ccd927").get("code").getAsString());
	}

	@Test
	public void payPasswordChecks() {
		Setting_Activity setting = settings();
		click(setting.findViewById(R.id.layout_pwd));
		Pay_Pwd_Activity check = follow(setting, Pay_Pwd_Activity.class);
		click(check.findViewById(R.id.bt_step));
		assertEquals("号码不能为空~", ShadowToast.getTextOfLatestToast());
		// Five digits fail the length check before any server call; the entry must be exactly six
		// digits.
		text(check, R.id.et_number).setText("15002");
		click(check.findViewById(R.id.bt_step));
		assertEquals("号码位数不对~", ShadowToast.getTextOfLatestToast());
		text(check, R.id.et_number).setText("999999");
		click(check.findViewById(R.id.bt_step));
		// A six-digit value that matches nothing is refused by the server, so the toast is awaited
		// rather than read at once.
		waitForToast("身份验证失败,请输入手机号码或会员身份证号码的后6位");
		// 138000 is accepted because it is the last six digits of the login phone 13800138000.
		text(check, R.id.et_number).setText("138000");
		click(check.findViewById(R.id.bt_step));
		Pay_Pwd_Step_Activity step = follow(check, Pay_Pwd_Step_Activity.class);
		click(step.findViewById(R.id.bt_setting));
		assertEquals("输入不能为空~", ShadowToast.getTextOfLatestToast());
		text(step, R.id.pwd_one).setText("123456");
		text(step, R.id.pwd_two).setText("123457");
		click(step.findViewById(R.id.bt_setting));
		assertEquals("两次密码不一致~", ShadowToast.getTextOfLatestToast());
		// Matching but five-digit passwords fail the length check, which runs after the match
		// check.
		text(step, R.id.pwd_one).setText("12345");
		text(step, R.id.pwd_two).setText("12345");
		click(step.findViewById(R.id.bt_setting));
		assertEquals("密码位数不对~", ShadowToast.getTextOfLatestToast());
		// 209 answers "1" while no pay password is set.
		assertEquals("1", server.op("operate", "209", "userid", "5001").get("code").getAsString());
	}

	@Test
	public void j15Feedback() {
		Setting_Activity setting = settings();
		click(setting.findViewById(R.id.ry_feetback));
		Feet_Back_Activity feedback = follow(setting, Feet_Back_Activity.class);
		click(feedback.findViewById(R.id.bt_ok));
		assertEquals("反馈内容不能空", ShadowToast.getTextOfLatestToast());
		// Nineteen characters plus trailing spaces are rejected, so the spaces do not count toward
		// the 20-character minimum.
		text(feedback, R.id.et_content).setText("一二三四五六七八九十一二三四五六七八九   ");
		click(feedback.findViewById(R.id.bt_ok));
		assertEquals("反馈内容不能少于20个字", ShadowToast.getTextOfLatestToast());
		text(feedback, R.id.et_content).setText("一二三四五六七八九十一二三四五六七八九十");
		click(feedback.findViewById(R.id.bt_ok));
		waitForToast("反馈成功");
		assertTrue(feedback.isFinishing());
		// The server stores each feedback entry as user id, a colon, then the text.
		assertEquals(Arrays.asList("5001:一二三四五六七八九十一二三四五六七八九十"), server.feedback());
	}

	@Test
	public void j16AboutAndJ17ServiceArea() {
		Setting_Activity setting = settings();
		click(setting.findViewById(R.id.layout_about));
		About_Activity about = follow(setting, About_Activity.class);
		assertEquals("关于我们", title(about));
		assertEquals("v1.0", text(about, R.id.tv_version).getText().toString());
		// The settings screen is still live under the about screen, so a second row can be clicked
		// from it directly.
		click(setting.findViewById(R.id.layout_area));
		Service_Area_Activity area = follow(setting, Service_Area_Activity.class);
		assertEquals("服务区域", title(area));
		click(area.findViewById(R.id.header_left));
		assertTrue(area.isFinishing());
	}

	@Test
	public void j18ClearCache() throws IOException {
		// A 1536-byte file in the image loader cache shows as 1536 / 1024 = 1.50KB on the settings
		// screen.
		File cache = StorageUtils.getOwnCacheDirectory(app(), "imageloader/Cache");
		FileOutputStream out = new FileOutputStream(new File(cache, "cached-image"));
		out.write(new byte[1536]);
		out.close();
		Setting_Activity setting = settings();
		assertEquals("1.50KB", text(setting, R.id.tv_cache_size).getText().toString());
		click(setting.findViewById(R.id.layout_clear));
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		// Running the main looper forward 5 seconds lets the clearing finish while the progress
		// dialog is showing.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertFalse(new File(cache, "cached-image").exists());
		// After clearing, the size text is empty rather than zero.
		assertEquals("", text(setting, R.id.tv_cache_size).getText().toString());
	}

	@Test
	public void j19UpdateFromSettings() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Setting_Activity setting = settings();
		click(setting.findViewById(R.id.ry_version));
		install(setting, offer());
	}

	@Test
	public void updateWithoutStorage() {
		// With no storage, accepting the offer must end in an alert and must not start an
		// installer.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		Setting_Activity setting = settings();
		click(setting.findViewById(R.id.ry_version));
		click(offer().findViewById(R.id.noti_ok));
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
				return "当前设备无SD卡，数据无法下载".equals(String.valueOf(shadowOf(alert).getMessage()));
			}
		});
		assertNull(shadowOf(setting).getNextStartedActivity());
	}

	@Test
	public void j19UpdateOfferedOnHome() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		login("13800138000", "123456");
		One_Tab_ActivityCopy home = Robolectric.buildActivity(One_Tab_ActivityCopy.class).setup().get();
		NotiDialog offer = offer();
		// Declining dismisses the offer; rebuilding the home tab shows it again, so a refusal is
		// not remembered.
		click(offer.findViewById(R.id.noti_cancel));
		assertFalse(offer.isShowing());
		home = Robolectric.buildActivity(One_Tab_ActivityCopy.class).setup().get();
		install(home, offer());
	}

	/** Waits for the update offer and checks what it says. */
	private static NotiDialog offer() {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowDialog.getLatestDialog() instanceof NotiDialog && ShadowDialog.getLatestDialog().isShowing();
			}
		});
		NotiDialog offer = (NotiDialog) ShadowDialog.getLatestDialog();
		assertEquals("提示", ((android.widget.TextView) offer.findViewById(R.id.noti_title)).getText().toString());
		assertEquals("发现新版本,是否马上更新?\n版本:2.0\n版本大小:0M\n更新内容:1.新增健康数据历史图表 2.优化活动签到",
				((android.widget.TextView) offer.findViewById(R.id.noti_message)).getText().toString());
		return offer;
	}

	/** Accepts the offer and waits for the installer to be asked to open the downloaded package. */
	private void install(android.app.Activity screen, NotiDialog offer) {
		assertEquals("我要更新", ((android.widget.TextView) offer.findViewById(R.id.noti_ok)).getText().toString());
		click(offer.findViewById(R.id.noti_ok));
		Intent install = waitForStarted(screen);
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The downloaded file is expected at updateApkFile/老来乐 under external storage.
		File apk = new File(install.getData().getPath());
		assertEquals(new File(Environment.getExternalStorageDirectory(), "updateApkFile/老来乐"), apk);
		// The file must be complete: its length equals the filesize that operation 057 reports for
		// version 1.0.
		long size = server.op("operate", "057", "version", "1.0").getAsJsonObject("response").get("filesize").getAsLong();
		assertEquals(size, apk.length());
	}

	private Setting_Activity settings() {
		login("13800138000", "123456");
		Four_Tab_Activity four = Robolectric.buildActivity(Four_Tab_Activity.class).setup().get();
		clickTitleRight(four);
		return follow(four, Setting_Activity.class);
	}
}
