/*
 * Drives the goods-order, voucher and points screens reached from the 我的 tab, and checks each
 * against the test server's data read back through server.op. The order tests tap the comment
 * button on the first row of the comment tab, take the intent it starts and build
 * To_Comment_Activity from it. After a comment, the result is fed back by hand so that the order
 * list reloads. Refusals are set up by changing server state with server.op, or by logging in as
 * another user, before the screen opens. The cached points in SharedPrefusUtil are compared with
 * the server's count.
 */
package com.lanlanex.enjoylivehome.shop;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RatingBar;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.ui.Four_Tab_Activity;
import com.lanlanex.enjoylivehome.ui.Jifen_Duihuan_Activity;
import com.lanlanex.enjoylivehome.ui.More_Jifen_Activity;
import com.lanlanex.enjoylivehome.ui.To_Comment_Activity;
import com.lanlanex.enjoylivehome.ui.User_Compon_Activity;
import com.lanlanex.enjoylivehome.ui.User_Order_Activity;
import com.lanlanex.enjoylivehome.util.SharedPrefusUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J46–J48 from "我的": goods orders and a goods comment, vouchers, points for vouchers. */
public class OrderTest extends ShopBase {

	/** J46: orders by status (069); in "待评价" a comment (070) goes in and the tab reloads without the order. */
	@Test
	public void ordersByStatusAndGoodsComment() {
		login("13800138000", "123456");
		User_Order_Activity orders = open(R.id.layout_mine_order, User_Order_Activity.class);
		ListView list = (ListView) orders.findViewById(R.id.order_listview);
		// Each status tab reloads the list, so the wait is on the row text expected for that tab,
		// such as 菊花枸杞茶 at 85.8 under rb_order_paisong.
		waitForText(list, "电子血压计|￥199.0|下单时间:");
		check(orders.findViewById(R.id.rb_order_paisong));
		waitForText(list, "菊花枸杞茶|￥85.8|");
		check(orders.findViewById(R.id.rb_order_comment));
		waitForText(list, "成人护理垫|￥135.0|");

		// The intent started from the first row's comment button is built straight into the
		// comment screen.
		Intent request = comment(orders, list);
		To_Comment_Activity comment = Robolectric.buildActivity(To_Comment_Activity.class, request).setup().get();
		assertEquals("与描述相符", text(comment, R.id.tv_first).getText().toString());
		rate(comment, 5, 4, 5);
		text(comment, R.id.et_content).setText("很厚实,老人用着放心");
		click(comment.findViewById(R.id.bt_ok));
		waitForToast("评价成功");
		assertTrue(comment.isFinishing());
		// Result code 2 is what the list is given below; the new comment is the last one for goods
		// 7, with the logged-in phone as its username.
		assertEquals(2, shadowOf(comment).getResultCode());
		JsonArray comments = server.op("operate", "062", "goods_id", "7").getAsJsonObject("response").getAsJsonArray("comment");
		JsonObject added = comments.get(comments.size() - 1).getAsJsonObject();
		assertEquals("很厚实,老人用着放心", added.get("content").getAsString());
		assertEquals("13800138000", added.get("username").getAsString());

		// Feeds result code 2 with no data back to the order list, which then reloads the tab to
		// empty and shows empty_view.
		shadowOf(orders).receiveResult(request, 2, null);
		waitForRows(list, 0);
		assertEquals(View.VISIBLE, orders.findViewById(R.id.empty_view).getVisibility());
	}

	/** J47: the current elder's vouchers (043) under unused, used and expired. */
	@Test
	public void vouchersByState() {
		login("13800138000", "123456");
		User_Compon_Activity compon = open(R.id.layout_mine_compon, User_Compon_Activity.class);
		ListView list = (ListView) compon.findViewById(R.id.compon_listview);
		// The unused tab comes first with two rows, voucher 801 holding 200.0.
		waitForRows(list, 2);
		assertTrue(rows(list).startsWith("福田区养老服务券|服务券编号:801|余额\n￥200.0|有效期至:"));
		// Each check reloads the list: the used tab shows voucher 803 at 50.0, and the expired tab
		// shows 804 with icon_past visible.
		check(compon.findViewById(R.id.rb_compon_used));
		waitForText(list, "福田区养老服务券|服务券编号:803|已使用\n￥50.0|使用时间:");
		check(compon.findViewById(R.id.rb_compon_pass));
		waitForText(list, "重阳节慰问券|服务券编号:804|￥100.0|有效期至:");
		assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.icon_past).getVisibility());
	}

	/** J48: points buy a voucher for the current elder (059); the points go down here and on the server. */
	@Test
	public void exchangePointsForVoucher() {
		login("13800138000", "123456");
		Jifen_Duihuan_Activity jifen = open(R.id.layout_jifen, Jifen_Duihuan_Activity.class);
		// The user starts with 400 points before rb_150 is exchanged.
		assertEquals("我的积分:400", text(jifen, R.id.tv_jifen).getText().toString());
		click(jifen.findViewById(R.id.tv_more));
		assertEquals("更多积分|", shown(follow(jifen, More_Jifen_Activity.class).findViewById(R.id.header_title)));

		check(jifen.findViewById(R.id.rb_150));
		click(jifen.findViewById(R.id.bt_ok));
		waitForToast("兑换成功!");
		assertTrue(jifen.isFinishing());
		// The exchange costs 100 points: 400 becomes 300 both in the cached User preference and in
		// the server's login answer (001), and user 1001 gains a voucher with surplus 150.0.
		assertEquals("300", SharedPrefusUtil.getValue(app(), "User", "user_jifen", ""));
		assertEquals("300", server.op("operate", "001", "phone", "13800138000", "password", "123456")
				.getAsJsonObject("response").get("integral").getAsString());
		assertTrue(server.op("operate", "043", "userid", "1001", "useflag", "0").toString().contains("\"surplus\":150.0"));
	}

	/** Rules under J46: a comment needs the three ratings and a text; the server refuses an order already commented. */
	@Test
	public void commentChecksAndRefusal() {
		login("13800138000", "123456");
		User_Order_Activity orders = Robolectric.setupActivity(User_Order_Activity.class);
		check(orders.findViewById(R.id.rb_order_comment));
		ListView list = (ListView) orders.findViewById(R.id.order_listview);
		waitForText(list, "成人护理垫");
		To_Comment_Activity comment = Robolectric.buildActivity(To_Comment_Activity.class, comment(orders, list)).setup().get();
		text(comment, R.id.et_content).setText("好");
		// A 0 on the second bar counts as unrated, so the ratings check fails even though text is
		// present.
		rate(comment, 5, 0, 5);
		click(comment.findViewById(R.id.bt_ok));
		waitForToast("请先评分");
		rate(comment, 5, 5, 5);
		// Text of two blanks counts as empty once all three ratings are set.
		text(comment, R.id.et_content).setText("  ");
		click(comment.findViewById(R.id.bt_ok));
		waitForToast("评价内容不能为空");

		// Order 604 is commented on the server first, so the app's own submit with valid input is
		// refused and the screen stays open.
		server.op("operate", "070", "gorderlist_id", "604", "goods_id", "7", "content", "先评过了");
		text(comment, R.id.et_content).setText("好");
		click(comment.findViewById(R.id.bt_ok));
		waitForToast("该订单已评价");
		assertFalse(comment.isFinishing());
	}

	/** Rules under J47 and J48: no vouchers and no exchange without login; too few cached points; the server's own count. */
	@Test
	public void loginAndPointChecks() {
		// Without login, opening the vouchers screen and pressing exchange each end in a toast
		// only.
		User_Compon_Activity compon = Robolectric.setupActivity(User_Compon_Activity.class);
		waitForToast("请登陆后查看");
		Jifen_Duihuan_Activity jifen = Robolectric.setupActivity(Jifen_Duihuan_Activity.class);
		click(jifen.findViewById(R.id.bt_ok));
		waitForToast("请登录后再操作");

		// This user has too few points for the choice the screen starts with.
		login("13900139000", "654321");
		jifen = Robolectric.setupActivity(Jifen_Duihuan_Activity.class);
		click(jifen.findViewById(R.id.bt_ok));
		waitForToast("对不起,你的积分不足");

		login("13800138000", "123456");
		// The earlier toast has the same text as the one awaited next, so it is cleared first;
		// otherwise the wait would pass on the old toast.
		ShadowToast.reset();
		// Changes user 1001's points on the server with 059 after login cached 400; rb_200 is then
		// refused, and the cached 400 is left as it was.
		server.op("operate", "059", "userid", "1001", "integral", "320", "money", "500.0");
		jifen = Robolectric.setupActivity(Jifen_Duihuan_Activity.class);
		check(jifen.findViewById(R.id.rb_200));
		click(jifen.findViewById(R.id.bt_ok));
		waitForToast("对不起,你的积分不足");
		assertFalse(jifen.isFinishing());
		assertEquals("400", SharedPrefusUtil.getValue(app(), "User", "user_jifen", ""));
	}

	/** Opens "我的" and taps one of its entries. */
	private <T extends Activity> T open(int entry, Class<T> cls) {
		// Builds the 我的 tab fresh on each call, taps the entry and returns the screen it starts.
		Four_Tab_Activity mine = Robolectric.buildActivity(Four_Tab_Activity.class).setup().get();
		click(mine.findViewById(entry));
		return follow(mine, cls);
	}

	/** Taps the comment button of the first order row and returns the intent it starts. */
	private static Intent comment(Activity orders, ListView list) {
		// Asserts that the button shows on row 0 before tapping it, and that the next started
		// activity is To_Comment_Activity.
		View button = row(list, 0).findViewById(R.id.bt_order_commmet);
		assertEquals(View.VISIBLE, button.getVisibility());
		click(button);
		Intent request = shadowOf(orders).getNextStartedActivity();
		assertEquals(To_Comment_Activity.class.getName(), request.getComponent().getClassName());
		return request;
	}

	/**
	 * Sets the comment screen's three RatingBars in order; a 0 leaves that bar unrated.
	 */
	private static void rate(Activity comment, int first, int second, int third) {
		((RatingBar) comment.findViewById(R.id.rb_first)).setRating(first);
		((RatingBar) comment.findViewById(R.id.rb_second)).setRating(second);
		((RatingBar) comment.findViewById(R.id.rb_third)).setRating(third);
	}
}
