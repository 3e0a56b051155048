/*
 * Robolectric tests for an activity's detail screen and its sign-up form. They cover who is shown
 * as signed up, the join button in each state, paying from the balance and paying by WeChat. The
 * balance sits under "gold" in the "User" preferences. Server state is read back through
 * activity(oldman id, activity id) and changed with server operations. The WeChat test sends a
 * cancelled payment first, then marks the order paid on the server, and uses pause and resume to
 * make the pay screen check its status again.
 */
package com.lanlanex.enjoylivehome.activities;

import android.content.Intent;
import android.widget.Button;
import android.widget.ListView;

import com.lanlanex.enjoylivehome.PayActivity;
import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.response.WxOrderResponse;
import com.lanlanex.enjoylivehome.ui.Activity_Detail_Activity;
import com.lanlanex.enjoylivehome.ui.Activity_Msg_Activity;
import com.lanlanex.enjoylivehome.ui.Activity_Sign_Activity;
import com.lanlanex.enjoylivehome.ui.Login_Activity;
import com.lanlanex.enjoylivehome.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J42 an activity's details and sign-ups; J43 signing up paid from the balance; J44 paid by WeChat. */
public class ActivityJoinTest extends AreaTest {

	@Test
	public void detailsShowTheActivityAndWhoSignedUp() {
		login("13800138000", "123456");
		Activity_Detail_Activity detail = details("903", "进行中");
		assertEquals("健康讲堂", text(detail, R.id.activity_name).getText().toString());
		assertEquals("1人已报名", text(detail, R.id.tv_sign_count).getText().toString());
		assertEquals("颐年服务中心", text(detail, R.id.tv_organization).getText().toString());
		// The list of people signed up loads asynchronously, so its count label is awaited before
		// the adapter is checked.
		waitForText(text(detail, R.id.tv_count), "1人");
		assertEquals(1, ((ListView) detail.findViewById(R.id.apply_user_listview)).getAdapter().getCount());
		click(detail.findViewById(R.id.bt_join));
		Intent sign = waitForStarted(detail);
		assertEquals(Activity_Sign_Activity.class.getName(), sign.getComponent().getClassName());
		assertEquals("903", sign.getStringExtra("activity_id"));
	}

	@Test
	public void joinButtonBranches() {
		// One detail screen is reused across logins: logged out it starts login; with an account
		// that has no bound member it toasts.
		Activity_Detail_Activity detail = details("901", "预约报名");
		click(detail.findViewById(R.id.bt_join));
		assertEquals(Login_Activity.class.getName(), waitForStarted(detail).getComponent().getClassName());
		login("13900139000", "654321");
		click(detail.findViewById(R.id.bt_join));
		waitForToast("你尚未绑定老人会员");
		login("13800138000", "123456");
		click(details("904", "已结束").findViewById(R.id.bt_join));
		waitForToast("活动已结束");
	}

	@Test
	public void signUpPayingFromTheBalance() {
		login("13800138000", "123456");
		Activity_Msg_Activity form = follow(Activity_Msg_Activity.class, join("901", "预约报名"));
		assertEquals("￥:20.0/人", text(form, R.id.tv_cash).getText().toString());
		fill(form, "张桂兰", "13700137001");
		form.findViewById(R.id.rb_balance).performClick();
		click(form.findViewById(R.id.bt_ok));
		waitForDialog("报名成功,请准时到现场参加活动,现场签到后将会送出服务积分哦.");
		// Paying from the balance takes off the 20.0 fee shown on the form.
		assertEquals(480f, prefs().getFloat("gold", 0), 0);
		assertEquals("1", activity("1001", "901").get("userstatue").getAsString());
		assertEquals(2, activity("1001", "901").get("people_sign").getAsInt());
	}

	@Test
	public void signUpChecks() {
		login("13800138000", "123456");
		Intent formIntent = join("905", "预约报名");
		Activity_Msg_Activity form = follow(Activity_Msg_Activity.class, formIntent);
		form.findViewById(R.id.rb_balance).performClick();
		fill(form, " ", "13700137001");
		click(form.findViewById(R.id.bt_ok));
		assertEquals("请输入联系人姓名", ShadowToast.getTextOfLatestToast());
		fill(form, "张桂兰", "1370013700");
		click(form.findViewById(R.id.bt_ok));
		assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
		// 29.5 is below this activity's 30.0 fee (shown on the pay screen for 905), so the form
		// refuses and the server status stays "0".
		prefs().edit().putFloat("gold", 29.5f).commit();
		fill(form, "张桂兰", "13700137001");
		click(form.findViewById(R.id.bt_ok));
		assertEquals("对不起,你的余额不足以支付本次报名", ShadowToast.getTextOfLatestToast());
		assertEquals("0", activity("1001", "905").get("userstatue").getAsString());

		// Signing up on the server first with operation 078 makes the next attempt hit the
		// already-signed-up reply. The balance stays at 470, so no money is taken.
		server.op("operate", "078", "userid", "5001", "oldman_id", "1001", "activity_id", "905", "paytype", "0");
		prefs().edit().putFloat("gold", 470f).commit();
		click(form.findViewById(R.id.bt_ok));
		waitForToast("该会员已报名此活动");
		assertEquals(470f, prefs().getFloat("gold", 0), 0);
	}

	@Test
	public void signUpPayingByWeChat() throws Exception {
		login("13800138000", "123456");
		Activity_Msg_Activity form = follow(Activity_Msg_Activity.class, join("905", "预约报名"));
		fill(form, "张桂兰", "13700137001");
		// rb_balance is not clicked here, so submitting opens the pay screen with type "activity".
		click(form.findViewById(R.id.bt_ok));
		Intent payIntent = waitForStarted(form);
		assertEquals("activity", payIntent.getStringExtra("type"));
		ActivityController<PayActivity> controller = Robolectric.buildActivity(PayActivity.class, payIntent).setup();
		PayActivity pay = controller.get();
		assertEquals("￥30.0", text(pay, R.id.tv_price).getText().toString());
		Button button = (Button) pay.findViewById(R.id.appay_btn);
		click(button);
		// The WeChat entry screen built from the started intent reports a cancelled payment.
		follow(WXPayEntryActivity.class, waitForStarted(pay));
		waitForDialog("你已取消付款!");
		// Pausing and resuming makes the pay screen check the order again; while it is unpaid the
		// status stays empty and the button stays enabled.
		controller.pause().resume();
		settle(1000);
		assertEquals("", text(pay, R.id.pay_status).getText().toString());
		assertTrue(button.isEnabled());
		assertEquals("0", activity("1001", "905").get("userstatue").getAsString());

		// The order is marked paid on the server; the next resume shows it as paid and disables
		// the button.
		assertTrue(server.markPaid(orderId(pay)));
		controller.pause().resume();
		waitForText(text(pay, R.id.pay_status), "已支付");
		assertEquals("付款成功", button.getText().toString());
		assertFalse(button.isEnabled());
		assertEquals("1", activity("1001", "905").get("userstatue").getAsString());
	}

	private static void fill(Activity_Msg_Activity form, String name, String phone) {
		text(form, R.id.tv_name).setText(name);
		text(form, R.id.tv_phone).setText(phone);
		text(form, R.id.tv_content).setText("准时到");
	}

	private static android.content.SharedPreferences prefs() {
		// Mode 0 is Context.MODE_PRIVATE; "gold" in this file holds the balance the form checks.
		return app().getSharedPreferences("User", 0);
	}

	/** The sorder_id of the prepay reply PayActivity holds. */
	private static String orderId(PayActivity pay) throws Exception {
		// The prepay reply is kept in a private field named response, so it is read by reflection.
		Field field = PayActivity.class.getDeclaredField("response");
		field.setAccessible(true);
		return String.valueOf(((WxOrderResponse) field.get(pay)).getResponse().getSorder_id());
	}
}
