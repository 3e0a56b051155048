/*
 * Checks that policy articles open on the tab the user chose: a tapped row in the home list lands
 * on its page, and the mine screen lands on page 0. Both paths find the started
 * Policies_Push_Activity intent through policyIntent and start it with follow. They then wait for
 * the pager's three pages and read, from the WebView shadow, the URL each page loaded. The
 * expected URL is server.url() plus /EnjoyLiveHome/policy/ and the page position plus one.
 */
package com.lanlanex.enjoylivehome.activities;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.ui.Four_Tab_Activity;
import com.lanlanex.enjoylivehome.ui.One_Tab_ActivityCopy;
import com.lanlanex.enjoylivehome.ui.Policies_Push_Activity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J39: the policy articles, each tab a WebView on the server's page. */
public class PolicyTest extends AreaTest {

	@Test
	public void homeListOpensTheTappedArticle() {
		One_Tab_ActivityCopy home = Robolectric.buildActivity(One_Tab_ActivityCopy.class).setup().get();
		ListView list = (ListView) home.findViewById(R.id.lv_infomation);
		// The home list has three rows; tapping row 1, 高龄津贴, must open page 1.
		waitForRows(list, 3);
		assertEquals("高龄津贴", rowText(list, 1, R.id.tv_title));
		shadowOf(list).performItemClick(1);
		Policies_Push_Activity policies = follow(Policies_Push_Activity.class, policyIntent(home));
		ViewPager pager = waitForPages(policies);
		assertEquals(1, pager.getCurrentItem());
		// The sliding tab strip keeps its tabs in its first child, and tab 2 reads 居家养老.
		ViewGroup tabs = (ViewGroup) ((ViewGroup) policies.findViewById(R.id.id_sliding_view)).getChildAt(0);
		assertEquals("居家养老", ((TextView) tabs.getChildAt(2)).getText().toString());
		assertEquals(server.url() + "/EnjoyLiveHome/policy/2.html", loadedUrl(policies, 1));
	}

	@Test
	public void mineOpensTheFirstArticle() {
		Four_Tab_Activity mine = Robolectric.buildActivity(Four_Tab_Activity.class).setup().get();
		click(mine.findViewById(R.id.layout_policies));
		Policies_Push_Activity policies = follow(Policies_Push_Activity.class, policyIntent(mine));
		assertEquals(0, waitForPages(policies).getCurrentItem());
		assertEquals(server.url() + "/EnjoyLiveHome/policy/1.html", loadedUrl(policies, 0));
	}

	/** The policy screen among the screens this one started. */
	private static Intent policyIntent(android.app.Activity from) {
		Intent next;
		// The source screen may start other screens, so waitForStarted is called repeatedly until
		// an intent names the policy screen.
		do {
			next = waitForStarted(from);
		} while (!next.getComponent().getClassName().equals(Policies_Push_Activity.class.getName()));
		return next;
	}

	private static ViewPager waitForPages(Policies_Push_Activity policies) {
		final ViewPager pager = (ViewPager) policies.findViewById(R.id.id_view_pager);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// A count of three means the pager's adapter holds every tab.
				return pager.getAdapter() != null && pager.getAdapter().getCount() == 3;
			}
		});
		return pager;
	}

	/** The address the WebView of this page loaded. */
	private static String loadedUrl(Policies_Push_Activity policies, int page) {
		// Idling first lets the fragments create their views and load their pages.
		shadowOf(Looper.getMainLooper()).idle();
		// FragmentPagerAdapter tags each page "android:switcher:" plus the pager id plus the
		// position, so a page's fragment is found by that tag.
		Fragment fragment = policies.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.id_view_pager + ":" + page);
		return shadowOf((WebView) fragment.getView().findViewById(R.id.wb_view)).getLastLoadedUrl();
	}
}
