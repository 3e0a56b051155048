/*
 * Robolectric tests for MainActivity's tab host and the home tab One_Tab_ActivityCopy, checked
 * against the server field inherited from AppTest. The home screen fills its banner and policy
 * list from asynchronous replies, so the tests poll with waitFor and waitForStarted rather than
 * asserting right after setup. Expected counts and texts are read back from the same server
 * operations, 072 for banner images and 128 for policies, so the assertions follow whatever data
 * the server holds. The one test that sets the enjoylivehome.location property clears it in
 * finally, so later tests see the default location.
 */
package com.lanlanex.enjoylivehome.home;

import com.lanlanex.enjoylivehome.AppTest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.acache.ACache;
import com.lanlanex.enjoylivehome.app.MyApplication;
import com.lanlanex.enjoylivehome.paydialog.NotiDialog;
import com.lanlanex.enjoylivehome.ui.Bind_List_Activity;
import com.lanlanex.enjoylivehome.ui.Four_Tab_Activity;
import com.lanlanex.enjoylivehome.ui.Login_Activity;
import com.lanlanex.enjoylivehome.ui.MainActivity;
import com.lanlanex.enjoylivehome.ui.One_Tab_ActivityCopy;
import com.lanlanex.enjoylivehome.ui.Order_Msg_Activity;
import com.lanlanex.enjoylivehome.ui.Parent_Health_Activity;
import com.lanlanex.enjoylivehome.ui.Policies_Push_Activity;
import com.lanlanex.enjoylivehome.ui.ServerListActivity;
import com.lanlanex.enjoylivehome.ui.Three_Tab_FActivity;
import com.lanlanex.enjoylivehome.ui.Two_Tab_Activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** MainActivity's tabs, handler and double back; the home tab One_Tab_ActivityCopy. */
public class HomeTabTest extends AppTest {

	/**
	 * Returns the resource id that the top compound drawable was created from, so a tab's icon can
	 * be compared with an R.drawable id. Index 1 is the top slot of the left, top, right, bottom
	 * array.
	 */
	private static int icon(TextView tab) {
		Drawable top = tab.getCompoundDrawables()[1];
		return shadowOf(top).getCreatedFromResId();
	}

	@Test
	public void mainTabsSwitch() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		TabHost host = main.getTabHost();
		// These five arrays are parallel. Index i gives tab i's view id, its TabHost tag, its
		// content activity, its highlighted icon and its plain icon.
		int[] tabs = {R.id.tab_1, R.id.tab_2, R.id.tab_3, R.id.tab_4};
		String[] tags = {"oneTab", "twoTab", "threeTab", "fourTab"};
		Class<?>[] screens = {One_Tab_ActivityCopy.class, Two_Tab_Activity.class, Three_Tab_FActivity.class, Four_Tab_Activity.class};
		int[] on = {R.drawable.tab_icon_home_highlight, R.drawable.icon_shopcar_sel, R.drawable.tab_icon_club_highlight, R.drawable.tab_icon_me_highlight};
		int[] off = {R.drawable.tab_icon_home, R.drawable.icon_shopcar_nor, R.drawable.tab_icon_club, R.drawable.tab_icon_me};
		int red = main.getResources().getColor(R.color.tab_red_bg);
		int black = main.getResources().getColor(R.color.tab_black_bg);
		// The visiting order 1, 2, 3, 0, 3 starts away from the home tab and returns to it later.
		// It also ends by clicking a tab that is already current, so tapping the current tab must
		// keep the same highlight.
		for (int t : new int[] {1, 2, 3, 0, 3}) {
			click(main.findViewById(tabs[t]));
			assertEquals(tags[t], host.getCurrentTabTag());
			// The content is checked through the TabSpec's intent. This asserts which activity a
			// tag maps to without relying on the embedded activity's own state.
			assertEquals(screens[t].getName(), shadowOf(shadowOf(host).getSpecByTag(tags[t])).getContentAsIntent().getComponent().getClassName());
			for (int i = 0; i < 4; i++) {
				TextView tab = text(main, tabs[i]);
				// Only the selected tab may have red text and its highlight icon. The other three
				// must be black with their plain icon, so a highlight left over from the previous
				// click fails here.
				assertEquals(i == t ? red : black, tab.getCurrentTextColor());
				if (i == t) {
					assertEquals(on[i], icon(tab));
				} else {
					assertEquals(off[i], icon(tab));
				}
			}
		}
	}

	@Test
	public void mainHandlerOpensLogin() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		((MyApplication) app()).getMyHandler().sendEmptyMessage(1);
		// Message 1 sent to the application's handler must make MainActivity start the login
		// screen and finish itself. The start is awaited because the message is handled on the
		// looper after sendEmptyMessage returns.
		Intent next = waitForStarted(main);
		assertEquals(Login_Activity.class.getName(), next.getComponent().getClassName());
		assertTrue(main.isFinishing());
	}

	@Test
	public void mainDoubleBackExits() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// A full down and up press of back shows only the exit toast and keeps the activity. The
		// second press dispatches only ACTION_DOWN and already finishes it, so exiting happens on
		// key down.
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(ShadowToast.showedToast("再按一次退出应用"));
		assertFalse(main.isFinishing());
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(main.isFinishing());
	}

	/**
	 * Builds the home tab and polls until the banner's indicator group has children and the policy
	 * list has rows, since both are filled from server replies. Tests that expect either of them
	 * to stay empty cannot use this helper.
	 */
	private static One_Tab_ActivityCopy openHome() {
		final One_Tab_ActivityCopy home = Robolectric.buildActivity(One_Tab_ActivityCopy.class).setup().get();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ((ViewGroup) home.findViewById(R.id.viewGroup)).getChildCount() > 0
						&& ((ListView) home.findViewById(R.id.lv_infomation)).getCount() > 0;
			}
		});
		return home;
	}

	/**
	 * Gives the class name of the next activity that the given one starts, as returned by
	 * waitForStarted.
	 */
	private static String startedClass(Activity a) {
		return waitForStarted(a).getComponent().getClassName();
	}

	@Test
	public void homeTab() {
		login("13800138000", "123456");
		One_Tab_ActivityCopy home = openHome();
		// With no enjoylivehome.location property set, opening the home tab must store 深圳市 under
		// the city key of the Location preferences.
		assertEquals("深圳市", app().getSharedPreferences("Location", 0).getString("city", null));
		JsonArray banner = server.op("operate", "072").getAsJsonArray("response");
		// There is one indicator dot per banner image and exactly one child, the pager, inside
		// view_pager_content.
		assertEquals(banner.size(), ((ViewGroup) home.findViewById(R.id.viewGroup)).getChildCount());
		assertEquals(1, ((ViewGroup) home.findViewById(R.id.view_pager_content)).getChildCount());
		// Every banner logo must appear in the home_images cache entry, which is the entry the
		// offline test later reads back.
		String cached = ACache.get(home).getAsString("home_images");
		for (int i = 0; i < banner.size(); i++) {
			assertTrue(cached.contains(banner.get(i).getAsJsonObject().get("logo").getAsString()));
		}

		JsonArray policies = server.op("operate", "128").getAsJsonArray("response");
		ListView list = (ListView) home.findViewById(R.id.lv_infomation);
		assertEquals(policies.size(), list.getCount());
		// Row 1 is built directly with a null convertView. The item click passes position 1 and
		// row id 1, and the policy screen must receive 1 as its int id extra.
		View row = list.getAdapter().getView(1, null, list);
		assertEquals(policies.get(1).getAsJsonObject().get("title").getAsString(), ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
		list.performItemClick(row, 1, 1);
		Intent policy = waitForStarted(home);
		assertEquals(Policies_Push_Activity.class.getName(), policy.getComponent().getClassName());
		assertEquals(1, policy.getIntExtra("id", -1));

		// The health, emergency and living entries must open ServerListActivity with the string
		// ids 1, 3 and 2 in that order, so the ids are not sequential.
		int[] entries = {R.id.ly_parent_health, R.id.ly_parent_emergency, R.id.ly_parent_living};
		String[] ids = {"1", "3", "2"};
		for (int i = 0; i < 3; i++) {
			click(home.findViewById(entries[i]));
			// The main looper is idled after each click, so work posted by the click runs before
			// the started intent is read.
			shadowOf(Looper.getMainLooper()).idle();
			Intent next = waitForStarted(home);
			assertEquals(ServerListActivity.class.getName(), next.getComponent().getClassName());
			assertEquals(ids[i], next.getStringExtra("id"));
		}
		// This logged-in account has an elder bound, so both shortcuts open their screens directly
		// instead of showing the prompt.
		click(home.findViewById(R.id.tv_msg));
		assertEquals(Order_Msg_Activity.class.getName(), startedClass(home));
		shadowOf(Looper.getMainLooper()).idle();
		click(home.findViewById(R.id.user_health));
		assertEquals(Parent_Health_Activity.class.getName(), startedClass(home));
	}

	/** A fix without place names takes LocationUtils' failure path: the home tab stores no city. */
	@Test
	public void homeTabFixWithoutNames() {
		// The value gives only a latitude and a longitude with no place-name fields, so no city
		// may be stored. The property is cleared in finally so later tests get the default
		// location.
		System.setProperty("enjoylivehome.location", "22.5970,113.8520");
		try {
			openHome();
			assertNull(app().getSharedPreferences("Location", 0).getString("city", null));
		} finally {
			System.clearProperty("enjoylivehome.location");
		}
	}

	@Test
	public void homeTabWithoutElderOffersMemberList() {
		// This account has no elder bound, so the health shortcut shows a prompt instead of
		// opening the care page.
		login("13900139000", "654321");
		One_Tab_ActivityCopy home = openHome();
		click(home.findViewById(R.id.user_health));
		Dialog ask = null;
		// Every shown dialog is scanned, and the last one still showing with the tips text is
		// kept, because other dialogs may be showing at the same time.
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			TextView message = (TextView) d.findViewById(R.id.noti_message);
			if (d.isShowing() && message != null && One_Tab_ActivityCopy.tips.equals(message.getText().toString())) {
				ask = d;
			}
		}
		assertNotNull(ask);
		assertEquals("提示", ((TextView) ask.findViewById(R.id.noti_title)).getText().toString());
		// Confirming must open the member binding list and close the prompt.
		click(ask.findViewById(R.id.noti_ok));
		assertEquals(Bind_List_Activity.class.getName(), startedClass(home));
		assertFalse(ask.isShowing());
	}

	@Test
	public void homeBannerFromCacheWhenOffline() {
		// The first online open fills the banner cache. After server.stop, a fresh home tab has
		// only that cache to build its banner from.
		openHome();
		server.stop();
		One_Tab_ActivityCopy offline = Robolectric.buildActivity(One_Tab_ActivityCopy.class).setup().get();
		final ViewGroup dots = (ViewGroup) offline.findViewById(R.id.viewGroup);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// Three dots mean the cached banner was restored, so this count assumes that the
				// server's banner reply holds three images.
				return dots.getChildCount() == 3;
			}
		});
		// With the server stopped, the policy list gets no rows.
		assertEquals(0, ((ListView) offline.findViewById(R.id.lv_infomation)).getCount());
	}

	/** A banner reply without images builds no page; the policies and the update offer still come. */
	@Test
	public void homeBannerWithoutImages() {
		server.clearBanner();
		final One_Tab_ActivityCopy home = Robolectric.buildActivity(One_Tab_ActivityCopy.class).setup().get();
		// openHome cannot be used here because it waits for dots. The wait is instead on the
		// policy rows and a showing NotiDialog, so both other replies are known to be handled
		// before the empty dot count is checked.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ((ListView) home.findViewById(R.id.lv_infomation)).getCount() > 0
						&& ShadowDialog.getLatestDialog() instanceof NotiDialog && ShadowDialog.getLatestDialog().isShowing();
			}
		});
		assertEquals(0, ((ViewGroup) home.findViewById(R.id.viewGroup)).getChildCount());
	}

	/** Closing the tab stops the banner's timer. */
	@Test
	public void homeBannerStopsWhenClosed() {
		// The controller is kept so that the lifecycle can be driven to destroy later.
		ActivityController<One_Tab_ActivityCopy> controller = Robolectric.buildActivity(One_Tab_ActivityCopy.class).setup();
		final ViewGroup dots = (ViewGroup) controller.get().findViewById(R.id.viewGroup);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return dots.getChildCount() > 0;
			}
		});
		// The pager is the single child of view_pager_content, and it is fetched only after the
		// dots show that the banner was built.
		ViewPager pager = (ViewPager) ((ViewGroup) controller.get().findViewById(R.id.view_pager_content)).getChildAt(0);
		controller.pause().stop().destroy();
		// The page is read after destroy, so any change during teardown does not count. Advancing
		// 5 s of looper time afterwards must leave the same page showing.
		int shown = pager.getCurrentItem();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
		assertEquals(shown, pager.getCurrentItem());
	}
}
