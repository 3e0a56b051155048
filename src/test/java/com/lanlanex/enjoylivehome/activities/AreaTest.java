package com.lanlanex.enjoylivehome.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanlanex.enjoylivehome.AppTest;
import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.ui.Activity_Detail_Activity;


import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Waits and look-ups shared by the policy and activity tests. */
abstract class AreaTest extends AppTest {

	/** Waits until the view shows this text. */
	static void waitForText(final TextView view, final String text) {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return text.equals(view.getText().toString());
			}
		});
	}

	/** Waits until the list's adapter holds this many rows (headers and footers included) and lays them out. */
	static void waitForRows(final ListView list, final int rows) {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter() != null && list.getAdapter().getCount() == rows;
			}
		});
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	/** Idles the main looper for this long in real time, so that replies in flight arrive. */
	static void settle(long millis) {
		final long end = System.currentTimeMillis() + millis;
		shadowOf(Looper.getMainLooper()).idle();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return System.currentTimeMillis() >= end;
			}
		});
	}

	/** The text of the view with this id in the list's row at this position, as its adapter draws it. */
	static String rowText(ListView list, int position, int id) {
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
	}

	/** Waits until the view with this id in the list's row at this position shows this text. */
	static void waitForRowText(final ListView list, final int position, final int id, final String text) {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				View view = position < list.getAdapter().getCount() ? list.getAdapter().getView(position, null, list).findViewById(id) : null;
				return view != null && text.equals(((TextView) view).getText().toString());
			}
		});
	}

	/** Waits until a bottom dialog with this message shows. */
	static void waitForDialog(final String message) {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				Dialog dialog = ShadowDialog.getLatestDialog();
				View view = dialog == null ? null : dialog.findViewById(R.id.bottom_dialog_message);
				return view != null && dialog.isShowing() && message.equals(((TextView) view).getText().toString());
			}
		});
	}

	/** Starts the screen the intent names, as the system would. */
	static <T extends Activity> T follow(Class<T> type, Intent intent) {
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The activity as the server shows it to this elder member (op 076). */
	JsonObject activity(String member, String id) {
		return server.op("operate", "076", "userid", member, "activity_id", id).getAsJsonObject("response");
	}

	/** Opens an activity's details as the list does and waits until its join button reads this label. */
	static Activity_Detail_Activity details(String id, String label) {
		Activity_Detail_Activity detail = Robolectric.buildActivity(Activity_Detail_Activity.class,
				new Intent().putExtra("activity_id", id)).setup().get();
		waitForText(text(detail, R.id.bt_join), label);
		return detail;
	}

	/** Taps the join button of an activity's details and returns the screen it starts. */
	static Intent join(String id, String label) {
		Activity_Detail_Activity detail = details(id, label);
		click(detail.findViewById(R.id.bt_join));
		return waitForStarted(detail);
	}
}
