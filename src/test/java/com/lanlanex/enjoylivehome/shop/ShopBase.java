package com.lanlanex.enjoylivehome.shop;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.lanlanex.enjoylivehome.AppTest;


import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the shop area's tests: follow a started screen, read what a view tree or a list row shows. */
abstract class ShopBase extends AppTest {

	/** Taps a radio button or check box (they take no click listener) and idles. */
	static void check(View box) {
		((CompoundButton) box).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The texts of the visible text views under v, joined by "|". */
	static String shown(View v) {
		if (v.getVisibility() != View.VISIBLE) {
			return "";
		}
		if (v instanceof TextView) {
			return ((TextView) v).getText() + "|";
		}
		StringBuilder sb = new StringBuilder();
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				sb.append(shown(((ViewGroup) v).getChildAt(i)));
			}
		}
		return sb.toString();
	}

	/** Waits until the list's adapter holds n rows. */
	static void waitForRows(final AbsListView list, final int n) {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter() != null && list.getAdapter().getCount() == n;
			}
		});
	}

	/** Waits until the view (a list: its rows) shows the text. */
	static void waitForText(final View v, final String text) {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return (v instanceof AbsListView ? rows((AbsListView) v) : shown(v)).contains(text);
			}
		});
	}

	/** The row the list's adapter makes for position i. */
	static View row(AbsListView list, int i) {
		return list.getAdapter().getView(i, null, list);
	}

	/** What every row of the list shows, one row a line. */
	static String rows(AbsListView list) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			sb.append(shown(row(list, i))).append('\n');
		}
		return sb.toString();
	}
}
