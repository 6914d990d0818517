/*
 * Covers the main screen with a TestBackend that answers api/charger/find with an empty list. It
 * tests recreation, the two-press exit, the centre scan button, the Discover tab's web page and
 * its back-key handling, and the signed-out My tab. Tabs are reached through the static
 * MainActivity.fragments list: index 0 is the first tab, 2 is Discover and 3 is My. Because the
 * list is static, it outlives a recreated activity. setUp resets the user singleton, so each test
 * starts signed out unless it signs in itself.
 */
package com.jalrivia.dz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.jalrivia.dz.R;
import com.jalrivia.dz.entity.UserInfoEntity;
import com.jalrivia.dz.fragment.DiscoverFragment;
import com.jalrivia.dz.fragment.MyFragment;
import com.jalrivia.dz.testing.TestBackend;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/** A3, A11, A12: the main screen's tabs, centre button and back key; the Discover and My tabs. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private TestBackend backend;

	@Before
	public void setUp() throws Exception {
		UserInfoEntity.setInstance(null);
		// An empty charger list is enough, because start() only waits for this request to arrive.
		backend = TestBackend.start().answer("api/charger/find", "{\"code\":0,\"lists\":[]}");
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	/**
	 * Builds the main screen and waits until it has requested chargers, so later steps begin from
	 * a loaded screen.
	 */
	private MainActivity start() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		TestBackend.idleUntil(() -> backend.server.last("api/charger/find") != null);
		return main;
	}

	/**
	 * Toasts use a custom view, so the text is read from its tv_toast_msg TextView.
	 */
	private static String toastText() {
		return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_msg)).getText().toString();
	}

	/**
	 * Signed in, recreating must not kill the process. It must also leave exactly one fragment
	 * attached to the new activity: the first one in the static list.
	 */
	@Test
	public void turningTheScreenRebuildsItOnceAndKeepsTheApp() {
		UserInfoEntity.getInstance().setWheTherLoginSucceed(true);
		ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
		c.recreate();
		// A condition that is already true lets pending main-thread work run once before the
		// asserts.
		TestBackend.idleUntil(() -> true);
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
		assertEquals(Arrays.asList(MainActivity.fragments.get(0)), c.get().getSupportFragmentManager().getFragments());
	}

	@Test
	public void turningTheScreenSignedOutKeepsTheChosenTab() {
		ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
		c.get().findViewById(R.id.discover_radio).performClick();
		c.recreate();
		TestBackend.idleUntil(() -> true);
		// The Discover tab chosen before recreation must still be the visible fragment afterwards.
		assertTrue(MainActivity.fragments.get(2).isVisible());
	}

	@Test
	public void backTwiceLeaves() {
		MainActivity main = start();
		// The first back key only toasts the press-again hint. The second one finishes the
		// activity.
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("再按一次返回键退出", toastText());
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(main.isFinishing());
	}

	@Test
	public void signedOutCentreButtonScansAndDiscoverTabLoadsItsPage() {
		MainActivity main = start();
		// action_bt is the centre button. Signed out, it opens ScanQRCode.
		main.findViewById(R.id.action_bt).performClick();
		TestBackend.idleUntil(() -> true);
		assertEquals(ScanQRCode.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		main.findViewById(R.id.discover_radio).performClick();
		TestBackend.idleUntil(() -> MainActivity.fragments.get(2).isAdded());

		DiscoverFragment discover = (DiscoverFragment) MainActivity.fragments.get(2);
		assertTrue(discover.isVisible());
		assertTrue(MainActivity.fragments.get(0).isHidden());
		WebView page = (WebView) discover.getView().findViewById(R.id.main_frame_wv);
		// The loaded URL is passed as the failure message so a mismatch shows what was actually
		// loaded. Only the prefix is fixed, since a query follows the question mark.
		assertTrue(shadowOf(page).getLastLoadedUrl(),
				shadowOf(page).getLastLoadedUrl().startsWith(backend.server.baseUrl() + "api/webapp/discover/index?"));

		// the back key goes back in the page
		shadowOf(page).setCanGoBack(true);
		// With the page able to go back, a down/up back pair is used up by the page going back
		// once.
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertEquals(1, shadowOf(page).getGoBackInvocations());
	}

	@Test
	public void backInTheDiscoverPageStaysOnTheMainScreen() {
		MainActivity main = start();
		main.findViewById(R.id.discover_radio).performClick();
		TestBackend.idleUntil(() -> MainActivity.fragments.get(2).isAdded());
		WebView page = (WebView) MainActivity.fragments.get(2).getView().findViewById(R.id.main_frame_wv);
		shadowOf(page).setCanGoBack(true);
		// Two presses, each going back in the page, must neither finish the screen nor raise the
		// exit hint. The toast may also be absent altogether.
		for (int i = 0; i < 2; i++) {
			main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		}
		assertEquals(2, shadowOf(page).getGoBackInvocations());
		assertFalse(main.isFinishing());
		assertTrue(ShadowToast.getLatestToast() == null || !"再按一次返回键退出".equals(toastText()));
	}

	@Test
	public void myTabSignedOutPromptsLoginAndRefreshesAfterSettings() {
		MainActivity main = start();
		main.findViewById(R.id.second_radio).performClick();
		TestBackend.idleUntil(() -> MainActivity.fragments.get(3).isAdded());
		MyFragment my = (MyFragment) MainActivity.fragments.get(3);
		// Signed out, the nickname prompt is visible.
		assertEquals(View.VISIBLE, my.getView().findViewById(R.id.nickname_prompt_text).getVisibility());
		// the rows that ask for sign-in are hidden, the guide stays
		assertFalse(my.getView().findViewById(R.id.favorites_layout).isShown());
		assertTrue(my.getView().findViewById(R.id.guide_layout).isShown());

		// signed in meanwhile: a result from the settings screen refetches the profile
		UserInfoEntity.getInstance().setWheTherLoginSucceed(true);
		UserInfoEntity.getInstance().setToken("t1");
		// Request count before opening settings. The wait below needs a newer request and an
		// api/client/detail request.
		int before = backend.server.requests().size();
		my.getView().findViewById(R.id.setting_button).performClick();
		Intent settings = shadowOf(main).getNextStartedActivity();
		assertEquals(MySettingActivity.class.getName(), settings.getComponent().getClassName());
		// RESULT_OK from the settings screen is what the My tab reacts to, refetching the profile
		// with token t1.
		shadowOf(main).receiveResult(settings, android.app.Activity.RESULT_OK, null);
		TestBackend.idleUntil(() -> backend.server.requests().size() > before
				&& backend.server.last("api/client/detail") != null);
	}
}
