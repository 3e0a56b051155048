package com.lanlanex.enjoylivehome.account;

import android.app.Activity;
import android.content.SharedPreferences;

import com.lanlanex.enjoylivehome.AppTest;
import com.lanlanex.enjoylivehome.R;



import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the account tests: hand a result back, read the "User" prefs. */
abstract class AccountBase extends AppTest {
	/** Hands the finished child's result to the screen that started it for a result. */
	protected void finishTo(Activity parent, Activity child) {
		assertTrue(child.isFinishing());
		shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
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
