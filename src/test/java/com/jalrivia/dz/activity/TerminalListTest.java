/*
 * Robolectric tests of the list view of the map's current result: the main screen fetches stations
 * into the shared list, then the list screen shows those rows. setUp clears the static lists and
 * the static filter states so one test's results and filters do not carry into the next, and it
 * sets a two-station answer, one free and one busy. Tests check row links to details and
 * navigation, and that the filter bar's free-only option sends a new search and redraws the rows,
 * including for an empty result.
 */
package com.jalrivia.dz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.amap.api.navi.AMapNavi;
import com.jalrivia.dz.R;
import com.jalrivia.dz.entity.ChargeInfoEntity;
import com.jalrivia.dz.entity.SystemEntity;
import com.jalrivia.dz.entity.UserInfoEntity;
import com.jalrivia.dz.testing.TestBackend;
import com.jalrivia.dz.view.OptionPopupWindow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A13: the current map result as a list, with its filter bar and row links (details, navigation). */
@RunWith(RobolectricTestRunner.class)
public class TerminalListTest {

	private TestBackend backend;

	@Before
	public void setUp() throws Exception {
		UserInfoEntity.setInstance(null);
		// These lists are static, so they outlive the activities and must be emptied before each
		// test.
		ChargeInfoEntity.markerList.clear();
		ChargeInfoEntity.commonListResult.clear();
		ChargeInfoEntity.tempFilterFreeStakeList.clear();
		// -1 resets all three static filter states.
		OptionPopupWindow.filterState = OptionPopupWindow.typeOneState = OptionPopupWindow.typeOtherState = -1;
		backend = TestBackend.start().answer("api/charger/find", "{\"code\":0,\"lists\":["
				+ "{\"id\":1,\"name\":\"Free One\",\"latitude\":30.1,\"longitude\":120.1,\"status\":1},"
				+ "{\"id\":2,\"name\":\"Busy Two\",\"latitude\":30.2,\"longitude\":120.2,\"status\":2}]}");
	}

	@After
	public void tearDown() {
		// Resets the route flag so a later test finds no route unless it sets the flag itself.
		AMapNavi.setRouteFound(false);
		backend.stop();
	}

	@Test
	public void listShowsTheMapResultAndFiltersFreePiles() throws Exception {
		Robolectric.buildActivity(MainActivity.class).setup();
		// The list screen reads the rows the main screen stored, so the main screen must finish
		// its search first.
		TestBackend.idleUntil(() -> ChargeInfoEntity.commonListResult.size() == 2);

		TerminalListActivity list = Robolectric.buildActivity(TerminalListActivity.class).setup().get();
		ListView rows = (ListView) list.findViewById(R.id.search_result);
		assertEquals(2, rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount());

		View first = rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows);
		first.findViewById(R.id.ll_detail).performClick();
		Intent details = shadowOf(list).getNextStartedActivity();
		assertEquals(TerminalDetailsActivity.class.getName(), details.getComponent().getClassName());
		// The first row is station 1, sent to the details screen as the string stakeId.
		assertEquals("1", details.getStringExtra("stakeId"));

		backend.answer("api/charger/find", "{\"code\":0,\"lists\":["
				+ "{\"id\":1,\"name\":\"Free One\",\"latitude\":30.1,\"longitude\":120.1,\"status\":1}]}");
		list.findViewById(R.id.filterbar).performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		// The second option asks for free piles only, sent as usestate 0; the new answer holds
		// only the free station.
		popup.getContentView().findViewById(R.id.secondOptionLayout).performClick();
		TestBackend.idleUntil(() -> ChargeInfoEntity.commonListResult.size() == 1);
		assertEquals("0", backend.server.last("api/charger/find").fields.get("usestate"));
		// The same list view now shows one row, so it is refilled from the new result.
		assertEquals(1, rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount());
	}

	@Test
	public void rowNavigateRoutesToTheStationAndOpensGuidance() {
		// A current location is set so a route can be asked for from it to the station.
		SystemEntity.getinstance().setLatitude("30.0");
		SystemEntity.getinstance().setLongitude("120.0");
		AMapNavi.setRouteFound(true);
		Robolectric.buildActivity(MainActivity.class).setup();
		TestBackend.idleUntil(() -> ChargeInfoEntity.commonListResult.size() == 2);

		TerminalListActivity list = Robolectric.buildActivity(TerminalListActivity.class).setup().get();
		ListView rows = (ListView) list.findViewById(R.id.search_result);
		rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows).findViewById(R.id.rl_navigation_bt).performClick();
		final Intent[] navi = new Intent[1];
		// The guidance screen starts once a route is found, which may take several idle passes, so
		// the intent is caught as soon as it appears.
		TestBackend.idleUntil(() -> (navi[0] = shadowOf(list).getNextStartedActivity()) != null);
		assertEquals(NaviLocationActivity.class.getName(), navi[0].getComponent().getClassName());
		NaviLocationActivity guidance = Robolectric.buildActivity(NaviLocationActivity.class, navi[0]).setup().get();
		// Back on the guidance screen finishes it.
		guidance.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(guidance.isFinishing());
	}

	@Test
	public void anEmptyListTakesAFilterOnAndOff() throws Exception {
		backend.answer("api/charger/find", "{\"code\":0,\"lists\":[]}");
		Robolectric.buildActivity(MainActivity.class).setup();
		TestBackend.idleUntil(() -> backend.server.last("api/charger/find") != null);

		TerminalListActivity list = Robolectric.buildActivity(TerminalListActivity.class).setup().get();
		list.findViewById(R.id.filterbar).performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		View freeOnly = popup.getContentView().findViewById(R.id.secondOptionLayout);
		freeOnly.performClick();
		// The first click turns the free-only filter on, seen as usestate 0 in the search.
		TestBackend.idleUntil(() -> "0".equals(backend.server.last("api/charger/find").fields.get("usestate")));
		freeOnly.performClick();
		// The second click turns it off; one idle pass lets the resulting work run.
		TestBackend.idleUntil(() -> true);
		// With no stations either way, the empty notice stays visible.
		assertEquals(View.VISIBLE, list.findViewById(R.id.empty_layout).getVisibility());
	}
}
