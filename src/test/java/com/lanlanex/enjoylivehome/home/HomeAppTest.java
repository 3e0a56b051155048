package com.lanlanex.enjoylivehome.home;

import com.lanlanex.enjoylivehome.AppTest;

import org.junit.Before;

/** AppTest, with ButterKnife's click debounce re-armed for each test. */
public abstract class HomeAppTest extends AppTest {

	/**
	 * ButterKnife's DebouncingOnClickListener keeps a static "enabled" flag that a click clears and a
	 * posted runnable sets again; when a test ends before that runnable runs, Robolectric drops it and
	 * every later test's first injected click is ignored.
	 */
	@Before
	public void rearmClicks() throws Exception {
		java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
		enabled.setAccessible(true);
		enabled.setBoolean(null, true);
	}
}
