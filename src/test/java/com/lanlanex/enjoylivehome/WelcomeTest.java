/*
 * Checks where the welcome screen leads. With no saved login it starts the login screen. After a
 * login through the per-test server it starts the main screen. Each test idles the looper until an
 * intent is started and compares its class name.
 */
package com.lanlanex.enjoylivehome;

import android.content.Intent;

import com.lanlanex.enjoylivehome.ui.Login_Activity;
import com.lanlanex.enjoylivehome.ui.MainActivity;
import com.lanlanex.enjoylivehome.ui.Welcome_Activity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/** J1: the launcher shows the welcome screen, then the login or the main screen. */
public class WelcomeTest extends AppTest {

	@Test
	public void loggedOutGoesToLogin() {
		Welcome_Activity welcome = Robolectric.setupActivity(Welcome_Activity.class);
		assertEquals(Login_Activity.class.getName(), waitForStarted(welcome).getComponent().getClassName());
	}

	@Test
	public void loggedInGoesToMain() {
		login("13800138000", "123456");
		Welcome_Activity welcome = Robolectric.setupActivity(Welcome_Activity.class);
		Intent next = waitForStarted(welcome);
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
	}
}
