package com.lanlanex.enjoylivehome.account;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import com.lanlanex.enjoylivehome.AppTest;
import com.lanlanex.enjoylivehome.R;

import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the account tests: follow a started screen, hand a result back, read the "User" prefs. */
abstract class AccountBase extends AppTest {
	private final Map<Activity, Intent> requests = new HashMap<Activity, Intent>();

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
		click(activity.findViewById(R.id.header_right));
	}

	protected static String title(Activity activity) {
		return text(activity, R.id.header_title).getText().toString();
	}
}
