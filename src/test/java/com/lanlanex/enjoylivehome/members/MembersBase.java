package com.lanlanex.enjoylivehome.members;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.lanlanex.enjoylivehome.AppTest;
import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.ui.Four_Tab_Activity;
import com.lanlanex.enjoylivehome.ui.One_Tab_ActivityCopy;
import com.lanlanex.enjoylivehome.ui.Parent_Health_Activity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the members and watch tests: follow the screens the app starts and hand results back. */
abstract class MembersBase extends AppTest {

	/** Logs in and opens 我的 → 绑定列表, as the tab host and the user would. */
	Activity bindList(String phone, String pwd) {
		login(phone, pwd);
		Four_Tab_Activity me = Robolectric.buildActivity(Four_Tab_Activity.class).setup().get();
		click(me.findViewById(R.id.ry_bind));
		return follow(me, com.lanlanex.enjoylivehome.ui.Bind_List_Activity.class);
	}

	/** Logs in and opens the care page from the home tab (watch login first), its member list loaded. */
	Activity carePage(String phone, String pwd) {
		login(phone, pwd);
		One_Tab_ActivityCopy home = Robolectric.buildActivity(One_Tab_ActivityCopy.class).setup().get();
		click(home.findViewById(R.id.user_health));
		final Activity care = follow(home, Parent_Health_Activity.class);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				for (Dialog d : dialogsOf(care)) {
					if (d.isShowing()) {
						return false;
					}
				}
				return true;
			}
		});
		return care;
	}

	/** The dialogs this activity has shown, oldest first (the home may show an update offer meanwhile). */
	static List<Dialog> dialogsOf(Activity activity) {
		List<Dialog> found = new ArrayList<Dialog>();
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			Context owner = d.getContext();
			while (owner instanceof ContextWrapper && owner != activity) {
				owner = ((ContextWrapper) owner).getBaseContext();
			}
			if (owner == activity) {
				found.add(d);
			}
		}
		return found;
	}

	/** The latest dialog shown of this type. */
	static <T extends Dialog> T latest(Class<T> type) {
		T found = null;
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			found = type.isInstance(d) ? type.cast(d) : found;
		}
		return found;
	}

	/** Hands a finished child's result back to the activity that started it for a result. */
	static void giveBack(Activity parent, Activity child) {
		Intent started = new Intent(parent, child.getClass());
		shadowOf(parent).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
	}

	static void waitFinished(final Activity activity) {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return activity.isFinishing();
			}
		});
	}

	static View titleRight(Activity activity) {
		return activity.findViewById(R.id.header_right);
	}

	static String pref(String key) {
		return String.valueOf(app().getSharedPreferences("User", 0).getAll().get(key));
	}

	static void waitRows(final ListView list, final int rows) {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter() != null && list.getAdapter().getCount() == rows;
			}
		});
		shadowOf(list).populateItems();
	}
}
