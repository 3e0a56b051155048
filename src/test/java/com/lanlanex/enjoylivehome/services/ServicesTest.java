package com.lanlanex.enjoylivehome.services;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.lanlanex.enjoylivehome.AppTest;
import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.bean.Service;
import com.lanlanex.enjoylivehome.ui.First_Order_Activity;
import com.lanlanex.enjoylivehome.ui.Order_Address_Activity;
import com.lanlanex.enjoylivehome.ui.Order_Affirm_Activity;

import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the service-booking tests: follow a started screen, read list rows, book at the centre. */
abstract class ServicesTest extends AppTest {

	/** Builds and shows the activity with this intent. */
	static <T extends Activity> T show(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The row the list's adapter draws at this position. */
	static View row(AdapterView<?> list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	/** Waits until the list's adapter holds this many rows. */
	static void waitForRows(final AdapterView<?> list, final int rows) {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter() != null && list.getAdapter().getCount() == rows;
			}
		});
	}

	/** Waits until the view shows this text. */
	static void waitForText(final TextView view, final String text) {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return view.getText().toString().equals(text);
			}
		});
	}

	/** Lets the main looper and the server run for this long. */
	static void idle(long millis) {
		final long end = System.currentTimeMillis() + millis;
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return System.currentTimeMillis() > end;
			}
		});
	}

	/** A service of the catalogue as the server sends it (021 by category). */
	Service service(String itemId, String name) {
		JsonArray list = server.op("operate", "021", "item_id", itemId).getAsJsonArray("response");
		for (JsonElement e : list) {
			if (e.getAsJsonObject().get("service_name").getAsString().equals(name)) {
				return new Gson().fromJson(e, Service.class);
			}
		}
		throw new AssertionError(name);
	}

	/** First_Order_Activity for this service as the lists start it. */
	static First_Order_Activity firstOrder(Service service) {
		return show(First_Order_Activity.class,
				new Intent(app(), First_Order_Activity.class).putExtra("service", service));
	}

	/** Books the service at the centre through First_Order and Order_Address, and shows Order_Affirm. */
	static Order_Affirm_Activity affirmAtCentre(Service service, int extraHours) {
		First_Order_Activity order = firstOrder(service);
		for (int i = 0; i < extraHours; i++) {
			click(order.findViewById(R.id.bt_plus));
		}
		click(order.findViewById(R.id.tv_address));
		Intent request = waitForStarted(order);
		Order_Address_Activity address = show(Order_Address_Activity.class, request);
		address.findViewById(R.id.rb_center).performClick();
		click(address.findViewById(R.id.header_right));
		shadowOf(order).receiveResult(request, shadowOf(address).getResultCode(), shadowOf(address).getResultIntent());
		click(order.findViewById(R.id.bt_ok));
		return follow(order, Order_Affirm_Activity.class);
	}
}
