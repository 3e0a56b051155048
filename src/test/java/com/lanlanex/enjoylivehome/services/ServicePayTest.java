/*
 * Books services through the shared affirmAtCentre path, pays for them on Order_Affirm_Activity,
 * and then checks what the server recorded. Voucher payment goes through the pay-password keyboard
 * dialog. The helpers find that dialog as the latest showing dialog of its class and type the
 * digits into it key by key. WeChat payment hands off to PayActivity and WXPayEntryActivity, and
 * PayActivity's status is read again after the order is marked paid on the test server. The pay
 * password is set directly on the server beforehand, and the newest order and the voucher balances
 * are read back through server.op to confirm the amounts.
 */
package com.lanlanex.enjoylivehome.services;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanlanex.enjoylivehome.PayActivity;
import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.dialog.BottomCustomAlertDialog;
import com.lanlanex.enjoylivehome.paydialog.KeyBoardDialog;
import com.lanlanex.enjoylivehome.paydialog.NotiDialog;
import com.lanlanex.enjoylivehome.ui.Jifen_Duihuan_Activity;
import com.lanlanex.enjoylivehome.ui.Order_Affirm_Activity;
import com.lanlanex.enjoylivehome.ui.Pay_Pwd_Activity;
import com.lanlanex.enjoylivehome.util.Md5;
import com.lanlanex.enjoylivehome.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** U7: confirming a service order and paying for it with vouchers or WeChat. */
public class ServicePayTest extends ServicesTest {

	/**
	 * Key view ids in digit order, so KEYS[d] is the key for digit d, which type relies on.
	 */
	private static final int[] KEYS = {R.id.pay_key_0, R.id.pay_key_1, R.id.pay_key_2, R.id.pay_key_3, R.id.pay_key_4,
			R.id.pay_key_5, R.id.pay_key_6, R.id.pay_key_7, R.id.pay_key_8, R.id.pay_key_9};

	@Test
	public void u7_payWithVouchers() {
		login("13800138000", "123456");
		// Without a pay password, pressing pay opens Pay_Pwd_Activity instead of the keyboard, as
		// the next test shows.
		setPayPassword("123456");
		// 家政保洁 of category 1 with one extra hour; counttime 2 below is the starting 1 plus that
		// one press.
		Order_Affirm_Activity affirm = affirmAtCentre(service("1", "家政保洁"), 1);
		// The balance loads asynchronously; 260.0 is the total of user 1001's unused vouchers
		// before paying.
		waitForText(text(affirm, R.id.rb_compon), "我的养老券余额:￥260.0");
		click(affirm.findViewById(R.id.bt_pay));
		type(keyboard(), "123456");
		Dialog done = waitForDialog(BottomCustomAlertDialog.class);
		assertEquals("支付成功,你的订单已经生成,工作人员将在30分钟以内与你取得联系,谢谢.",
				((TextView) done.findViewById(R.id.bottom_dialog_message)).getText().toString());

		// The new order comes first in 049's list: paymoney 70.0, paytype 0 for vouchers, statue
		// 1, with the centre's address.
		JsonObject order = newestOrder();
		assertEquals("家政保洁", order.get("service_name").getAsString());
		assertEquals(70.0, order.get("paymoney").getAsDouble(), 0.001);
		assertEquals("0", order.get("paytype").getAsString());
		assertEquals("1", order.get("statue").getAsString());
		assertEquals("1", order.get("servertype").getAsString());
		assertEquals("示例市示例区样板路1号", order.get("address").getAsString());
		assertEquals("2", order.get("counttime").getAsString());
		// Adds up surplus over user 1001's unused vouchers (043 with useflag 0): the 260 held
		// before, minus the 70 paid, leaves 190.
		float left = 0;
		for (com.google.gson.JsonElement t : server.op("operate", "043", "userid", "1001", "useflag", "0").getAsJsonArray("response")) {
			left += t.getAsJsonObject().get("surplus").getAsFloat();
		}
		assertEquals(190f, left, 0.001);
	}

	@Test
	public void voucherPayNeedsThePayPasswordAndEnoughVouchers() {
		login("13800138000", "123456");
		// Service 6 with three extra hours costs 320.0, more than the 260.0 held in vouchers, so
		// the final attempt below is refused.
		Order_Affirm_Activity affirm = affirmAtCentre(service("6", "上门护理"), 3);
		assertEquals("￥320.0元", text(affirm, R.id.tv_cash).getText().toString());
		click(affirm.findViewById(R.id.bt_pay));
		// With no pay password set, the tap starts Pay_Pwd_Activity and shows a toast, and both
		// are checked right after the click.
		assertEquals(Pay_Pwd_Activity.class.getName(), waitForStarted(affirm).getComponent().getClassName());
		assertEquals("请先设置支付密码", ShadowToast.getTextOfLatestToast());

		setPayPassword("123456");
		click(affirm.findViewById(R.id.bt_pay));
		// Cancelling on the keyboard ends the attempt with a toast; each later pay tap opens a new
		// keyboard dialog, which keyboard() waits for.
		click(keyboard().findViewById(R.id.pay_cancel));
		assertEquals("交易已取消", ShadowToast.getTextOfLatestToast());

		click(affirm.findViewById(R.id.bt_pay));
		// A wrong password shows a NotiDialog titled 密码错误; closing it with noti_cancel brings the
		// keyboard back, found again as the latest dialog.
		type(keyboard(), "654321");
		Dialog wrong = waitForDialog(NotiDialog.class);
		assertEquals("密码错误", ((TextView) wrong.findViewById(R.id.noti_title)).getText().toString());
		click(wrong.findViewById(R.id.noti_cancel));
		// The correct password passes the check, and the refusal then comes from the 320.0 price
		// against 260.0 of vouchers.
		type(keyboard(), "123456");
		waitForToast("养老券余额不足");
		// User 1001 still has 7 orders, the count ServiceOrdersTest's list starts with, so the
		// refused payment created no order.
		assertEquals(7, server.op("operate", "049", "userid", "1001").getAsJsonArray("response").size());
	}

	@Test
	public void u7_payByWeChatStaysUnpaidUntilPaid() {
		login("13800138000", "123456");
		// Service 4 with no extra hours; alipay is tried first and refused on the spot, with no
		// activity started.
		Order_Affirm_Activity affirm = affirmAtCentre(service("4", "健康体检"), 0);
		affirm.findViewById(R.id.rb_alipay).performClick();
		click(affirm.findViewById(R.id.bt_pay));
		assertEquals("该支付暂未开通,请选择其他支付方式!", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(affirm).getNextStartedActivity());
		idle(100); // ButterKnife lets one click through per frame

		affirm.findViewById(R.id.rb_weixin).performClick();
		// With WeChat chosen, this service costs 100.0.
		assertEquals("￥100.0元", text(affirm, R.id.tv_cash).getText().toString());
		click(affirm.findViewById(R.id.bt_pay));
		Intent payIntent = waitForStarted(affirm);
		assertEquals("service", payIntent.getStringExtra("type"));
		// PayActivity is built by hand from the started intent, and its controller is kept so that
		// pause and resume can be driven later.
		ActivityController<PayActivity> pay = Robolectric.buildActivity(PayActivity.class, payIntent).setup();
		assertEquals("健康体检*1", text(pay.get(), R.id.tv_name).getText().toString());
		assertEquals("￥100.0", text(pay.get(), R.id.tv_price).getText().toString());
		click(pay.get().findViewById(R.id.appay_btn));

		// Here the WeChat entry screen ends in the cancelled dialog, while the order already
		// exists with paytype 4.
		WXPayEntryActivity wechat = follow(pay.get(), WXPayEntryActivity.class);
		assertEquals("你已取消付款!", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.bottom_dialog_message)).getText().toString());
		JsonObject order = newestOrder();
		String id = order.get("sorder_id").getAsString();
		assertEquals("4", order.get("paytype").getAsString());
		// The test relies on pause then resume for PayActivity to re-query the order; idle(500)
		// gives that time, since no text is expected to change here.
		pay.pause().resume();
		idle(500);
		// Operation 152 answers code 0 for this still unpaid order, while the screen keeps an
		// empty status and an enabled button.
		assertEquals("0", server.op("operate", "152", "sorder_id", id).get("code").getAsString());
		assertEquals("", text(pay.get(), R.id.pay_status).getText().toString());
		assertTrue(pay.get().findViewById(R.id.appay_btn).isEnabled());

		// markPaid changes the order on the test server; after the next resume the status reads
		// 已支付 and the button becomes a disabled 付款成功.
		assertTrue(server.markPaid(id));
		pay.pause().resume();
		waitForText(text(pay.get(), R.id.pay_status), "已支付");
		Button button = (Button) pay.get().findViewById(R.id.appay_btn);
		assertEquals("付款成功", button.getText().toString());
		assertFalse(button.isEnabled());
	}

	@Test
	public void affirmSwitchesTheMemberAndItsPrices() {
		login("13800138000", "123456");
		Order_Affirm_Activity affirm = affirmAtCentre(service("4", "健康体检"), 0);
		// The default member is 奶奶 with 260.0 of vouchers; after switching, 爸爸 shows 100.0.
		assertEquals("奶奶", text(affirm, R.id.tv_acount).getText().toString());
		waitForText(text(affirm, R.id.rb_compon), "我的养老券余额:￥260.0");
		idle(300);
		click(affirm.findViewById(R.id.layout_person_info));
		PopupWindow popup = shadowOf(affirm.getApplication()).getLatestPopupWindow();
		ListView members = (ListView) popup.getContentView().findViewById(R.id.lv_list);
		assertEquals(2, members.getAdapter().getCount());
		// Position 1 picks the second of the two members; the price then becomes 110.0, and 120.0
		// once WeChat is chosen, so the price depends on both the member and the payment method.
		members.performItemClick(row(members, 1), 1, 1);
		assertEquals("爸爸", text(affirm, R.id.tv_acount).getText().toString());
		assertEquals("￥110.0元", text(affirm, R.id.tv_cash).getText().toString());
		waitForText(text(affirm, R.id.rb_compon), "我的养老券余额:￥100.0");
		affirm.findViewById(R.id.rb_weixin).performClick();
		assertEquals("￥120.0元", text(affirm, R.id.tv_cash).getText().toString());
		// ry_jifen starts the points-exchange screen.
		click(affirm.findViewById(R.id.ry_jifen));
		assertEquals(Jifen_Duihuan_Activity.class.getName(), waitForStarted(affirm).getComponent().getClassName());
	}

	/** Sets the user's pay password as Pay_Pwd_Step_Activity does (111, identity = phone's last 6). */
	private void setPayPassword(String password) {
		// The password is sent as its MD5 digest, and code 1 is the answer the assertion requires.
		assertEquals("1", server.op("operate", "111", "userid", "5001", "idcard", "138000",
				"paypassword", Md5.GetMD5Code(password)).get("code").getAsString());
	}

	/** The newest service order of member 1001. */
	private JsonObject newestOrder() {
		// Element 0 of operation 049's list for user 1001, from which the fields asserted after a
		// payment are read.
		return server.op("operate", "049", "userid", "1001").getAsJsonArray("response").get(0).getAsJsonObject();
	}

	private static Dialog keyboard() {
		return waitForDialog(KeyBoardDialog.class);
	}

	/**
	 * Each char is mapped into KEYS by c - '0', so only the digits 0 to 9 work; any other char
	 * gives an index outside 0..9 and throws.
	 */
	private static void type(Dialog keyboard, String digits) {
		for (char c : digits.toCharArray()) {
			click(keyboard.findViewById(KEYS[c - '0']));
		}
	}

	/**
	 * Waits until the latest dialog is of the class and is showing, then returns the latest
	 * dialog, which is a newer one if another opened in between.
	 */
	private static Dialog waitForDialog(final Class<? extends Dialog> type) {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				Dialog d = ShadowDialog.getLatestDialog();
				return type.isInstance(d) && d.isShowing();
			}
		});
		return ShadowDialog.getLatestDialog();
	}
}
