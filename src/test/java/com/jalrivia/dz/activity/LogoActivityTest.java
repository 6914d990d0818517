package com.jalrivia.dz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.jalrivia.dz.R;
import com.jalrivia.dz.testing.TestBackend;
import com.jalrivia.dz.third.jpush.ExampleApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A1, A2: the launcher splash syncs the server time, fetches the theme packs and opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LogoActivityTest {

	private TestBackend backend;

	@Before
	public void setUp() throws Exception {
		backend = TestBackend.start()
				.answer("api/record/maptime", "{\"code\":0,\"nowdate\":\"2026-01-02 03:04:05\"}")
				.answer("api/coord/charger", "{\"code\":0,\"list\":[{\"id\":\"7\",\"url\":\"theme/7.zip\"},"
						+ "{\"id\":\"8\",\"url\":\"theme/8.png\"}]}");
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	@Test
	public void splashDownloadsThemePacksAndOpensMainScreen() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof ExampleApplication);
		Activity logo = Robolectric.buildActivity(LogoActivity.class).setup().get();
		final Intent[] next = new Intent[1];
		TestBackend.idleUntil(() -> (next[0] = shadowOf(logo).getNextStartedActivity()) != null);

		assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
		assertTrue(logo.isFinishing());
		assertEquals("2026-01-02 03:04:05", ExampleApplication.getInstance().getNowDate());
		// only the zip pack is fetched, from web_v2/
		assertNotNull(backend.server.last("web_v2/theme/7.zip"));
		assertEquals(null, backend.server.last("web_v2/theme/8.png"));
	}

	@Test
	public void skipGoesStraightToTheMainScreen() {
		Activity logo = Robolectric.buildActivity(LogoActivity.class).setup().get();
		logo.findViewById(R.id.linearSkip).performClick();
		assertEquals(MainActivity.class.getName(), shadowOf(logo).getNextStartedActivity().getComponent().getClassName());
		assertTrue(logo.isFinishing());
	}
}
