/*
 * Covers the category list in Three_Tab_FActivity and a single category's page,
 * PushActivity_Details_FActivity. category reads the server's state through op 131 for user 5001.
 * Each follow, unfollow or collect is therefore checked both on screen and in collectstatue, 1
 * after following and 0 after unfollowing. categoryPage builds the page from that same JSON,
 * turned into an ActivityChild by Gson, so the page starts with whatever the server holds at that
 * moment. The remaining tests cover the hint shown when logged out and a collect sent just before
 * its page is destroyed.
 */
package com.lanlanex.enjoylivehome.activities;

import android.content.Intent;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.bean.ActivityChild;
import com.lanlanex.enjoylivehome.fragment.DoingActivityFragment;
import com.lanlanex.enjoylivehome.ui.PushActivity_Details_FActivity;
import com.lanlanex.enjoylivehome.ui.Three_Tab_FActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J40 the activity categories of tab 3 with follow and unfollow; U11 one category's page. */
public class PushActivityTest extends AreaTest {

	@Test
	public void followAndUnfollowACategory() {
		login("13800138000", "123456");
		Three_Tab_FActivity tab = Robolectric.buildActivity(Three_Tab_FActivity.class).setup().get();
		ListView list = (ListView) tab.findViewById(R.id.lv_list);
		// Four categories; unlike the ongoing list, this list has no extra rows, so row 0 is the
		// first category.
		waitForRows(list, 4);
		assertEquals("健康讲座", rowText(list, 0, R.id.tv_name));
		assertEquals("已举办12次", rowText(list, 0, R.id.tv_count));
		// list.getChildAt(0) is the row view actually laid out, so the tap reaches the real star
		// button rather than a fresh view from the adapter.
		click(list.getChildAt(0).findViewById(R.id.iv_star));
		waitForToast("关注成功,该类活动发布时,你将会收到消息");
		// The follower count must go up by one, from 36 to 37, and come back down after the
		// unfollow.
		waitForText((TextView) list.getChildAt(0).findViewById(R.id.tv_coloct), "37人已关注");
		assertEquals("1", category(0).get("collectstatue").getAsString());
		click(list.getChildAt(0).findViewById(R.id.iv_star));
		waitForToast("已取消关注");
		waitForText((TextView) list.getChildAt(0).findViewById(R.id.tv_coloct), "36人已关注");
		assertEquals("0", category(0).get("collectstatue").getAsString());
	}

	@Test
	public void loggedOutShowsTheLoginHint() {
		Three_Tab_FActivity tab = Robolectric.buildActivity(Three_Tab_FActivity.class).setup().get();
		// When logged out there are no rows to wait for, so the test waits a fixed second of real
		// time.
		settle(1000);
		assertEquals("登陆后可查看推广活动", text(tab, R.id.empty_view).getText().toString());
	}

	@Test
	public void categoryPageJoinsAndCollects() {
		login("13800138000", "123456");
		PushActivity_Details_FActivity page = categoryPage(0);
		assertEquals("健康讲座", text(page, R.id.header_title).getText().toString());
		Button join = (Button) page.findViewById(R.id.bt_join);
		assertEquals("我要报名", join.getText().toString());
		click(page.findViewById(R.id.bt_colect));
		waitForToast("收藏成功,该类活动发布时,你将会收到消息");
		// A successful collect closes the page.
		assertTrue(page.isFinishing());
		assertEquals("1", category(0).get("collectstatue").getAsString());

		// A page built after the collect reads collectstatue 1 and shows its collect button as
		// done and disabled.
		Button collect = (Button) categoryPage(0).findViewById(R.id.bt_colect);
		assertEquals("已收藏", collect.getText().toString());
		assertFalse(collect.isEnabled());
		// Category 3's join button is disabled and reads 暂无举办该活动.
		join = (Button) categoryPage(3).findViewById(R.id.bt_join);
		assertEquals("暂无举办该活动", join.getText().toString());
		assertFalse(join.isEnabled());
		page = categoryPage(1);
		// Joining from category 1 puts the ongoing-list fragment into id_content.
		click(page.findViewById(R.id.bt_join));
		settle(0);
		assertTrue(page.getSupportFragmentManager().findFragmentById(R.id.id_content) instanceof DoingActivityFragment);
	}

	/** The page is left before the collect reply arrives: the collect is kept, the reply dropped. */
	@Test
	public void categoryPageLeftBeforeTheCollectReply() {
		login("13800138000", "123456");
		// The page is built from category 0's current JSON, the same way categoryPage does it.
		ActivityController<PushActivity_Details_FActivity> page = Robolectric.buildActivity(PushActivity_Details_FActivity.class,
				new Intent().putExtra("data", new Gson().fromJson(category(0), ActivityChild.class))).setup();
		settle(0);
		page.get().findViewById(R.id.bt_colect).performClick();
		// The page is destroyed right after the click, before settle lets the reply arrive.
		page.pause().stop().destroy();
		settle(1000);
		// The server still records the collect after the page is gone.
		assertEquals("1", category(0).get("collectstatue").getAsString());
	}

	/** A category as op 131 lists it for user 5001. */
	private com.google.gson.JsonObject category(int index) {
		// Each call asks the server afresh, so the result reflects every change made so far.
		JsonArray list = server.op("operate", "131", "userid", "5001").getAsJsonArray("response");
		return list.get(index).getAsJsonObject();
	}

	private PushActivity_Details_FActivity categoryPage(int index) {
		ActivityChild child = new Gson().fromJson(category(index), ActivityChild.class);
		PushActivity_Details_FActivity page = Robolectric.buildActivity(PushActivity_Details_FActivity.class,
				new Intent().putExtra("data", child)).setup().get();
		settle(0);
		return page;
	}
}
