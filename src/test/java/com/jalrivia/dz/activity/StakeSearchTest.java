/*
 * Covers station search opened from the map tab: hot words on buttons, a word search and its
 * result list, search history and clearing it, and how results and cancellation reach the map.
 * Setup resets static station lists and filter states that persist across tests, answers the
 * station and hot-word paths, builds MainActivity and waits for its first station query.
 * openSearch taps the map's search box and builds the search screen from the started intent;
 * search swaps in a one-station reply, types a word and waits for the result panel. Results flow
 * back either by the screen finishing or by a new intent delivered to the same MainActivity.
 */
package com.jalrivia.dz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jalrivia.dz.R;
import com.jalrivia.dz.database.EditHistoryDao;
import com.jalrivia.dz.entity.ChargeInfoEntity;
import com.jalrivia.dz.entity.UserInfoEntity;
import com.jalrivia.dz.fragment.StakeMapFragment;
import com.jalrivia.dz.testing.TestBackend;
import com.jalrivia.dz.view.OptionPopupWindow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** A6: search stations from the map's search box; hot words, history, results back on the map. */
@RunWith(RobolectricTestRunner.class)
public class StakeSearchTest {

	/**
	 * One station named Park Station, so a search lists exactly one row.
	 */
	private static final String FOUND = "{\"code\":0,\"lists\":[{\"id\":5,\"name\":\"Park Station\","
			+ "\"latitude\":30.5,\"longitude\":120.5,\"status\":1}]}";

	private TestBackend backend;
	private ActivityController<MainActivity> main;

	@Before
	public void setUp() throws Exception {
		UserInfoEntity.setInstance(null);
		// These lists and filter states are static and outlive a single test, so they are reset to
		// empty and -1 before each run.
		ChargeInfoEntity.markerList.clear();
		ChargeInfoEntity.commonListResult.clear();
		OptionPopupWindow.filterState = OptionPopupWindow.typeOneState = OptionPopupWindow.typeOtherState = -1;
		// The first station query returns no stations; the hot-word reply holds two words, Park
		// and Mall.
		backend = TestBackend.start().answer("api/charger/find", "{\"code\":0,\"lists\":[]}")
				.answer("api/charger/seekhot", "{\"code\":0,\"seeks\":[{\"name\":\"Park\"},{\"name\":\"Mall\"}]}");
		main = Robolectric.buildActivity(MainActivity.class).setup();
		// MainActivity queries stations on start, so setup waits for that request before tests tap
		// anything.
		TestBackend.idleUntil(() -> backend.server.last("api/charger/find") != null);
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	private StakeMapFragment map() {
		// The map is the first entry of MainActivity's static fragment list.
		return (StakeMapFragment) MainActivity.fragments.get(0);
	}

	private StakeSearchOperActivity openSearch() {
		map().getView().findViewById(R.id.map_search_text).performClick();
		Intent intent = shadowOf(main.get()).getNextStartedActivity();
		StakeSearchOperActivity search = Robolectric.buildActivity(StakeSearchOperActivity.class, intent).setup().get();
		// The first hot-word button turns visible once the hot words have loaded, which marks the
		// screen as ready.
		TestBackend.idleUntil(() -> search.findViewById(R.id.term_button_1).getVisibility() == View.VISIBLE);
		return search;
	}

	private StakeSearchOperActivity search(String word) throws Exception {
		// Replaces the empty station reply with one station before searching.
		backend.answer("api/charger/find", FOUND);
		StakeSearchOperActivity search = openSearch();
		search.searchInput.setText(word);
		search.findViewById(R.id.term_search_btn).performClick();
		TestBackend.idleUntil(() -> search.findViewById(R.id.term_result_layout).getVisibility() == View.VISIBLE);
		return search;
	}

	private static String toastText() {
		// The toast uses a custom view, so its text is read from tv_toast_msg.
		return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_msg)).getText().toString();
	}

	@Test
	public void wordSearchListsStationsAndCancelShowsThemOnTheMap() throws Exception {
		StakeSearchOperActivity search = search("Park");
		assertEquals("Park", ((TextView) search.findViewById(R.id.term_button_1)).getText().toString());
		// two hot words: the buttons left without one stay hidden
		assertEquals(View.GONE, search.findViewById(R.id.term_button_3).getVisibility());
		// The typed word is sent as the content field.
		assertEquals("Park", backend.server.last("api/charger/find").fields.get("content"));
		assertEquals(1, ((ListView) search.findViewById(R.id.term_result_list)).getAdapter().getCount());

		// Cancel leaves the search, puts the word into the map's search box and shows its clear
		// button.
		search.findViewById(R.id.term_cancel_btn).performClick();
		TestBackend.idleUntil(() -> true);
		assertTrue(search.isFinishing());
		assertEquals("Park", ((TextView) map().getView().findViewById(R.id.map_search_text)).getText().toString());
		assertEquals(View.VISIBLE, map().getView().findViewById(R.id.map_search_clear_button).getVisibility());

		// the word went into the search history
		StakeSearchOperActivity again = openSearch();
		ListView history = (ListView) again.findViewById(R.id.term_history_list);
		boolean saved = false;
		// the history DAO is a process-wide singleton, so words of other tests may stand beside it
		for (int i = 0; i < history.getAdapter().getCount(); i++) {
			View row = history.getAdapter().getView(i, null, history);
			saved |= "Park".equals(((TextView) row.findViewById(R.id.tv_list_search_item_text)).getText().toString());
		}
		assertTrue(saved);

		// tapping "clear" on the last row (the row itself, unless a tappable part holds the text) clears all
		int last = history.getAdapter().getCount() - 1;
		View row = history.getAdapter().getView(last, null, history);
		View tapped = row.findViewById(R.id.tv_list_search_item_clear);
		// Climbs from the clear label to the nearest clickable parent, stopping at the row itself.
		while (tapped != row && !tapped.isClickable()) {
			tapped = (View) tapped.getParent();
		}
		// A clickable part receives a direct click; otherwise the list's item click for the last
		// row is used, and either must report that it was handled.
		assertTrue(tapped != row ? tapped.performClick() : history.performItemClick(row, last, 0));
		assertTrue(EditHistoryDao.getInstance(again).getAllEdits().isEmpty());
	}

	@Test
	public void pickedStationOpensOnTheMapAndTappingTheBoxStartsOver() throws Exception {
		StakeSearchOperActivity search = search("Park");
		// Tapping the input after a search hides the results and shows the hint, so searching
		// starts over.
		search.searchInput.performClick();
		assertEquals(View.GONE, search.findViewById(R.id.term_result_layout).getVisibility());
		assertEquals(View.VISIBLE, search.findViewById(R.id.term_hint).getVisibility());

		search = search("Park");
		ListView results = (ListView) search.findViewById(R.id.term_result_list);
		// Tapping a result's container starts MainActivity again with the picked station.
		results.getAdapter().getView(0, null, results).findViewById(R.id.lay_list_charge_container).performClick();
		Intent back = shadowOf(search).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
		// Delivering that intent to the running MainActivity opens the station popup and fills the
		// search box.
		main.newIntent(back);
		assertTrue(map().stakeDialog.isShowing());
		assertEquals("Park", ((TextView) map().getView().findViewById(R.id.map_search_text)).getText().toString());
	}

	@Test
	public void emptyWordAndFailedSearchAreTold() throws Exception {
		StakeSearchOperActivity search = openSearch();
		search.findViewById(R.id.term_search_btn).performClick();
		// Searching with an empty box shows the prompt toast.
		assertEquals("请输入搜索", toastText());

		// A non-zero reply code shows the generic network toast rather than the server's message.
		backend.answer("api/charger/find", "{\"code\":1,\"message\":\"busy\"}");
		search.searchInput.setText("Mall");
		search.findViewById(R.id.term_search_btn).performClick();
		TestBackend.idleUntil(() -> "您的网络好像不太给力，请稍候再试".equals(toastText()));
	}

	@Test
	public void leavingWithoutSearchingKeepsTheMapListAsItWas() throws Exception {
		// One station is placed in the shared list; leaving without a search must keep it there.
		ChargeInfoEntity.commonListResult.add(new ChargeInfoEntity());
		openSearch().findViewById(R.id.term_seachback_btn).performClick();
		assertEquals(1, ChargeInfoEntity.commonListResult.size());
	}
}
