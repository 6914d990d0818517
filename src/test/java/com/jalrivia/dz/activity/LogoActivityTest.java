/*
 * Runs the launch splash against a TestBackend that answers the server-time and theme-pack
 * endpoints, and checks that it opens MainActivity and finishes. Of the listed packs, the .zip one
 * is fetched from under web_v2/ and unpacked into files/ThemeIcon/<id>/. The splash then records,
 * in the ThemeIconIds entry of the userinfo preferences, which unpacked folders hold a complete
 * icon set. For that reason several tests seed the files directory with stray files or full sets
 * before starting the activity.
 */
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

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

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
		// Shared by all tests. Pack 7 points at a zip and pack 8 at a png, so one of each kind is
		// offered.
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
		// The splash stores the server time on the application object, so this first checks that
		// Robolectric built ExampleApplication.
		assertTrue(RuntimeEnvironment.getApplication() instanceof ExampleApplication);
		Activity logo = Robolectric.buildActivity(LogoActivity.class).setup().get();
		// A one-element array lets the lambda keep the intent it found. Calling
		// getNextStartedActivity again would consume the next one instead.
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

	@Test
	public void aStrayFileInTheThemeFolderDoesNotStopTheSplash() throws Exception {
		// A plain file in pack 7's folder lacks the resolution/colour layout. Pack 7 is therefore
		// not recorded, and ThemeIconIds ends up as an empty string rather than unset.
		File stray = new File(RuntimeEnvironment.getApplication().getFilesDir(), "ThemeIcon/7/readme.txt");
		stray.getParentFile().mkdirs();
		stray.createNewFile();
		Activity logo = Robolectric.buildActivity(LogoActivity.class).setup().get();
		final Intent[] next = new Intent[1];
		TestBackend.idleUntil(() -> (next[0] = shadowOf(logo).getNextStartedActivity()) != null);
		assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
		assertEquals("", logo.getSharedPreferences("userinfo", 0).getString("ThemeIconIds", null));
	}

	@Test
	public void aThemeZipWithoutFolderEntriesIsUnpacked() throws Exception {
		// Written into the backend's data folder at the path the splash fetches. The zip holds a
		// single file entry and no directory entries, so unpacking has to create 720/red itself.
		File zip = new File(backend.data, "web_v2/theme/7.zip");
		zip.getParentFile().mkdirs();
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
			out.putNextEntry(new ZipEntry("720/red/red_1.png"));
			out.write(new byte[] {1, 2, 3});
		}
		Activity logo = Robolectric.buildActivity(LogoActivity.class).setup().get();
		TestBackend.idleUntil(() -> shadowOf(logo).getNextStartedActivity() != null);
		assertTrue(new File(logo.getFilesDir(), "ThemeIcon/7/720/red/red_1.png").exists());
	}

	@Test
	public void aThemeWithAllThreeColoursAtEachResolutionIsFound() throws Exception {
		// 3 resolutions × 3 colours × 60 icons gives 540 empty files under pack 9, which counts as
		// complete. The stored list is then ",9", with each id preceded by a comma.
		for (String resolution : new String[] {"480", "720", "1080"})
			for (String colour : new String[] {"red", "blue", "white"})
				for (int i = 0; i < 60; i++) {
					File icon = new File(RuntimeEnvironment.getApplication().getFilesDir(),
							"ThemeIcon/9/" + resolution + "/" + colour + "/" + colour + "_" + i + ".png");
					icon.getParentFile().mkdirs();
					icon.createNewFile();
				}
		Activity logo = Robolectric.buildActivity(LogoActivity.class).setup().get();
		TestBackend.idleUntil(() -> logo.getSharedPreferences("userinfo", 0).getString("ThemeIconIds", null) != null);
		assertEquals(",9", logo.getSharedPreferences("userinfo", 0).getString("ThemeIconIds", null));
	}
}
