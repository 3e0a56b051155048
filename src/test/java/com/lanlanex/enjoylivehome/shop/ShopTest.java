/*
 * Drives the shop screens through Robolectric: each test builds an activity, taps views, waits for
 * the asynchronously loaded lists, toasts and texts, then checks what rows show and which screen
 * or intent a tap starts. Row and cell contents are compared as strings built by ShopBase's shown
 * and rows, so a row reads as its visible texts joined by "|" and rows are separated by a newline.
 * The search and details helpers at the end chain together: details runs a search, taps the first
 * hit and follows the details screen it starts.
 */
package com.lanlanex.enjoylivehome.shop;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.bean.Goods;
import com.lanlanex.enjoylivehome.ui.Goods_Classify_Activity;
import com.lanlanex.enjoylivehome.ui.Goods_Details_Activity;
import com.lanlanex.enjoylivehome.ui.SearchActivity;
import com.lanlanex.enjoylivehome.ui.Two_Tab_Activity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J49–J52: the shop home, search, categories with sorting, goods details. */
public class ShopTest extends ShopBase {

	/** J49: op 053 fills the banner and the two lists; tapping an item opens its details. */
	@Test
	public void shopHomeShowsBannerListsAndOpensDetails() {
		// setup() takes the activity through create, start and resume, so its loading has begun
		// before the waits below.
		Two_Tab_Activity shop = Robolectric.buildActivity(Two_Tab_Activity.class).setup().get();
		final RecyclerView first = (RecyclerView) shop.findViewById(R.id.hor_recyclerview);
		// getChildCount counts the cells the recycler has laid out, which only happens after its
		// data arrives, so this waits for four cells.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return first.getChildCount() == 4;
			}
		});
		// One visible text view in the cell gives its text plus a trailing "|".
		assertEquals("159.0|", shown(first.getChildAt(0)));
		assertEquals("45.0|", shown(((RecyclerView) shop.findViewById(R.id.hor_recyclerview_1)).getChildAt(0)));
		ViewPager banner = (ViewPager) shop.findViewById(R.id.index_product_images_container);
		assertEquals(3, banner.getAdapter().getCount());
		// Idling the main looper for 3000 ms runs the banner's delayed posts; the test expects
		// exactly one step, from page 0 to 1.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
		assertEquals(1, banner.getCurrentItem());

		click(first.getChildAt(0).findViewById(R.id.index_gallery_item_image));
		Goods_Details_Activity details = follow(shop, Goods_Details_Activity.class);
		assertEquals("铝合金助行器\n销量:85", text(details, R.id.goods_intrduce).getText().toString());
	}

	/** J50: a keyword search (054) lists the matching goods; a row opens its details. */
	@Test
	public void searchFindsGoodsByKeyword() {
		Two_Tab_Activity shop = Robolectric.buildActivity(Two_Tab_Activity.class).setup().get();
		click(shop.findViewById(R.id.index_search_edit));
		SearchActivity search = follow(shop, SearchActivity.class);
		final ListView list = search(search, "血");
		// Two matching rows in this order, each ended by a newline from rows.
		assertEquals("电子血压计|￥199.0|320人已付款|\n血糖仪套装|￥139.0|150人已付款|\n", rows(list));
		// Position 1 taps the second row; the started intent carries that goods under the "data"
		// extra, whose id is 6.
		list.performItemClick(row(list, 1), 1, 1);
		assertEquals(6, ((Goods) waitForStarted(search).getSerializableExtra("data")).getGoods_id());
	}

	/** J51: categories (055), a category filter and the price and sales orders (054); a cell opens details. */
	@Test
	public void classifyFiltersAndSortsGoods() {
		Two_Tab_Activity shop = Robolectric.buildActivity(Two_Tab_Activity.class).setup().get();
		click(shop.findViewById(R.id.tv_classify));
		Goods_Classify_Activity classify = follow(shop, Goods_Classify_Activity.class);
		waitForToast("分类加载成功");
		GridView grid = (GridView) classify.findViewById(R.id.gv_goods);
		// Ten cells before any filter; the order checks below compare only a prefix.
		waitForRows(grid, 10);
		assertTrue(rows(grid).startsWith("成人护理垫|￥45.0|760人已付款|\n蛋白质粉|"));

		click(classify.findViewById(R.id.tab_price));
		// Matching two adjacent rows across the newline checks their order, not just that both are
		// present.
		waitForText(grid, "成人护理垫|￥45.0|760人已付款|\n钙维生素D片|");
		click(classify.findViewById(R.id.tab_sales));
		waitForText(grid, "铝合金助行器|￥159.0|85人已付款|\n防滑拐杖|");

		click(classify.findViewById(R.id.tab_classify));
		// The classify tab opens a popup; the latest one shadowed by the application is the one
		// just shown.
		PopupWindow popup = shadowOf(classify.getApplication()).getLatestPopupWindow();
		pick((ListView) popup.getContentView().findViewById(R.id.rootcategory), "保健食品");
		pick((ListView) popup.getContentView().findViewById(R.id.childcategory), "营养品");
		// Picking the child narrows the grid from ten cells to two.
		waitForRows(grid, 2);
		assertEquals("营养品", text(classify, R.id.text_category).getText().toString());
		assertEquals("钙维生素D片|￥68.0|540人已付款|\n蛋白质粉|￥128.0|540人已付款|\n", rows(grid));
		grid.performItemClick(row(grid, 0), 0, 0);
		assertEquals(4, ((Goods) waitForStarted(classify).getSerializableExtra("data")).getGoods_id());

		// Another parent tapped and left without a child keeps the shown filter for the next sort.
		click(classify.findViewById(R.id.tab_classify));
		// The tab opens a new popup, so the earlier reference is stale.
		popup = shadowOf(classify.getApplication()).getLatestPopupWindow();
		pick((ListView) popup.getContentView().findViewById(R.id.rootcategory), "康复器械");
		popup.dismiss();
		click(classify.findViewById(R.id.tab_price));
		// Still only the two filtered goods, now with the 128.0 one first.
		waitForText(grid, "蛋白质粉|￥128.0|540人已付款|\n钙维生素D片|");
	}

	/** J52: details show the goods and its comments (062); the phone icon opens the dialer, the cart icon the cart. */
	@Test
	public void detailsShowGoodsAndComments() {
		Goods_Details_Activity details = details("血压计");
		assertEquals("售价\n￥199.0", text(details, R.id.goods_price).getText().toString());
		assertEquals("发货地:深圳", text(details, R.id.goods_address).getText().toString());
		// The comment count arrives after the goods itself, so it is waited for separately.
		waitForText(details.findViewById(R.id.tv_count), "(共2条)");
		ListView comments = (ListView) details.findViewById(R.id.my_lv);
		assertTrue(rows(comments).startsWith("王阿姨|测量准确,字很大,老人自己会用。|"));

		click(details.findViewById(R.id.iv_phone));
		Intent dial = shadowOf(details).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:400-000-0000", dial.getDataString());
		click(details.findViewById(R.id.iv_cart));
		assertEquals("com.lanlanex.enjoylivehome.ui.Goods_Cart_Activity",
				shadowOf(details).getNextStartedActivity().getComponent().getClassName());
	}

	/** The rules under J50 and J51: an empty keyword is refused; both sort tabs start with the descending arrow and show one arrow for one order (S13). */
	@Test
	public void emptyKeywordRefusedAndSortArrowsAgree() {
		SearchActivity search = Robolectric.setupActivity(SearchActivity.class);
		// A keyword of spaces only, expected to be refused like an empty one.
		text(search, R.id.search_edit).setText("  ");
		click(search.findViewById(R.id.search_button));
		waitForToast("请输入搜索关键字");
		// An adapter with no rows shows no search has filled the list.
		assertEquals(0, ((ListView) search.findViewById(R.id.search_list)).getAdapter().getCount());

		Goods_Classify_Activity classify = Robolectric.setupActivity(Goods_Classify_Activity.class);
		assertEquals(R.drawable.groupon_detial_up_arrow, arrow(text(classify, R.id.tv_price)));
		assertEquals(R.drawable.groupon_detial_up_arrow, arrow(text(classify, R.id.tv_sale)));
		click(classify.findViewById(R.id.tab_price));
		assertEquals(R.drawable.groupon_detial_down_arrow, arrow(text(classify, R.id.tv_price)));
		click(classify.findViewById(R.id.tab_sales));
		// After switching to the sales order its arrow must match the price tab's, so both tabs
		// agree on one direction.
		assertEquals(arrow(text(classify, R.id.tv_price)), arrow(text(classify, R.id.tv_sale)));
		click(classify.findViewById(R.id.tab_price));
		assertFalse(arrow(text(classify, R.id.tv_price)) == arrow(text(classify, R.id.tv_sale)));
	}

	/**
	 * Index 2 of getCompoundDrawables is the right-hand drawable; the shadow tells which drawable
	 * resource it was made from, so arrows compare as resource ids.
	 */
	private static int arrow(TextView tab) {
		Drawable d = tab.getCompoundDrawables()[2];
		return shadowOf(d).getCreatedFromResId();
	}

	/**
	 * Scans the adapter's items for one equal to name and taps that row, passing its position as
	 * the id too; a name not listed fails the test.
	 */
	private static void pick(ListView list, String name) {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (name.equals(list.getAdapter().getItem(i))) {
				list.performItemClick(row(list, i), i, i);
				return;
			}
		}
		throw new AssertionError(name + " not listed");
	}

	/** Searches in the search screen and waits for the results. */
	static ListView search(SearchActivity search, final String word) {
		text(search, R.id.search_edit).setText(word);
		click(search.findViewById(R.id.search_button));
		final ListView list = (ListView) search.findViewById(R.id.search_list);
		// Waits for at least one result, so a keyword with no matches never ends this wait.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter().getCount() > 0;
			}
		});
		return list;
	}

	/** Opens the details of the first goods the keyword finds, as the search screen does. */
	static Goods_Details_Activity details(String word) {
		SearchActivity search = Robolectric.setupActivity(SearchActivity.class);
		ListView list = search(search, word);
		// Position 0 is the first goods the keyword finds.
		list.performItemClick(row(list, 0), 0, 0);
		return follow(search, Goods_Details_Activity.class);
	}
}
