/*
 * Starts screens directly with hand-made intents and checks their titles, list rows, toasts and
 * the results they hand back. start binds the intent to the given activity class with setClass
 * before Robolectric builds and sets it up, so extras put on a bare Intent reach the screen. The
 * city tests depend on the enjoylivehome.location property. Without it the located city matches
 * the 深圳市 extra, and with a five-part value it becomes 广州市. That test clears the property in
 * finally.
 */
package com.lanlanex.enjoylivehome.home;

import com.lanlanex.enjoylivehome.AppTest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.ui.City_Choose_Activity;
import com.lanlanex.enjoylivehome.ui.Emergencies_Service_Activity;
import com.lanlanex.enjoylivehome.ui.Foods_List_Activity;
import com.lanlanex.enjoylivehome.ui.Introduce_Detail_Activity;
import com.lanlanex.enjoylivehome.ui.Order_Apply_Activity;
import com.lanlanex.enjoylivehome.ui.Order_Login_Activity;
import com.lanlanex.enjoylivehome.ui.Register_Step_Activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** U2, U4, U12-U15: screens nothing starts yet, started with the extras their code reads. */
public class OtherScreensTest extends AppTest {

	/**
	 * setClass sets the component on the passed intent and returns that same intent, so callers
	 * can chain putExtra on a new Intent.
	 */
	private static <T extends Activity> T start(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent.setClass(app(), type)).setup().get();
	}

	private static String title(Activity a) {
		return text(a, R.id.header_title).getText().toString();
	}

	/**
	 * Builds the row for a position from the adapter with a null convertView, so the list does not
	 * need to be laid out.
	 */
	private static View row(AbsListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	/**
	 * The located city fills tv_mycity asynchronously, so the helper waits until that text is not
	 * empty.
	 */
	private static City_Choose_Activity chooseCity() {
		final City_Choose_Activity city = start(City_Choose_Activity.class, new Intent().putExtra("city_name", "深圳市"));
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return text(city, R.id.tv_mycity).getText().length() > 0;
			}
		});
		return city;
	}

	@Test
	public void u2ChooseCity() {
		City_Choose_Activity city = chooseCity();
		assertEquals("城市选择", title(city));
		ListView list = (ListView) city.findViewById(R.id.city_listview);
		assertEquals(1, list.getCount());
		assertEquals("深圳市", ((TextView) row(list, 0).findViewById(R.id.tv_name)).getText().toString());
		assertEquals("深圳市", text(city, R.id.tv_mycity).getText().toString());
		// Tapping the located city, when it is the served city, must finish the screen with result
		// code 1 and the name in city_name.
		click(city.findViewById(R.id.tv_mycity));
		assertTrue(city.isFinishing());
		assertEquals(1, shadowOf(city).getResultCode());
		assertEquals("深圳市", shadowOf(city).getResultIntent().getStringExtra("city_name"));

		// A second instance checks the same result through the list row path, using position 0 and
		// id 0.
		City_Choose_Activity again = chooseCity();
		ListView rows = (ListView) again.findViewById(R.id.city_listview);
		rows.performItemClick(row(rows, 0), 0, 0);
		assertEquals(1, shadowOf(again).getResultCode());
		assertEquals("深圳市", shadowOf(again).getResultIntent().getStringExtra("city_name"));
	}

	@Test
	public void u2LocatedElsewhere() {
		// The five comma-separated fields are latitude, longitude, province, city and street.
		System.setProperty("enjoylivehome.location", "23.1291,113.2644,广东省,广州市,中山路");
		try {
			City_Choose_Activity city = chooseCity();
			assertEquals("广州市", text(city, R.id.tv_mycity).getText().toString());
			click(city.findViewById(R.id.tv_mycity));
			// A located city outside the service area only shows a toast and keeps the screen
			// open.
			assertTrue(ShadowToast.showedToast("该区域暂未开通服务"));
			assertFalse(city.isFinishing());
		} finally {
			System.clearProperty("enjoylivehome.location");
		}
	}

	@Test
	public void u4EmergencyServices() {
		Emergencies_Service_Activity sos = start(Emergencies_Service_Activity.class, new Intent());
		AbsListView grid = (AbsListView) sos.findViewById(R.id.gv_service_classify);
		assertEquals(1, grid.getCount());
		View tile = row(grid, 0);
		assertEquals("防走丢失服务", ((TextView) tile.findViewById(R.id.tv_name)).getText().toString());
		// The single service tile shows a not-yet-open toast instead of starting anything.
		grid.performItemClick(tile, 0, 0);
		assertTrue(ShadowToast.showedToast("该功能暂未开放!"));
		click(sos.findViewById(R.id.iv_close));
		assertTrue(sos.isFinishing());
	}

	@Test
	public void u12FoodListToOrderForm() {
		Foods_List_Activity foods = start(Foods_List_Activity.class, new Intent());
		assertEquals("养生汤水", title(foods));
		ListView list = (ListView) foods.findViewById(R.id.food_listview);
		assertEquals(1, list.getCount());
		View item = row(list, 0);
		assertEquals("养生水鸭汤", ((TextView) item.findViewById(R.id.tv_name)).getText().toString());
		// The price is shown with the yuan sign and two decimals.
		assertEquals("￥12.00", ((TextView) item.findViewById(R.id.tv_price)).getText().toString());
		list.performItemClick(item, 0, 0);
		// getNextStartedActivity is read right after the click with no waiting, so the item click
		// must start the form synchronously.
		Intent next = shadowOf(foods).getNextStartedActivity();
		assertEquals(Order_Apply_Activity.class.getName(), next.getComponent().getClassName());
		// The form is built from the very intent the list started.
		Order_Apply_Activity form = Robolectric.buildActivity(Order_Apply_Activity.class, next).setup().get();
		assertEquals("提交订单", title(form));
		click(form.findViewById(R.id.header_left));
		assertTrue(form.isFinishing());
	}

	@Test
	public void u13RegistrationStep() {
		Register_Step_Activity step = start(Register_Step_Activity.class, new Intent().putExtra("number", "13700000000"));
		assertEquals("13700000000", text(step, R.id.tv_phone).getText().toString());
		Button send = (Button) step.findViewById(R.id.send_verify);
		click(send);
		// The button is disabled as soon as the code is sent.
		assertFalse(send.isEnabled());
		// After 30 s of looper time the label still ends with 秒. After 31 s more, 61 s in all, it
		// is reset and enabled again. So the countdown runs for more than 30 s and at most 61 s.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
		assertTrue(send.getText().toString().endsWith("秒"));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
		assertEquals("点击获取验证码", send.getText().toString());
		assertTrue(send.isEnabled());

		// The inputs are a blank code, a 5-digit code and a space-padded 6-digit code. The padded
		// one succeeds, so the code is trimmed before its length is checked, and only that last
		// attempt finishes the screen.
		String[] codes = {" ", "12345", " 123456 "};
		String[] toasts = {"验证码不能为空", "验证码长度不对", "注册成功"};
		for (int i = 0; i < 3; i++) {
			text(step, R.id.et_verify).setText(codes[i]);
			shadowOf(Looper.getMainLooper()).idle();
			click(step.findViewById(R.id.bt_ok));
			assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
			assertEquals(i == 2, step.isFinishing());
		}
	}

	@Test
	public void u14OrderLogin() {
		Order_Login_Activity login = start(Order_Login_Activity.class, new Intent());
		assertEquals("验证登陆", title(login));
		click(login.findViewById(R.id.header_left));
		assertTrue(login.isFinishing());
	}

	@Test
	public void u15Introduction() {
		Introduce_Detail_Activity detail = start(Introduce_Detail_Activity.class, new Intent().putExtra("introduce", "上门助浴,每次60分钟。"));
		assertEquals("详情介绍", title(detail));
		assertEquals("上门助浴,每次60分钟。", text(detail, R.id.tv_introduce).getText().toString());
	}
}
