/*
 * Drives the health data screens reached from the care page. healthData logs in, taps tv_health on
 * Parent_Health_Activity and returns a controller for the started Health_Data_FActivity, which
 * tests either set up fully or close early. The latest-reading screen is checked row by row
 * against op 135 for elder 1001, with one radio button per health item. openHistory continues
 * through bt_more to Health_Item_History_Activity, whose chart is a GraphicalView inside ly_chart.
 * pick drives that screen's start and end pickers, and at builds the matching whole-hour time
 * strings. Bad ranges, empty ranges and a stopped server each end in a toast.
 */
package com.lanlanex.enjoylivehome.health;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lanlanex.enjoylivehome.AppTest;
import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.ui.Health_Data_FActivity;
import com.lanlanex.enjoylivehome.ui.Health_Item_History_Activity;
import com.lanlanex.enjoylivehome.ui.Parent_Health_Activity;

import org.achartengine.GraphicalView;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J34 and J35: the elder's health data from the care page. */
public class HealthDataTest extends AppTest {

	/** Logs in, opens the care page and taps 健康数据; returns the health screen. */
	private Health_Data_FActivity openHealthData(String phone, String pwd) {
		// setup runs create, start and resume, after which the screen starts its first load on its
		// own.
		return healthData(phone, pwd).setup().get();
	}

	/** Logs in, opens the care page and taps 健康数据; returns the health screen not yet created. */
	private ActivityController<Health_Data_FActivity> healthData(String phone, String pwd) {
		login(phone, pwd);
		Parent_Health_Activity care = Robolectric.buildActivity(Parent_Health_Activity.class).setup().get();
		click(care.findViewById(R.id.tv_health));
		// The care page must start the health screen itself; its intent is reused so the screen
		// gets the same extras.
		Intent next = waitForStarted(care);
		assertEquals(Health_Data_FActivity.class.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(Health_Data_FActivity.class, next);
	}

	private static ViewGroup rows(Activity a) {
		return (ViewGroup) a.findViewById(R.id.ly_content);
	}

	private static void waitForRows(final Activity a) {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// Rows are the children of ly_content, one TextView per reading of the chosen
				// item.
				return rows(a) != null && rows(a).getChildCount() > 0;
			}
		});
	}

	private void assertLatest(Activity a, String itemId) {
		// Reads the same latest record the screen shows, for elder 1001 and this item id.
		JsonObject r = server.op("operate", "135", "userid", "1001", "healthitem_id", itemId)
				.getAsJsonArray("response").get(0).getAsJsonObject();
		JsonArray names = r.getAsJsonArray("name");
		assertEquals(names.size(), rows(a).getChildCount());
		for (int i = 0; i < names.size(); i++) {
			// Each row reads name, colon, value, then unit; a name N with value 120 and unit U
			// shows as N:120U.
			assertEquals(names.get(i).getAsString() + ":" + r.getAsJsonArray("value").get(i).getAsString()
					+ r.getAsJsonArray("unit").get(i).getAsString(), ((TextView) rows(a).getChildAt(i)).getText().toString());
		}
		assertEquals(r.get("measureTime").getAsString(), text(a, R.id.tv_time).getText().toString());
		String result = r.get("result").getAsString();
		// The string "null" as a result shows as 无.
		assertEquals("null".equals(result) ? "无" : result, text(a, R.id.tv_score).getText().toString());
		assertEquals(View.VISIBLE, a.findViewById(R.id.bt_more).getVisibility());
	}

	@Test
	public void j34LatestResultPerItem() {
		final Health_Data_FActivity health = openHealthData("13800138000", "123456");
		waitForRows(health);
		RadioGroup group = (RadioGroup) health.findViewById(R.id.rg_group);
		assertEquals(5, group.getChildCount());
		assertEquals("血压", ((RadioButton) group.getChildAt(0)).getText().toString());
		// The checked button's id is 0, and the readings shown are those of item 1.
		assertEquals(0, group.getCheckedRadioButtonId());
		assertLatest(health, "1");

		// 体重 has no reference range, so its result is "null" and shows as 无.
		((RadioButton) group.getChildAt(4)).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// 体重 has a single reading row.
				return rows(health).getChildCount() == 1;
			}
		});
		assertLatest(health, "5");
		assertEquals("无", text(health, R.id.tv_score).getText().toString());
	}

	/** The screen is closed before the items arrive: they still fill the group, without a crash. */
	@Test
	public void j34ClosedBeforeTheItemsArrive() {
		// Only create, start and resume run; the screen is closed before its item list can arrive.
		ActivityController<Health_Data_FActivity> screen = healthData("13800138000", "123456").create().start().resume();
		// The group is kept in a variable so it can still be checked after the activity is gone.
		final RadioGroup group = (RadioGroup) screen.get().findViewById(R.id.rg_group);
		screen.pause().stop().destroy();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// All five buttons still appear in the detached group.
				return group.getChildCount() == 5;
			}
		});
	}

	/** The screen is closed before an item's readings arrive: the reply is dropped without a crash. */
	@Test
	public void j34ClosedBeforeTheReadingsArrive() throws Exception {
		// This member has no readings, so a completed reading request ends in 暂无健康数据.
		ActivityController<Health_Data_FActivity> screen = healthData("13900139000", "654321").create().start().resume();
		// One task at a time, so the item's reply is still to come when its request shows the dialog.
		long end = System.currentTimeMillis() + 30000;
		while (!(ShadowDialog.getLatestDialog() instanceof ProgressDialog && ShadowDialog.getLatestDialog().isShowing())) {
			// Fails after 30 s of real time instead of spinning forever.
			assertTrue("timed out", System.currentTimeMillis() < end);
			// When the looper is idle, the test sleeps briefly so background replies can post.
			// Otherwise it runs a single task and checks again, stopping as soon as the progress
			// dialog is up.
			if (shadowOf(Looper.getMainLooper()).isIdle()) {
				Thread.sleep(5);
			} else {
				shadowOf(Looper.getMainLooper()).runOneTask();
			}
		}
		assertEquals("获取中...", shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
		// The screen is closed while the readings request is out and its 获取中... dialog is still
		// showing.
		screen.pause().stop().destroy();
		final long later = System.currentTimeMillis() + 1000;
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return System.currentTimeMillis() > later;
			}
		});
		// When the reply arrives during the following second, it must not show its empty-data
		// toast on the closed screen.
		assertFalse(ShadowToast.showedToast("暂无健康数据"));
	}

	@Test
	public void j34MemberWithoutReadings() {
		Health_Data_FActivity health = openHealthData("13900139000", "654321");
		waitForToast("暂无健康数据");
		// Without readings, the more button is hidden and no rows are added.
		assertEquals(View.GONE, health.findViewById(R.id.bt_more).getVisibility());
		assertEquals(0, rows(health).getChildCount());
	}

	/** Taps the start (0) or end (1) field and picks daysAgo at hour:00 through the two dialogs. */
	private static void pick(Health_Item_History_Activity history, int field, int daysAgo, int hour) {
		// Field 0 taps the start text; any other value taps the end text.
		click(history.findViewById(field == 0 ? R.id.tv_start : R.id.tv_end));
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		Calendar c = Calendar.getInstance();
		// Counts back daysAgo days from today; for example, 3 gives the date three days back,
		// which is set in the date dialog before its OK is tapped.
		c.add(Calendar.DAY_OF_MONTH, -daysAgo);
		date.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
		date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The time dialog opens only after the date's OK, so the test waits for it before casting.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowDialog.getLatestDialog() instanceof TimePickerDialog;
			}
		});
		TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
		// Minutes are always 0, matching what at produces.
		time.updateTime(hour, 0);
		time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	/**
	 * Formats the moment pick chooses, daysAgo days back at hour:00:00, as yyyy-MM-dd HH:mm:ss;
	 * at(0, 22) gives today's date followed by 22:00:00.
	 */
	private static String at(int daysAgo, int hour) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, -daysAgo);
		c.set(Calendar.HOUR_OF_DAY, hour);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(c.getTime());
	}

	private static GraphicalView chart(Activity a) {
		ViewGroup box = (ViewGroup) a.findViewById(R.id.ly_chart);
		// Returns null until the screen adds its chart view, which openHistory waits for.
		return box.getChildCount() == 0 ? null : (GraphicalView) box.getChildAt(0);
	}

	private Health_Item_History_Activity openHistory() {
		Health_Data_FActivity health = openHealthData("13800138000", "123456");
		waitForRows(health);
		// bt_more opens the history of the item shown, here 血压.
		click(health.findViewById(R.id.bt_more));
		Intent next = waitForStarted(health);
		final Health_Item_History_Activity history = Robolectric.buildActivity(Health_Item_History_Activity.class, next).setup().get();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return chart(history) != null;
			}
		});
		return history;
	}

	/**
	 * Native graphics mode, so that drawing the chart into a bitmap yields real pixels.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void j35HistoryChart() {
		final Health_Item_History_Activity history = openHistory();
		assertEquals("血压", text(history, R.id.tv_name).getText().toString());
		// Opened on the last five days.
		assertEquals(at(5, 0).substring(0, 10), text(history, R.id.tv_start).getText().toString().substring(0, 10));
		assertEquals(at(0, 0).substring(0, 10), text(history, R.id.tv_end).getText().toString().substring(0, 10));
		final GraphicalView first = chart(history);
		// Three series, one per reading name of a 血压 record.
		assertEquals(3, first.getDataset().getSeriesCount());
		// Drawn on dark gray.
		Bitmap drawn = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
		first.layout(0, 0, 200, 200);
		first.draw(new Canvas(drawn));
		// Pixel (10, 10) lies in the chart's background, which must be gray_dark.
		assertEquals(history.getResources().getColor(R.color.gray_dark), drawn.getPixel(10, 10));
		// At least five points for the default five-day range.
		assertTrue(first.getDataset().getSeriesAt(0).getItemCount() >= 5);

		// Start three days back at 08:00 and end today at 22:00.
		pick(history, 0, 3, 8);
		pick(history, 1, 0, 22);
		assertEquals(at(3, 8), text(history, R.id.tv_start).getText().toString());
		assertEquals(at(0, 22), text(history, R.id.tv_end).getText().toString());
		click(history.findViewById(R.id.iv_search));
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// A successful search replaces the first GraphicalView with a new one.
				return chart(history) != first;
			}
		});

		// Asks the server for the same range, using at to build the same strings the pickers show.
		JsonArray records = server.op("operate", "135", "userid", "1001", "healthitem_id", "1",
				"starttime", at(3, 8), "endtime", at(0, 22)).getAsJsonArray("response");
		XYMultipleSeriesDataset data = chart(history).getDataset();
		assertEquals(3, data.getSeriesCount());
		for (int s = 0; s < 3; s++) {
			// Series s is titled with each record's s-th name, and its y values follow the
			// records' s-th values in order.
			assertEquals(records.get(0).getAsJsonObject().getAsJsonArray("name").get(s).getAsString(), data.getSeriesAt(s).getTitle());
			assertEquals(records.size(), data.getSeriesAt(s).getItemCount());
			for (int j = 0; j < records.size(); j++) {
				assertEquals(records.get(j).getAsJsonObject().getAsJsonArray("value").get(s).getAsDouble(), data.getSeriesAt(s).getY(j), 0.001);
			}
		}
	}

	@Test
	public void j35RangeChecksAndRefusals() {
		Health_Item_History_Activity history = openHistory();

		// Start after the end, then start equal to the end: refused locally.
		pick(history, 0, 0, 22);
		// End is set to yesterday at 22:00, a day before the start.
		pick(history, 1, 1, 22);
		click(history.findViewById(R.id.iv_search));
		assertTrue(ShadowToast.showedToast("请选择正确的查询时间"));
		// Clears the toasts so the second check sees only its own.
		ShadowToast.reset();
		pick(history, 1, 0, 22);
		click(history.findViewById(R.id.iv_search));
		assertTrue(ShadowToast.showedToast("请选择正确的查询时间"));

		// A range without readings: the server's message, the chart stays.
		GraphicalView shown = chart(history);
		int series = shown.getDataset().getSeriesCount();
		// 40 to 30 days back is a range for which the server holds no readings.
		pick(history, 0, 40, 8);
		pick(history, 1, 30, 22);
		click(history.findViewById(R.id.iv_search));
		waitForToast("该时间段内暂无健康数据");
		// The chart object and its series count are unchanged: the empty reply leaves the old
		// chart in place.
		assertTrue(chart(history) == shown);
		assertEquals(series, shown.getDataset().getSeriesCount());

		// With the server stopped, the same search fails to connect.
		server.stop();
		click(history.findViewById(R.id.iv_search));
		waitForToast("服务器连接异常~");
	}
}
