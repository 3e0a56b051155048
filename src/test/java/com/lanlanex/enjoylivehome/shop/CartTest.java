/*
 * Drives the shop screens under Robolectric for favourites, the cart, check-out and top-up, and
 * checks each screen against the test server's data read back through server.op. Screens are
 * reached from Two_Tab_Activity or from goods details built by ShopTest.details, and each test
 * waits for the asynchronous loads before reading rows. Server state is seeded or changed with
 * server.op before a screen opens, either to give the cart two lines or to set up a refusal. The
 * private helpers find the cart total among the delete icon's siblings and perform a left swipe on
 * a row to reach its delete item.
 */
package com.lanlanex.enjoylivehome.shop;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.bean.Goods;
import com.lanlanex.enjoylivehome.ui.Goods_Buy_Activity;
import com.lanlanex.enjoylivehome.ui.Goods_Cart_Activity;
import com.lanlanex.enjoylivehome.ui.Goods_Colect_Activity;
import com.lanlanex.enjoylivehome.ui.Goods_Details_Activity;
import com.lanlanex.enjoylivehome.ui.Recharge_Activity;
import com.lanlanex.enjoylivehome.ui.Two_Tab_Activity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J53–J56: favourites, adding to the cart, the cart and check-out, the top-up amounts. */
public class CartTest extends ShopBase {

	/** J53: "收藏" on the details adds a favourite (063); the list (060) shows it; a swipe deletes one (064). */
	@Test
	public void favouritesAddListAndSwipeDelete() {
		login("13800138000", "123456");
		// header_right on the details screen adds the favourite; with the one the server already
		// held, the list below shows two.
		click(ShopTest.details("助行器").findViewById(R.id.header_right));
		waitForToast("收藏成功");

		Two_Tab_Activity shop = Robolectric.buildActivity(Two_Tab_Activity.class).setup().get();
		click(shop.findViewById(R.id.tv_colect));
		Goods_Colect_Activity colect = follow(shop, Goods_Colect_Activity.class);
		ListView list = (ListView) colect.findViewById(R.id.colect_listview);
		waitForRows(list, 2);
		// Rows in list order, each text joined with a bar and each row ending in a newline.
		assertEquals("电子血压计|￥199.0|\n铝合金助行器|￥159.0|\n", rows(list));
		// Swiping row 0 removes 电子血压计 and leaves goods 2; the server confirms this, and a tap on
		// the remaining row starts details with that Goods in the data extra.
		swipeDelete(list, 0);
		waitForRows(list, 1);
		JsonArray left = server.op("operate", "060", "userid", "5001").getAsJsonArray("response");
		assertEquals(1, left.size());
		assertEquals(2, left.get(0).getAsJsonObject().get("goods_id").getAsInt());
		list.performItemClick(row(list, 0), 0, 0);
		assertEquals(2, ((Goods) waitForStarted(colect).getSerializableExtra("data")).getGoods_id());
	}

	/** J54: "加入购物车" on the details adds one piece to the cart (065). */
	@Test
	public void addToCart() {
		login("13800138000", "123456");
		// tv_add puts one 菊花 item in, so the server's cart then has 2 lines, with the new one
		// (goods_id 5, getcount 1) at index 1 after the existing line.
		click(ShopTest.details("菊花").findViewById(R.id.tv_add));
		waitForToast("已加入购物车");
		JsonArray cart = server.op("operate", "061", "userid", "5001").getAsJsonArray("response");
		assertEquals(2, cart.size());
		assertEquals(5, cart.get(1).getAsJsonObject().get("goods_id").getAsInt());
		assertEquals(1, cart.get(1).getAsJsonObject().get("getcount").getAsInt());
	}

	/** J55: the cart (061) totals the ticked rows, plus and minus change it, check-out lists the ticked rows, delete (066) removes them. */
	@Test
	public void cartTotalsChecksOutAndDeletes() {
		login("13800138000", "123456");
		// Seeds one of goods 5 before the screen opens, so the cart loads two lines: 蛋白质粉 x2 and
		// 菊花枸杞茶 x1.
		server.op("operate", "065", "userid", "5001", "goods_id", "5", "getcount", "1");
		Two_Tab_Activity shop = Robolectric.buildActivity(Two_Tab_Activity.class).setup().get();
		click(shop.findViewById(R.id.tv_carts));
		Goods_Cart_Activity cart = follow(shop, Goods_Cart_Activity.class);
		ListView list = (ListView) cart.findViewById(R.id.shopping_listview);
		// The total of the ticked rows is 2 x 128.0 + 1 x 39.9 = 295.9.
		waitForText(total(cart), "￥295.9");
		assertTrue(rows(list).startsWith("|蛋白质粉|￥128.0|540人已付款|2|\n|菊花枸杞茶|￥39.9|210人已付款|1|"));

		// Toggling row 1's box takes its 39.9 out: 295.9 - 39.9 = 256.0.
		check(row(list, 1).findViewById(R.id.ck_del));
		assertEquals("￥256.0", total(cart).getText().toString());
		// Plus on row 0 makes 3 x 128.0 = 384.0, and minus brings it back to 2 x 128.0 = 256.0.
		click(row(list, 0).findViewById(R.id.iv_plus));
		assertEquals("￥384.0", total(cart).getText().toString());
		click(row(list, 0).findViewById(R.id.iv_minus));
		assertEquals("￥256.0", total(cart).getText().toString());

		// Check-out carries only the ticked line, 蛋白质粉 x2 at 256.0, and the buy screen's total is
		// found beside its list.
		click(cart.findViewById(R.id.bt_pay));
		Goods_Buy_Activity buy = follow(cart, Goods_Buy_Activity.class);
		assertEquals("合计:256.0", ((TextView) bar(buy.findViewById(R.id.shopping_listview), R.id.tv_price)).getText().toString());
		assertEquals("蛋白质粉|￥128.0|x2|\n", rows((ListView) buy.findViewById(R.id.shopping_listview)));

		// Delete removes the ticked 蛋白质粉 line; goods 5 stays both on screen and on the server, and
		// the total becomes its 39.9.
		click(cart.findViewById(R.id.iv_delete));
		waitForText(total(cart), "￥39.9");
		assertEquals(1, list.getAdapter().getCount());
		JsonArray left = server.op("operate", "061", "userid", "5001").getAsJsonArray("response");
		assertEquals(1, left.size());
		assertEquals(5, left.get(0).getAsJsonObject().get("goods_id").getAsInt());
	}

	/** J56: the top-up screen offers seven amounts; a tap selects one and shows it. */
	@Test
	public void rechargeSelectsAnAmount() {
		Two_Tab_Activity shop = Robolectric.buildActivity(Two_Tab_Activity.class).setup().get();
		click(shop.findViewById(R.id.tv_recharge));
		Recharge_Activity recharge = follow(shop, Recharge_Activity.class);
		GridView grid = (GridView) recharge.findViewById(R.id.gv_count);
		// Seven amounts in grid order, with 100元 at position 2.
		assertEquals("20元|\n50元|\n100元|\n150元|\n250元|\n1000元|\n2000元|\n", rows(grid));
		grid.performItemClick(row(grid, 2), 2, 2);
		assertEquals("充值金额:100元", text(recharge, R.id.tv_count).getText().toString());
		// Only the tapped cell is marked: cell 2 is selected and cell 0 is not.
		assertTrue(row(grid, 2).findViewById(R.id.tv_count).isSelected());
		assertFalse(row(grid, 0).findViewById(R.id.tv_count).isSelected());
	}

	/** Rules under J53 and J55: a second favourite and a delete the server refuses; minus stops at 1; an empty cart is not checked out. */
	@Test
	public void refusalsAndLimits() {
		login("13800138000", "123456");
		Goods_Details_Activity details = ShopTest.details("血压计");
		// The same 血压计 is already a favourite, so the server refuses to add it a second time.
		click(details.findViewById(R.id.header_right));
		waitForToast("你已收藏过该商品");

		Goods_Colect_Activity colect = Robolectric.setupActivity(Goods_Colect_Activity.class);
		ListView favourites = (ListView) colect.findViewById(R.id.colect_listview);
		waitForRows(favourites, 1);
		// Favourite 501 is deleted on the server before the swipe, so the app's own delete is
		// refused with 商品删除失败 and the adapter keeps its single row.
		server.op("operate", "064", "collect_id", "501");
		swipeDelete(favourites, 0);
		waitForToast("商品删除失败");
		assertEquals(1, favourites.getAdapter().getCount());

		Goods_Cart_Activity cart = Robolectric.setupActivity(Goods_Cart_Activity.class);
		ListView list = (ListView) cart.findViewById(R.id.shopping_listview);
		// This cart holds only 蛋白质粉 x2, for a total of 256.0.
		waitForText(total(cart), "￥256.0");
		// Two minus taps starting from 2: the first makes it 1 (128.0), and the second is held at
		// 1, so the total stays 128.0.
		click(row(list, 0).findViewById(R.id.iv_minus));
		click(row(list, 0).findViewById(R.id.iv_minus));
		assertEquals("￥128.0", total(cart).getText().toString());
		assertTrue(rows(list).contains("|1|"));

		// The second user's cart is empty with a total of 0.0; check-out is refused with a toast
		// and no activity starts.
		login("13900139000", "654321");
		cart = Robolectric.setupActivity(Goods_Cart_Activity.class);
		waitForText(total(cart), "￥0.0");
		click(cart.findViewById(R.id.bt_pay));
		waitForToast("你还没有添加商品哦");
		assertEquals(null, shadowOf(cart).getNextStartedActivity());
	}

	/** The cart's total (rows hold a tv_price too). */
	private static TextView total(Activity cart) {
		// Scoping the search to iv_delete's parent makes the footer price the only match.
		return (TextView) bar(cart.findViewById(R.id.iv_delete), R.id.tv_price);
	}

	/** The view with this id beside v in its parent. */
	private static View bar(View v, int id) {
		// Only the direct children of v's parent are checked, not deeper descendants, and finding
		// no match fails the test with an AssertionError.
		ViewGroup parent = (ViewGroup) v.getParent();
		for (int i = 0; i < parent.getChildCount(); i++) {
			if (parent.getChildAt(i).getId() == id) {
				return parent.getChildAt(i);
			}
		}
		throw new AssertionError();
	}

	/** Swipes the row at pos to the left and taps its delete item, as a finger would. */
	private static void swipeDelete(final ListView list, int pos) {
		// Touch coordinates need a laid-out row, so this waits until the first child exists and
		// has a height.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list.getChildCount() > 0 && list.getChildAt(0).getHeight() > 0;
			}
		});
		// pos is a child index among the rows on screen, which matches the adapter position only
		// while the list is scrolled to the top.
		ViewGroup rowView = (ViewGroup) list.getChildAt(pos);
		float y = rowView.getTop() + rowView.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		// DOWN at x 250, MOVE to x 100 and UP at x 100, all at the row's vertical middle, make a
		// 150 px left swipe over 100 ms.
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 250, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, y, 0));
		// A positive scrollX shows the row slid open; its child 1 holds the menu, whose first
		// child is the delete item that gets tapped.
		assertTrue(rowView.getScrollX() > 0);
		View delete = ((ViewGroup) rowView.getChildAt(1)).getChildAt(0);
		click(delete);
	}
}
