/*
 * Drives the service-order screens of a logged-in user under Robolectric and checks both what the
 * lists show and what the test server returns afterwards through server.op. Each test starts its
 * activities directly or follows the intent another screen started. It waits for the asynchronous
 * loads with waitForRows, waitForText or waitForToast before reading any row. The comment test
 * feeds the comment screen's result back into the order list by hand, because Robolectric only
 * delivers activity results through receiveResult. The private helpers build the comment screen
 * for a chosen order, set the three ratings, drag a list upward and read text out of a row.
 */
package com.lanlanex.enjoylivehome.services;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.ui.One_Tab_ActivityCopy;
import com.lanlanex.enjoylivehome.ui.OrderFlowActivity;
import com.lanlanex.enjoylivehome.ui.Order_Msg_Activity;
import com.lanlanex.enjoylivehome.ui.Service_Comment_Activity;
import com.lanlanex.enjoylivehome.ui.To_Comment_Activity;
import com.lanlanex.enjoylivehome.view.RefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J38 (service orders by status, their flow, delete, comment) and U8 (a service's comments, paged). */
public class ServiceOrdersTest extends ServicesTest {

	@Test
	public void j38_ordersByStatusTheirFlowAndDelete() {
		login("13800138000", "123456");
		One_Tab_ActivityCopy home = show(One_Tab_ActivityCopy.class, new Intent(app(), One_Tab_ActivityCopy.class));
		click(home.findViewById(R.id.tv_msg));
		Order_Msg_Activity list = follow(home, Order_Msg_Activity.class);
		ListView orders = (ListView) list.findViewById(R.id.order_listview);
		// The all-orders tab of this user holds seven orders, with order 707, returned as
		// cancelled, in row 0.
		waitForRows(orders, 7);
		View cancelled = row(orders, 0);
		assertEquals("预约编号:707", field(cancelled, R.id.order_num));
		assertEquals("已取消", field(cancelled, R.id.order_status));
		assertEquals("服务时间:中心预约,无需限定时间", field(cancelled, R.id.begin_time));

		// performClick switches the filter at once; the list then reloads to the single
		// in-progress order, so the wait is for the count to reach 1.
		list.findViewById(R.id.rb_order_ing).performClick();
		waitForRows(orders, 1);
		View going = row(orders, 0);
		assertEquals("服务项目:家政保洁", field(going, R.id.order_project));
		assertEquals("支付方式:养老券支付", field(going, R.id.pay_style));
		click(going.findViewById(R.id.tv_flow));
		OrderFlowActivity flow = follow(list, OrderFlowActivity.class);
		final ExpandableListView steps = (ExpandableListView) flow.findViewById(R.id.expandlist);
		// An ExpandableListView's adapter counts group headers and shown children together, so 6
		// covers the 3 flow groups plus their visible child rows; waiting on it makes sure the
		// steps have loaded before getGroupCount is read.
		waitForRows(steps, 6);
		ExpandableListAdapter adapter = steps.getExpandableListAdapter();
		assertEquals(3, adapter.getGroupCount());
		// Child 0 of group 2 is the first entry of the third flow stage; getChildView is asked for
		// a fresh view, with no convertView.
		assertEquals("服务人员已上门,服务进行中", field(adapter.getChildView(2, 0, true, null, steps), R.id.tv_content));

		list.findViewById(R.id.rb_order_all).performClick();
		waitForRows(orders, 7);
		// Row 1 sits between 707 and 705 in the list, and it is both expired and unpaid.
		View expired = row(orders, 1);
		assertEquals("已过期", field(expired, R.id.order_status));
		assertEquals("支付方式:未支付", field(expired, R.id.pay_style));
		click(expired.findViewById(R.id.tv_delete));
		// The delete drops the count from 7 to 6 and moves 705 up into row 1.
		waitForRows(orders, 6);
		assertEquals("预约编号:705", field(row(orders, 1), R.id.order_num));
		// The server is checked too: none of user 1001's orders from operation 049 is still 706,
		// so the delete reached the server and not only the adapter.
		for (JsonElement o : server.op("operate", "049", "userid", "1001").getAsJsonArray("response")) {
			assertFalse(o.getAsJsonObject().get("sorder_id").getAsLong() == 706);
		}
	}

	@Test
	public void j38_commentAFinishedOrder() {
		login("13800138000", "123456");
		Order_Msg_Activity list = show(Order_Msg_Activity.class, new Intent(app(), Order_Msg_Activity.class));
		ListView orders = (ListView) list.findViewById(R.id.order_listview);
		// The rb_order_comment filter leaves one order, which is the one commented below.
		list.findViewById(R.id.rb_order_comment).performClick();
		waitForRows(orders, 1);
		click(row(orders, 0).findViewById(R.id.tv_comment));
		// The started intent is both shown as the comment screen and reused for receiveResult, so
		// the list gets a reply to its own request.
		Intent request = waitForStarted(list);
		To_Comment_Activity comment = show(To_Comment_Activity.class, request);
		assertEquals("按时", text(comment, R.id.tv_first).getText().toString());
		rate(comment, 5, 4, 5);
		text(comment, R.id.et_content).setText("推拿师傅很专业");
		click(comment.findViewById(R.id.bt_ok));
		waitForToast("评价成功");
		assertTrue(comment.isFinishing());
		// Hands the comment screen's result code and data back to the order list; without this the
		// list does not reload and the wait for 0 rows below is not met.
		shadowOf(list).receiveResult(request, shadowOf(comment).getResultCode(), shadowOf(comment).getResultIntent());
		waitForRows(orders, 0);

		// Operation 208 returns order 704's flow, and entry 5 reading process 5 shows the comment
		// recorded there.
		assertEquals("5", server.op("operate", "208", "sorder_id", "704").getAsJsonArray("response").get(5)
				.getAsJsonObject().get("process").getAsString());
		// Operation 112 pages service 8's comments; the new comment is found at index 1 of page 1,
		// and attitude 4 is the second rating set above.
		JsonElement newest = server.op("operate", "112", "service_id", "8", "pageNo", "1").getAsJsonObject("response")
				.getAsJsonArray("resultList").get(1);
		assertEquals("推拿师傅很专业", newest.getAsJsonObject().get("word").getAsString());
		assertEquals(4, newest.getAsJsonObject().get("attitude").getAsInt());
	}

	@Test
	public void commentNeedsRatingsAndWordsAndAnOrderAwaitingIt() {
		login("13800138000", "123456");
		To_Comment_Activity comment = commentOn("704");
		// With no ratings the press is refused before any request goes out, so the toast can be
		// read at once instead of waited for.
		click(comment.findViewById(R.id.bt_ok));
		assertEquals("请先评分", ShadowToast.getTextOfLatestToast());
		rate(comment, 3, 3, 3);
		click(comment.findViewById(R.id.bt_ok));
		assertEquals("评价内容不能为空", ShadowToast.getTextOfLatestToast());

		// 705 is already finished and commented.
		comment = commentOn("705");
		// Here the ratings and the text are valid, so the refusal comes from the server and has to
		// be waited for; the screen then stays open.
		rate(comment, 3, 3, 3);
		text(comment, R.id.et_content).setText("再评一次");
		click(comment.findViewById(R.id.bt_ok));
		waitForToast("该订单不在待评价状态");
		assertFalse(comment.isFinishing());
	}

	@Test
	public void u8_serviceCommentsPagedWithLoadMore() {
		// Opens the comment page for service_id 1 without logging in, and the first page brings 10
		// rows.
		Service_Comment_Activity page = show(Service_Comment_Activity.class,
				new Intent(app(), Service_Comment_Activity.class).putExtra("service_id", "1"));
		ListView comments = (ListView) page.findViewById(R.id.lv_comment);
		waitForRows(comments, 10);
		assertEquals("阿姨打扫得很干净,很细心。", field(row(comments, 0), R.id.tv_content));
		RefreshLayout layout = (RefreshLayout) page.findViewById(R.id.swipe_container);
		// The first pull loads the next page, which adds a single row and takes the list from 10
		// to 11.
		pullUp(layout, comments);
		waitForRows(comments, 11);
		// A second pull finds nothing more: the toast appears and the count stays at 11.
		pullUp(layout, comments);
		waitForToast("没有更多数据");
		assertEquals(11, comments.getAdapter().getCount());
	}

	/** To_Comment_Activity as Order_Msg_Activity starts it for a service order of service 8. */
	private static To_Comment_Activity commentOn(String sorderId) {
		// Only sorder_id varies between calls, so the same helper serves both the order awaiting a
		// comment (704) and the one already commented (705).
		Intent intent = new Intent(app(), To_Comment_Activity.class).putExtra("isService", true)
				.putExtra("waiter_id", "8").putExtra("sorder_id", sorderId);
		return show(To_Comment_Activity.class, intent);
	}

	/**
	 * Sets rb_first to rb_third in order; the second value is the one read back from the server as
	 * attitude.
	 */
	private static void rate(To_Comment_Activity comment, int first, int second, int third) {
		((RatingBar) comment.findViewById(R.id.rb_first)).setRating(first);
		((RatingBar) comment.findViewById(R.id.rb_second)).setRating(second);
		((RatingBar) comment.findViewById(R.id.rb_third)).setRating(third);
	}

	/** Scrolls to the last row and drags the list up, as a finger asking for more. */
	private static void pullUp(RefreshLayout layout, final ListView list) {
		// setSelection may not take effect until layout runs, so it is retried inside waitFor
		// until the last row really is the last visible one, and the drag below is made with the
		// list at its end.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				list.setSelection(list.getAdapter().getCount() - 1);
				return list.getLastVisiblePosition() == list.getAdapter().getCount() - 1;
			}
		});
		// DOWN at y 400 and UP at y 100, 50 ms apart and sharing downTime t, make a 300 px upward
		// drag with no MOVE events in between.
		long t = SystemClock.uptimeMillis();
		layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
		layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, 100, 0));
	}

	/**
	 * Reads a row's TextView by id; a missing id or a view that is not a TextView fails the test
	 * with an exception.
	 */
	private static String field(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}
}
