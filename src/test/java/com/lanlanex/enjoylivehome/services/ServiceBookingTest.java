/*
 * Walks the booking flow from the service lists and category grids through First_Order and its
 * date and address pickers to the order confirmation, using helpers from ServicesTest such as
 * show, follow, waitForStarted and login. Activities are built one by one, so each picker's result
 * is handed back to its caller with receiveResult, using the request intent captured when the
 * picker was started. The selected member and age are switched through SharedPrefusUtil to check
 * age-tier prices and lists. A system property supplies the device location for the range check,
 * and the @After method removes it.
 */
package com.lanlanex.enjoylivehome.services;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.bean.Service;
import com.lanlanex.enjoylivehome.ui.Bind_List_Activity;
import com.lanlanex.enjoylivehome.ui.Blood_Detection_Classify_Activity;
import com.lanlanex.enjoylivehome.ui.Daycare_Classify_Activity;
import com.lanlanex.enjoylivehome.ui.First_Order_Activity;
import com.lanlanex.enjoylivehome.ui.Grid_Show_Classify_Activity;
import com.lanlanex.enjoylivehome.ui.Login_Activity;
import com.lanlanex.enjoylivehome.ui.One_Tab_ActivityCopy;
import com.lanlanex.enjoylivehome.ui.OrderDate_Select_Activity;
import com.lanlanex.enjoylivehome.ui.Order_Address_Activity;
import com.lanlanex.enjoylivehome.ui.Order_Affirm_Activity;
import com.lanlanex.enjoylivehome.ui.Search_Street_Activity;
import com.lanlanex.enjoylivehome.ui.ServerListActivity;
import com.lanlanex.enjoylivehome.ui.Service_Classify_Activity;
import com.lanlanex.enjoylivehome.util.SharedPrefusUtil;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** J36, J37 with the date and address pickers (U5, U6), U3: finding a service and booking it up to the order confirmation. */
public class ServiceBookingTest extends ServicesTest {

	/**
	 * Clearing the property after every test keeps the location set in addressPickerRules from
	 * reaching other tests.
	 */
	@After
	public void homeLocation() {
		System.clearProperty("enjoylivehome.location");
	}

	@Test
	public void j36_servicesOfAGroup() {
		One_Tab_ActivityCopy home = show(One_Tab_ActivityCopy.class, new Intent(app(), One_Tab_ActivityCopy.class));
		click(home.findViewById(R.id.ly_parent_living));
		ServerListActivity list = follow(home, ServerListActivity.class);
		ListView groups = (ListView) list.findViewById(R.id.lv_servers);
		// All three groups must load before rows are read; the first group's ly_content holds one
		// child per service, two here.
		waitForRows(groups, 3);
		assertEquals("居家服务", title(row(groups, 0)));
		assertEquals("日托服务", title(row(groups, 2)));
		ViewGroup services = (ViewGroup) row(groups, 0).findViewById(R.id.ly_content);
		assertEquals(2, services.getChildCount());
		assertEquals("助浴服务", ((TextView) services.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
	}

	@Test
	public void j37_bookFromTheListThroughDateAndAddress() {
		login("13800138000", "123456");
		ServerListActivity list = serviceList();
		First_Order_Activity order = follow(list, First_Order_Activity.class);
		assertEquals("家政保洁", text(order, R.id.tv_service_name).getText().toString());
		assertEquals("￥35.0元", text(order, R.id.tv_price).getText().toString());

		// The date screen is shown from the intent the order started, its second day and fourth
		// time slot are picked, and its result is fed back to the order, which then shows
		// tomorrow's date and the slot joined by a carriage return.
		click(order.findViewById(R.id.tv_date));
		Intent dateRequest = waitForStarted(order);
		OrderDate_Select_Activity date = show(OrderDate_Select_Activity.class, dateRequest);
		date.findViewById(R.id.rb_date_2).performClick();
		GridView slots = (GridView) date.findViewById(R.id.grid_time);
		slots.performItemClick(row(slots, 3), 3, 3);
		shadowOf(order).receiveResult(dateRequest, shadowOf(date).getResultCode(), shadowOf(date).getResultIntent());
		String when = day(1) + "\r09:30";
		assertEquals(when, text(order, R.id.tv_date).getText().toString());

		// The helper picks the place and fills addressRequest, which the result hand-off below
		// needs; the detail typed here is appended to the picked place in the order's address.
		Order_Address_Activity address = pickHomeAddress(order);
		text(address, R.id.et_detail).setText("3栋502");
		click(address.findViewById(R.id.header_right));
		shadowOf(order).receiveResult(addressRequest, shadowOf(address).getResultCode(), shadowOf(address).getResultIntent());
		assertEquals("广东省深圳市样板路3栋502", text(order, R.id.tv_address).getText().toString());

		// The plus button raises the quantity to 2, doubling 35.0 to 70.0, and the confirmation
		// then shows the name with *2 and the same total.
		click(order.findViewById(R.id.bt_plus));
		assertEquals("￥70.0元", text(order, R.id.tv_price).getText().toString());
		text(order, R.id.et_remark).setText("重点打扫厨房");
		click(order.findViewById(R.id.bt_ok));
		Order_Affirm_Activity affirm = follow(order, Order_Affirm_Activity.class);
		assertEquals("家政保洁*2", text(affirm, R.id.tv_order_pro).getText().toString());
		assertEquals("服务时间:" + when + "\n服务地点:广东省深圳市样板路3栋502", text(affirm, R.id.tv_order_info).getText().toString());
		assertEquals("￥70.0元", text(affirm, R.id.tv_cash).getText().toString());
		// The voucher balance arrives after the screen opens, so the test waits for the text
		// instead of reading it once.
		waitForText(text(affirm, R.id.rb_compon), "我的养老券余额:￥260.0");
	}

	@Test
	public void bookingNeedsLoginAndABoundMember() {
		// A banner of the home tab, logged out.
		One_Tab_ActivityCopy home = show(One_Tab_ActivityCopy.class, new Intent(app(), One_Tab_ActivityCopy.class));
		final ViewGroup banner = (ViewGroup) home.findViewById(R.id.view_pager_content);
		// Banner pages are filled in later, so the test waits until the first page has a child
		// before tapping it.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return banner.getChildCount() > 0 && ((ViewGroup) banner.getChildAt(0)).getChildCount() > 0;
			}
		});
		click(((ViewGroup) banner.getChildAt(0)).getChildAt(0));
		assertEquals(Login_Activity.class.getName(), waitForStarted(home).getComponent().getClassName());

		// This account has no bound member, so the service tap asks to bind one and the confirm
		// button opens the bind list.
		login("13900139000", "654321");
		ServerListActivity list = serviceList();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("预约需要选择绑定老人,去绑定?", ((TextView) dialog.findViewById(R.id.noti_message)).getText().toString());
		click(dialog.findViewById(R.id.noti_ok));
		assertEquals(Bind_List_Activity.class.getName(), waitForStarted(list).getComponent().getClassName());
	}

	@Test
	public void firstOrderNeedsAddressAndHomeTimeAndPricesByAgeTier() {
		login("13800138000", "123456");
		First_Order_Activity order = firstOrder(service("1", "助浴服务"));
		assertEquals("￥50.0元", text(order, R.id.tv_price).getText().toString());
		// Minus at the smallest quantity keeps it at 1.
		click(order.findViewById(R.id.bt_minus));
		assertEquals("1", text(order, R.id.tv_duration).getText().toString());
		click(order.findViewById(R.id.bt_ok));
		assertEquals("请选择服务地址", ShadowToast.getTextOfLatestToast());

		click(order.findViewById(R.id.tv_address));
		Intent request = waitForStarted(order);
		// Feeding back an address with result code 3 satisfies the address check, so the next
		// refusal is for the missing time and no screen is started.
		shadowOf(order).receiveResult(request, 3, new Intent().putExtra("address", "福华路88号").putExtra("address_type", 0));
		click(order.findViewById(R.id.bt_ok));
		assertEquals("请选择服务时间", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(order).getNextStartedActivity());

		// The member 1002 (57) pays the under-70 price.
		SharedPrefusUtil.putValue(app(), "User", "parentId", 1002L);
		// The order screen is built again after the change, and the same service then costs 60.0
		// instead of 50.0.
		SharedPrefusUtil.putValue(app(), "User", "age", "57");
		assertEquals("￥60.0元", text(firstOrder(service("1", "助浴服务")), R.id.tv_price).getText().toString());
	}

	@Test
	public void addressPickerRules() {
		login("13800138000", "123456");
		First_Order_Activity order = firstOrder(service("1", "家政保洁"));
		click(order.findViewById(R.id.tv_address));
		Order_Address_Activity address = show(Order_Address_Activity.class, waitForStarted(order));
		click(address.findViewById(R.id.header_right));
		assertEquals("请选择服务地址", ShadowToast.getTextOfLatestToast());
		// A result code of 0 is Activity.RESULT_CANCELED, so confirming without an address leaves
		// the order nothing to receive.
		assertEquals(0, shadowOf(address).getResultCode());

		// About 21 km from the centre: out of the 5 km service range.
		System.setProperty("enjoylivehome.location", "22.543096,114.057865,广东省,深圳市,福华路");
		// The property supplies the position used by the street search; picking its first place
		// must give the range toast and leave the street screen open.
		click(address.findViewById(R.id.tv_address));
		Search_Street_Activity street = show(Search_Street_Activity.class, waitForStarted(address));
		ListView places = (ListView) street.findViewById(R.id.address_listview);
		waitForRows(places, 2);
		places.performItemClick(row(places, 0), 0, 0);
		assertEquals("对不起,已超出服务范围", ShadowToast.getTextOfLatestToast());
		assertEquals(false, street.isFinishing());

		// A centre booking needs no time and goes to the centre's address.
		Order_Affirm_Activity affirm = affirmAtCentre(service("1", "家政保洁"), 0);
		assertEquals("服务地点:示例市示例区样板路1号", text(affirm, R.id.tv_order_info).getText().toString());
	}

	/** U6: a home-only service refuses the centre, a centre-only service a home address. */
	@Test
	public void addressPickerKeepsTheServiceKind() {
		login("13800138000", "123456");
		First_Order_Activity order = firstOrder(service("2", "送餐上门"));
		click(order.findViewById(R.id.tv_address));
		Order_Address_Activity address = show(Order_Address_Activity.class, waitForStarted(order));
		// Services 2 and 4 stand for the two kinds here; each refusal keeps the address screen's
		// result code at 0, so nothing goes back to the order.
		address.findViewById(R.id.rb_center).performClick();
		click(address.findViewById(R.id.header_right));
		assertEquals("对不起,此服务仅支持上门服务!", ShadowToast.getTextOfLatestToast());
		assertEquals(0, shadowOf(address).getResultCode());

		address = pickHomeAddress(firstOrder(service("4", "健康体检")));
		click(address.findViewById(R.id.header_right));
		assertEquals("对不起,此服务仅支持到服务中心!", ShadowToast.getTextOfLatestToast());
		assertEquals(0, shadowOf(address).getResultCode());
	}

	@Test
	public void u3_categoryGridsLeadToBooking() {
		Grid_Show_Classify_Activity grid = show(Grid_Show_Classify_Activity.class,
				new Intent(app(), Grid_Show_Classify_Activity.class).putExtra("type", 0));
		GridView tiles = (GridView) grid.findViewById(R.id.gv_service_classify);
		// A tile tapped while logged out leads to login; after login the same tile opens that
		// category's service list.
		tiles.performItemClick(row(tiles, 0), 0, 0);
		assertEquals(Login_Activity.class.getName(), waitForStarted(grid).getComponent().getClassName());

		login("13800138000", "123456");
		tiles.performItemClick(row(tiles, 0), 0, 0);
		Service_Classify_Activity home = follow(grid, Service_Classify_Activity.class);
		GridView services = (GridView) home.findViewById(R.id.gv_service_classify);
		waitForRows(services, 2);
		services.performItemClick(row(services, 1), 1, 1);
		First_Order_Activity order = follow(home, First_Order_Activity.class);
		assertEquals("助浴服务", text(order, R.id.tv_service_name).getText().toString());

		// Grid type 1 lists other categories, and its third tile leads straight to the blood
		// detection screen.
		grid = show(Grid_Show_Classify_Activity.class, new Intent(app(), Grid_Show_Classify_Activity.class).putExtra("type", 1));
		tiles = (GridView) grid.findViewById(R.id.gv_service_classify);
		assertEquals("专业护理", ((TextView) row(tiles, 2).findViewById(R.id.tv_name)).getText().toString());
		tiles.performItemClick(row(tiles, 2), 2, 2);
		assertEquals(Blood_Detection_Classify_Activity.class.getName(), waitForStarted(grid).getComponent().getClassName());
	}

	@Test
	public void categoryServicesFollowTheMembersAgeTier() {
		login("13800138000", "123456");
		Daycare_Classify_Activity daycare = show(Daycare_Classify_Activity.class, new Intent(app(), Daycare_Classify_Activity.class));
		GridView services = (GridView) daycare.findViewById(R.id.gv_service_classify);
		waitForRows(services, 1);
		assertEquals("日间照料", ((TextView) row(services, 0).findViewById(R.id.tv_name)).getText().toString());

		SharedPrefusUtil.putValue(app(), "User", "parentId", 1002L);
		SharedPrefusUtil.putValue(app(), "User", "age", "57");
		daycare = show(Daycare_Classify_Activity.class, new Intent(app(), Daycare_Classify_Activity.class));
		services = (GridView) daycare.findViewById(R.id.gv_service_classify);
		// An empty list cannot be awaited by row count, so the test idles 500 ms and then expects
		// the age-57 member to see no daycare service.
		idle(500);
		assertEquals(0, services.getAdapter().getCount());
	}

	/**
	 * Set by pickHomeAddress and read afterwards by j37 to return the address screen's result to
	 * the order.
	 */
	private Intent addressRequest;

	/** Order_Address from First_Order with the place "我的位置" picked in Search_Street. */
	private Order_Address_Activity pickHomeAddress(First_Order_Activity order) {
		click(order.findViewById(R.id.tv_address));
		addressRequest = waitForStarted(order);
		Order_Address_Activity address = show(Order_Address_Activity.class, addressRequest);
		click(address.findViewById(R.id.tv_address));
		Intent streetRequest = waitForStarted(address);
		Search_Street_Activity street = show(Search_Street_Activity.class, streetRequest);
		ListView places = (ListView) street.findViewById(R.id.address_listview);
		waitForRows(places, 2);
		places.performItemClick(row(places, 0), 0, 0);
		// The street result goes back to the address screen only; the caller still has to pass the
		// address screen's own result to the order through addressRequest.
		shadowOf(address).receiveResult(streetRequest, shadowOf(street).getResultCode(), shadowOf(street).getResultIntent());
		return address;
	}

	/** The living services (the home tab's ly_parent_living) with the first service tapped. */
	private static ServerListActivity serviceList() {
		// The extra id "2" asks for the living services; tapping the first service of the first
		// group leaves the launched order screen for the caller to follow.
		ServerListActivity list = show(ServerListActivity.class, new Intent(app(), ServerListActivity.class).putExtra("id", "2"));
		ListView groups = (ListView) list.findViewById(R.id.lv_servers);
		waitForRows(groups, 3);
		click(((ViewGroup) row(groups, 0).findViewById(R.id.ly_content)).getChildAt(0));
		return list;
	}

	private static String title(View row) {
		return ((TextView) row.findViewById(R.id.tv_title)).getText().toString();
	}

	/**
	 * Calendar.DATE carries across month ends, so day(1) is tomorrow in the same yyyy-MM-dd form
	 * that the order screen shows.
	 */
	private static String day(int offset) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DATE, offset);
		return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
	}
}
