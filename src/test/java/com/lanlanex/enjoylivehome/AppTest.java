package com.lanlanex.enjoylivehome;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lanlanex.enjoylivehome.http.UrlConsts;
import com.lanlanex.enjoylivehome.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: a fresh replacement server per test, the app pointed at it, and waits
 * that idle the main looper until the network callbacks have run.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	protected StubServer server;

	@Before
	public void startServer() throws Exception {
		// ButterKnife ignores taps until a runnable it posts has run; a test that ended before that
		// must not leave taps off for the next one, which a device never does.
		java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
		enabled.setAccessible(true);
		enabled.setBoolean(null, true);
		server = StubServer.start();
		System.setProperty("enjoylivehome.server", server.url());
		// The application was created before @Before ran, so point it at this test's server too.
		UrlConsts.useServer(server.url());
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Idles the main looper until the condition holds (at most 30 s). */
	protected static void waitFor(Callable<Boolean> condition) {
		long end = System.currentTimeMillis() + 30000;
		try {
			while (!condition.call()) {
				assertTrue("timed out", System.currentTimeMillis() < end);
				shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
				Thread.sleep(20);
			}
		} catch (RuntimeException | AssertionError e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** Waits until a toast with this text has shown. */
	protected static void waitForToast(final String text) {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowToast.showedToast(text);
			}
		});
	}

	/** Waits until the activity starts another activity, and returns that intent. */
	protected static Intent waitForStarted(final Activity activity) {
		final Intent[] started = new Intent[1];
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				started[0] = shadowOf(activity).getNextStartedActivity();
				return started[0] != null;
			}
		});
		return started[0];
	}

	/** Waits until the activity starts the given screen, and shows that screen with the started intent. */
	protected static <T extends Activity> T follow(Activity from, Class<T> type) {
		Intent next = waitForStarted(from);
		assertEquals(type.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(type, next).setup().get();
	}

	/** Logs in through Login_Activity as a real user would and returns the started main screen intent. */
	protected Intent login(String phone, String password) {
		com.lanlanex.enjoylivehome.ui.Login_Activity login = Robolectric.setupActivity(com.lanlanex.enjoylivehome.ui.Login_Activity.class);
		text(login, R.id.et_phone).setText(phone);
		text(login, R.id.et_pwd).setText(password);
		login.findViewById(R.id.bt_login).performClick();
		return waitForStarted(login);
	}

	protected static TextView text(Activity activity, int id) {
		return (TextView) activity.findViewById(id);
	}

	/** Taps a view and runs what the tap posted. */
	protected static void click(View view) {
		assertTrue(view.performClick());
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static android.content.Context app() {
		return RuntimeEnvironment.getApplication();
	}
}
