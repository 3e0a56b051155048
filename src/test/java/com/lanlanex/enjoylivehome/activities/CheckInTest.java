/*
 * Drives the check-in screen end to end. Each test logs in, opens activity 903's details through
 * join, and starts the screen that tap leads to, with a location fix put in a system property
 * before the screen is built. Results are checked three ways: the toast the screen shows, the
 * points saved in the User preferences, and the elder's status as op 076 reports it from the
 * server. clearLocation removes the property after every test, so no fix carries over into the
 * next one.
 */
package com.lanlanex.enjoylivehome.activities;

import android.content.Intent;

import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.ui.Activity_Sign_Activity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** J45: checking in on site, within 500 m of the activity (903 at 22.543096,114.057865). */
public class CheckInTest extends AreaTest {

	/**
	 * Runs after each test, including failing ones, because signAt always leaves the property set.
	 */
	@After
	public void clearLocation() {
		System.clearProperty("enjoylivehome.location");
	}

	@Test
	public void checkInOnSite() {
		login("13800138000", "123456");
		// The fix is a few metres from the activity's point, well inside the 500 m limit.
		Activity_Sign_Activity sign = signAt(join("903", "进行中"), "22.5431,114.0579,广东省,深圳市,福田区");
		assertEquals("活动名称:健康养生讲座", text(sign, R.id.tv_name).getText().toString());
		assertEquals("进行中", text(sign, R.id.tv_statu).getText().toString());
		click(sign.findViewById(R.id.bt_sign));
		waitForToast("签到成功,积分已送出.");
		assertEquals("410", app().getSharedPreferences("User", 0).getString("user_jifen", null));
		// The server reports status 3 after a check-in; checkInRules sees 2 before one.
		assertEquals("3", activity("1001", "903").get("userstatue").getAsString());
	}

	@Test
	public void checkInRules() {
		login("13800138000", "123456");
		Intent open = join("903", "进行中");
		// About 550 m north of the activity: refused; about 450 m north: accepted.
		click(signAt(open, "22.548046,114.057865,广东省,深圳市,福田区").findViewById(R.id.bt_sign));
		assertEquals("你的位置有误,请到活动现场签到", ShadowToast.getTextOfLatestToast());
		// The refused tap leaves the server's status at 2, not the 3 that a check-in sets.
		assertEquals("2", activity("1001", "903").get("userstatue").getAsString());
		// 22.547146 − 22.543096 = 0.00405 degrees of latitude, about 450 m, inside the limit.
		// Reusing the same intent builds a fresh screen.
		click(signAt(open, "22.547146,114.057865,广东省,深圳市,福田区").findViewById(R.id.bt_sign));
		waitForToast("签到成功,积分已送出.");

		// A second check-in by the same member, on a fresh join, is refused as a repeat.
		click(signAt(join("903", "进行中"), "22.5431,114.0579,广东省,深圳市,福田区").findViewById(R.id.bt_sign));
		assertEquals("你已签到成功,请勿重复签到", ShadowToast.getTextOfLatestToast());
		// With parentId switched to 1002, the next check-in is for an elder the server has not
		// enrolled in 903.
		app().getSharedPreferences("User", 0).edit().putLong("parentId", 1002).commit();
		click(signAt(join("903", "进行中"), "22.5431,114.0579,广东省,深圳市,福田区").findViewById(R.id.bt_sign));
		assertEquals("你未报名参加此次活动,不能签到", ShadowToast.getTextOfLatestToast());

		// A fix with only two fields carries no address, so the screen reports a failed location
		// and signAt does not wait for the address text.
		Activity_Sign_Activity sign = signAt(open, "22.5431,114.0579");
		waitForToast("获取定位结果异常,定位失败");
		assertEquals("", text(sign, R.id.my_address).getText().toString());
		// Without a fix the tap is refused on the spot; no check-in goes out.
		int shown = ShadowToast.shownToastCount();
		click(sign.findViewById(R.id.bt_sign));
		// Exactly one new toast appears: the screen repeats the location error instead of sending
		// a check-in.
		assertEquals(shown + 1, ShadowToast.shownToastCount());
		assertEquals("获取定位结果异常,定位失败", ShadowToast.getTextOfLatestToast());
	}

	/** Opens the check-in screen with the location stand-in at this fix, and waits for the fix. */
	private static Activity_Sign_Activity signAt(Intent open, String location) {
		System.setProperty("enjoylivehome.location", location);
		Activity_Sign_Activity sign = follow(Activity_Sign_Activity.class, open);
		// Only fixes that carry the address fields produce the address text. indexOf > 0 also
		// requires the coordinates to come before that comma.
		if (location.indexOf(",广东省") > 0) {
			waitForText(text(sign, R.id.my_address), "我的位置：广东省深圳市福田区");
		}
		return sign;
	}
}
