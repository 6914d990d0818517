/*
 * Starts MainActivity against a TestBackend, waits for the station map fragment to draw its first
 * markers, and checks the map's behaviour. The behaviours covered are which stations are drawn,
 * themed icons, the free and brand filters, promotions, the reservation and charging strips, the
 * reminder, and the periodic refresh. Marker and station lists, filter states and the shared alert
 * are static. setUp and tearDown reset them so one test's results cannot leak into the next.
 * Signed-in tests also put a token into the userinfo preferences, which later requests post.
 */
package com.jalrivia.dz.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps.model.Marker;
import com.jalrivia.dz.R;
import com.jalrivia.dz.activity.LoginActivity;
import com.jalrivia.dz.activity.MainActivity;
import com.jalrivia.dz.activity.SubscribeInfoActivity;
import com.jalrivia.dz.entity.ChargeInfoEntity;
import com.jalrivia.dz.entity.UserInfoEntity;
import com.jalrivia.dz.testing.Shown;
import com.jalrivia.dz.testing.TestBackend;
import com.jalrivia.dz.third.jpush.ExampleApplication;
import com.jalrivia.dz.view.OptionPopupWindow;
import com.jalrivia.dz.view.sweet.alert.AlertDialogHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** A4, A5, A7-A10: stations on the map, the filter popup, promotions, reservation strip, reminder, move-car button. */
@RunWith(RobolectricTestRunner.class)
public class StakeMapFragmentTest {

	/**
	 * Four stations with statuses 1, 2, 3 and 0. Only the first three are expected as markers, so
	 * the one with status 0 is dropped.
	 */
	private static final String STATIONS = "{\"code\":0,\"lists\":["
			+ "{\"id\":1,\"name\":\"Free One\",\"latitude\":30.1,\"longitude\":120.1,\"status\":1},"
			+ "{\"id\":2,\"name\":\"Busy Two\",\"latitude\":30.2,\"longitude\":120.2,\"status\":2},"
			+ "{\"id\":3,\"name\":\"Off Three\",\"latitude\":30.3,\"longitude\":120.3,\"status\":3},"
			+ "{\"id\":4,\"name\":\"Gone Four\",\"latitude\":30.4,\"longitude\":120.4,\"status\":0}]}";

	private TestBackend backend;

	/**
	 * The ChargeInfoEntity lists and OptionPopupWindow's filter states are static and keep earlier
	 * tests' values. They are emptied here, and the states are set back to -1. The user singleton
	 * is dropped so each test starts signed out.
	 */
	@Before
	public void setUp() throws Exception {
		UserInfoEntity.setInstance(null);
		ChargeInfoEntity.markerList.clear();
		ChargeInfoEntity.commonListResult.clear();
		ChargeInfoEntity.tempFilterFreeStakeList.clear();
		OptionPopupWindow.filterState = OptionPopupWindow.typeOneState = OptionPopupWindow.typeOtherState = -1;
		backend = TestBackend.start().answer("api/charger/find", STATIONS);
	}

	@After
	public void tearDown() {
		// the shared alert must not outlive this test's window
		AlertDialogHelper.getInstance().dismiss();
		backend.stop();
	}

	/**
	 * Builds and resumes MainActivity, then waits until the station reply has produced markers.
	 * Only then is the map fragment taken from slot 0 of MainActivity.fragments.
	 */
	private StakeMapFragment start() {
		Robolectric.buildActivity(MainActivity.class).setup();
		TestBackend.idleUntil(() -> !ChargeInfoEntity.markerList.isEmpty());
		return (StakeMapFragment) MainActivity.fragments.get(0);
	}

	/**
	 * Reads the station name attached to each marker, in the order the markers were added.
	 */
	private static List<String> markerNames() {
		List<String> names = new ArrayList<String>();
		for (Marker marker : ChargeInfoEntity.markerList) {
			names.add(((ChargeInfoEntity) marker.getObject()).getName());
		}
		return names;
	}

	/**
	 * Walks the view tree depth-first and collects every TextView's text in layout order.
	 */
	private static void texts(View view, List<String> out) {
		if (view instanceof TextView) {
			out.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}

	@Test
	public void mapShowsStationsWithAKnownStatus() {
		StakeMapFragment map = start();
		// Status 0 (Gone Four) is left off the map, while statuses 1 to 3 are drawn.
		assertEquals("[Free One, Busy Two, Off Three]", markerNames().toString());
		// no promotions: neither their button nor its red dot shows
		assertFalse(map.filterButton.isShown());
		assertEquals(View.GONE, map.redDotView.getVisibility());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE) // decoded as in the app host (StartApp), which reads FileDescriptor.fd
	public void installedThemeDrawsItsOwnIcon() throws Exception {
		// The icon file sits under the folder for theme id 9. That id matches both the
		// ThemeIconIds preference and the station's coordThemeId below.
		File png = new File(RuntimeEnvironment.getApplication().getFilesDir(), "ThemeIcon/9/720/red/red_60.png");
		png.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(png)) {
			Bitmap.createBitmap(5, 7, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		RuntimeEnvironment.getApplication().getSharedPreferences("userinfo", 0).edit().putString("ThemeIconIds", "9").commit();
		ChargeInfoEntity.themeIconMap.clear();
		backend.answer("api/charger/find", "{\"code\":0,\"lists\":[{\"id\":1,\"name\":\"Themed\","
				+ "\"latitude\":30.1,\"longitude\":120.1,\"status\":1,\"coordThemeId\":\"9\"}]}");
		start();
		// The written PNG is 5×7. A marker icon height of 7 shows it was decoded from that file.
		assertEquals(7, ChargeInfoEntity.markerList.get(0).getIcons().get(0).getHeight());
	}

	@Test
	public void freeFilterShowsOnlyFreeStationsAndUntickingRestoresAll() throws Exception {
		StakeMapFragment map = start();
		map.getView().findViewById(R.id.map_popup_button).performClick();
		assertTrue(map.filterPopup.isShowing());

		backend.answer("api/charger/find", "{\"code\":0,\"lists\":["
				+ "{\"id\":1,\"name\":\"Free One\",\"latitude\":30.1,\"longitude\":120.1,\"status\":1}]}");
		View options = map.filterPopup.getContentView();
		options.findViewById(R.id.secondOptionLayout).performClick();
		// markerList keeps the earlier markers. Three from the first load plus the redrawn free
		// station make 4.
		TestBackend.idleUntil(() -> ChargeInfoEntity.markerList.size() == 4);
		// Ticking the free option sends usestate 0 with the find request.
		assertEquals("0", backend.server.last("api/charger/find").fields.get("usestate"));
		// the map is cleared and the free station drawn again (the marker list itself keeps growing)
		assertEquals("[Free One]", markerNames().subList(3, 4).toString());

		// A second tap unticks the option. The check follows without waiting, so the full set of
		// three is redrawn from stations already held in memory.
		options.findViewById(R.id.secondOptionLayout).performClick();
		assertEquals("[Free One, Busy Two, Off Three]", markerNames().toString());
	}

	/**
	 * Signed out, both the move-car button and the brand option open LoginActivity. Signed in
	 * without a car model, the brand option shows a dialog instead.
	 */
	@Test
	public void brandFilterAndMoveCarNeedSignInAndBrandNeedsACar() {
		StakeMapFragment map = start();
		MainActivity main = (MainActivity) map.getActivity();
		map.getView().findViewById(R.id.map_certify_button).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		map.getView().findViewById(R.id.map_popup_button).performClick();
		View options = map.filterPopup.getContentView();
		options.findViewById(R.id.firstOptionLayout).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		// Only the login flag is set, with no car model, so the brand option now reaches the
		// car-model check.
		UserInfoEntity.getInstance().setWheTherLoginSucceed(true);
		options.findViewById(R.id.firstOptionLayout).performClick();
		List<String> shown = new ArrayList<String>();
		texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), shown);
		assertTrue(shown.toString(), shown.contains("需要设置车型，才可选择此项筛选！"));
	}

	/**
	 * The token stored in the userinfo preferences is what later requests post, as the reminder
	 * test checks with notice/clear.
	 */
	private StakeMapFragment startSignedIn() {
		UserInfoEntity.getInstance().setWheTherLoginSucceed(true);
		RuntimeEnvironment.getApplication().getSharedPreferences("userinfo", 0).edit().putString("token", "t1").commit();
		return start();
	}

	@Test
	public void promotionsOpenOverTheMapAndClose() throws Exception {
		// red 1 makes the red dot show. The two activity entries become two pages in the overlay's
		// ViewPager.
		backend.answer("api/syssetting/activity", "{\"code\":0,\"first\":0,\"red\":1,\"activity\":["
				+ "{\"button\":\"Go\",\"imgurl\":\"a.png\",\"url\":\"page/a\",\"access\":0},"
				+ "{\"button\":\"Go\",\"imgurl\":\"b.png\",\"url\":\"page/b\",\"access\":1}]}");
		StakeMapFragment map = start();
		MainActivity main = (MainActivity) map.getActivity();
		TestBackend.idleUntil(() -> map.redDotView.getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, main.overlayLayout.getVisibility());

		map.filterButton.performClick();
		TestBackend.idleUntil(() -> main.overlayLayout.getVisibility() == View.VISIBLE);
		assertEquals(2, ((ViewPager) main.findViewById(R.id.viewpager)).getAdapter().getCount());
		main.findViewById(R.id.close_button).performClick();
		assertEquals(View.GONE, main.overlayLayout.getVisibility());
	}

	@Test
	public void reservationStripCountsDownAndOpensTheReservation() throws Exception {
		// 600 of the 1800-second (half-hour) reservation window have passed. That leaves 1200
		// seconds, shown as 20 minutes.
		backend.answer("api/record/myeleres", "{\"code\":0,\"rebegin\":\"2026-01-02 03:00:00\",\"duration\":600,"
				+ "\"latitude\":\"30.1\",\"longitude\":\"120.1\"}");
		StakeMapFragment map = startSignedIn();
		TestBackend.idleUntil(() -> map.subscribeLayout.getVisibility() == View.VISIBLE);
		assertEquals("20", map.stakeNameText.getText().toString());
		map.subscribeLayout.performClick();
		assertEquals(SubscribeInfoActivity.class.getName(),
				shadowOf(map.getActivity()).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void chargeStripShowsHoursMinutesSecondsAndEnergy() throws Exception {
		// A duration of 3723 seconds is 1 hour, 2 minutes and 3 seconds. The strip's texts are
		// therefore 1, 2 and 3, followed by the energy 12.5.
		backend.answer("api/record/myeleres", "{\"code\":0,\"elebegin\":\"2026-01-02 03:00:00\",\"duration\":3723,"
				+ "\"energy\":\"12.5\",\"latitude\":\"30.1\",\"longitude\":\"120.1\"}");
		StakeMapFragment map = startSignedIn();
		View strip = map.getView().findViewById(R.id.subscribe_charge_info_layout);
		TestBackend.idleUntil(() -> strip.getVisibility() == View.VISIBLE);
		List<String> shown = new ArrayList<String>();
		texts(strip, shown);
		assertEquals("[1, 2, 3, 12.5]", shown.toString());
	}

	@Test
	public void reminderShowsAndConfirmClearsIt() throws Exception {
		backend.answer("api/record/maptime", "{\"code\":0,\"nowdate\":\"2026-01-02 03:04:05\",\"content\":\"Bill waiting\"}")
				.answer("api/notice/clear", "{\"code\":0}");
		StakeMapFragment map = startSignedIn();
		View remind = map.getView().findViewById(R.id.map_remind_layout);
		TestBackend.idleUntil(() -> remind.getVisibility() == View.VISIBLE);
		assertEquals("Bill waiting", ((TextView) map.getView().findViewById(R.id.map_remind_text)).getText().toString());

		// Confirming posts notice/clear with the stored token. The reminder hides once that reply
		// is handled.
		map.getView().findViewById(R.id.map_remind_confirm_button).performClick();
		TestBackend.idleUntil(() -> remind.getVisibility() == View.GONE);
		assertEquals("t1", backend.server.last("api/notice/clear").fields.get("token"));
	}

	@Test
	public void repliesWithoutAListLeaveTheMapWorking() throws Exception {
		backend.answer("api/syssetting/activity", "{\"code\":0,\"first\":0,\"red\":1,\"activity\":["
				+ "{\"button\":\"Go\",\"imgurl\":\"a.png\",\"url\":\"page/a\",\"access\":0}]}");
		StakeMapFragment map = start();
		MainActivity main = (MainActivity) map.getActivity();
		TestBackend.idleUntil(() -> map.redDotView.getVisibility() == View.VISIBLE);

		// promotions tapped after the server stopped listing any
		backend.answer("api/syssetting/activity", "{\"code\":0,\"first\":0}");
		map.filterButton.performClick();
		TestBackend.idleUntil(() -> main.overlayLayout.getVisibility() == View.VISIBLE);

		// the free-piles filter answered without stations keeps the stations drawn
		backend.answer("api/charger/find", "{\"code\":0,\"message\":\"No free piles\"}");
		map.getView().findViewById(R.id.map_popup_button).performClick();
		map.filterPopup.getContentView().findViewById(R.id.secondOptionLayout).performClick();
		TestBackend.idleUntil(() -> "No free piles".equals(Shown.toast()));
		assertEquals("0", backend.server.last("api/charger/find").fields.get("usestate"));
		assertEquals("[Free One, Busy Two, Off Three]", markerNames().toString());
	}

	@Test
	public void aRemovedStationInTheRefreshIsNotAddedToTheLists() throws Exception {
		start();
		// The refresh reply lists station 9 with status 0, which must not be added to either
		// station list.
		backend.answer("api/record/maptime", "{\"code\":0,\"nowdate\":\"2026-03-04 05:06:07\",\"lists\":["
				+ "{\"url\":\"\",\"favorite\":\"0\",\"ch\":{\"id\":9,\"name\":\"Gone Nine\",\"address\":\"\",\"distance\":\"\","
				+ "\"eleOutput\":\"\",\"parking\":\"\",\"latitude\":30.9,\"longitude\":120.9,\"free\":0,\"freeNumber\":0,\"status\":0}}]}");
		// the next periodic refresh
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
		// The nowdate stored on the application is the visible sign that this refresh reply was
		// handled.
		TestBackend.idleUntil(() -> "2026-03-04 05:06:07".equals(ExampleApplication.getInstance().getNowDate()));
		for (ChargeInfoEntity stake : ChargeInfoEntity.stakeList) {
			assertFalse("station 9 in stakeList", stake.getId() == 9);
		}
		for (ChargeInfoEntity stake : ChargeInfoEntity.commonListResult) {
			assertFalse("station 9 in commonListResult", stake.getId() == 9);
		}
	}

	@Test
	public void reservationStripHidesAndStopsAfterHalfAnHour() throws Exception {
		// A duration of 1800 means the half-hour reservation window has already run out.
		backend.answer("api/record/myeleres", "{\"code\":0,\"rebegin\":\"2026-01-02 03:00:00\",\"duration\":1800,"
				+ "\"latitude\":\"30.1\",\"longitude\":\"120.1\"}");
		StakeMapFragment map = startSignedIn();
		TestBackend.idleUntil(() -> map.subscribeLayout.getVisibility() == View.VISIBLE);
		// After a few seconds of countdown ticks, the strip must be hidden and chargeHandler must
		// hold no pending message 0, so the countdown has stopped.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(View.GONE, map.subscribeLayout.getVisibility());
		assertFalse(map.chargeHandler.hasMessages(0));
	}
}
