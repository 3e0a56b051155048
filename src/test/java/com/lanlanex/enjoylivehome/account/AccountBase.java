package com.lanlanex.enjoylivehome.account;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import com.lanlanex.enjoylivehome.AppTest;
import com.lanlanex.enjoylivehome.R;

import org.junit.Before;
import org.robolectric.Robolectric;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the account tests: follow a started screen, hand a result back, read the "User" prefs. */
abstract class AccountBase extends AppTest {
	private final Map<Activity, Intent> requests = new HashMap<Activity, Intent>();

	/**
	 * ButterKnife ignores taps until a runnable it posts has run on the main looper. A test that ended
	 * before that left taps off for the next one, which a device never does: start with them on.
	 */
	@Before
	public void enableTaps() throws Exception {
		Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
		enabled.setAccessible(true);
		enabled.setBoolean(null, true);
	}

	/** Taps a view and runs what the tap posted. */
	protected static void tap(View view) {
		click(view);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Builds the screen that `from` started, after checking it is of this class. */
	protected <T extends Activity> T follow(Activity from, Class<T> type) {
		Intent intent = waitForStarted(from);
		assertEquals(type.getName(), intent.getComponent().getClassName());
		T next = Robolectric.buildActivity(type, intent).setup().get();
		requests.put(next, intent);
		return next;
	}

	/** Hands the finished child's result to the screen that started it for a result. */
	protected void finishTo(Activity parent, Activity child) {
		assertTrue(child.isFinishing());
		shadowOf(parent).receiveResult(requests.get(child), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
	}

	protected static SharedPreferences user() {
		return app().getSharedPreferences("User", 0);
	}

	protected static void clickTitleRight(Activity activity) {
		tap(activity.findViewById(R.id.header_right));
	}

	protected static String title(Activity activity) {
		return text(activity, R.id.header_title).getText().toString();
	}
}
