/*
 * Checks the station popup opened from a map marker: its summary text, and the favourite, detail,
 * navigate and reserve buttons. tapStation builds MainActivity, adds a marker for station 7 to the
 * map fragment, taps it and waits until the details request has gone out and the popup shows the
 * returned text; it also stores the activity in main for the tests to read started intents from.
 * Buttons are checked through the intents started on main, with a pause of over 800 ms between
 * taps. The navigation test sets a current location and a found route on AMapNavi, which tearDown
 * resets.
 */
package com.jalrivia.dz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AMapNavi;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.jalrivia.dz.R;
import com.jalrivia.dz.entity.ChargeInfoEntity;
import com.jalrivia.dz.entity.SystemEntity;
import com.jalrivia.dz.entity.UserInfoEntity;
import com.jalrivia.dz.fragment.StakeMapFragment;
import com.jalrivia.dz.testing.Shown;
import com.jalrivia.dz.testing.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** B1: a station's summary from its map marker; its detail, favourite (B4), navigate (B8) and reserve (B12) buttons. */
@RunWith(RobolectricTestRunner.class)
public class StationPopupTest {

    TestBackend b;

    @Before
    public void setUp() throws Exception {
        UserInfoEntity.setInstance(null);
        b = TestBackend.start().answer("api/charger/find", "{\"code\":0,\"lists\":[]}");
    }

    @After
    public void tearDown() {
        // The route flag is static, so it is cleared to keep it from carrying into later tests.
        AMapNavi.setRouteFound(false);
        b.stop();
    }

    MainActivity main;

    /** The map tab's marker for station 7, tapped; the summary popup once its details arrived. */
    View tapStation() throws Exception {
        // The details reply is built from the details test's template.
        b.answer("api/charger/particulars", String.format(TerminalDetailsTest.DETAIL, "0", 1));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.idleUntil(() -> b.server.last("api/charger/find") != null);
        StakeMapFragment map = (StakeMapFragment) MainActivity.fragments.get(0);
        ChargeInfoEntity station = new ChargeInfoEntity();
        station.setId(7);
        station.setName("East Gate");
        station.setStatus(1);
        station.setThemeID("1");
        station.setLatitude(30.6);
        station.setLongitude(114.4);
        map.addMarker(new MarkerOptions().position(new LatLng(30.6, 114.4)), station, null);
        // The marker just added is the last one in the shared marker list.
        Marker marker = ChargeInfoEntity.markerList.get(ChargeInfoEntity.markerList.size() - 1);
        // onMarkerClick returns true when it handles the tap.
        assertTrue(map.onMarkerClick(marker));
        TestBackend.idleUntil(() -> b.server.last("api/charger/particulars") != null);
        // The station's numeric id goes out as the string 7.
        assertEquals("7", b.server.last("api/charger/particulars").fields.get("id"));
        View view = map.stakeDialog.getContentView();
        // The popup's open-status text fills in only after the details reply is applied, so the
        // test waits for it.
        TestBackend.idleUntil(() -> ((TextView) view.findViewById(R.id.charge_info_open)).getText().length() > 0);
        return view;
    }

    @Test
    public void tappingAMarkerShowsTheStationAndItsButtons() throws Exception {
        View view = tapStation();
        assertEquals("对外开放", ((TextView) view.findViewById(R.id.charge_info_open)).getText().toString());
        assertEquals("预约", ((TextView) ((ViewGroup) view.findViewById(R.id.reserve_status)).getChildAt(0)).getText().toString());

        // favourite while signed out -> login
        view.findViewById(R.id.iv_favorite).performClick();
        // No one is signed in, so favourite starts the login screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // detail -> the station's full page
        Thread.sleep(850); // taps within 800 ms are ignored
        view.findViewById(R.id.detail).performClick();
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(TerminalDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The station id is passed to the detail page as a string extra.
        assertEquals("7", details.getStringExtra("stakeId"));
    }

    @Test
    public void navigatesAndReservesFromThePopup() throws Exception {
        // A current position is stored first because navigation plans a route from it.
        SystemEntity.getinstance().setLatitude("30.5");
        SystemEntity.getinstance().setLongitude("114.3");
        AMapNavi.setRouteFound(true);
        View view = tapStation();
        // B8: no map app installed -> the in-app route, then turn-by-turn guidance
        view.findViewById(R.id.nav).performClick();
        assertEquals("使用高德地图，里程更方便", Shown.toast());
        // The navigation screen is started after the toast, asynchronously, so the test peeks
        // without taking the intent until it appears.
        TestBackend.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(NaviLocationActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // B12 entry: reserve hands the marker's station to the reservation page
        Thread.sleep(850);
        view.findViewById(R.id.parking).performClick();
        Intent reserve = shadowOf(main).getNextStartedActivity();
        assertEquals(SubscribeApplyActivity.class.getName(), reserve.getComponent().getClassName());
        // The whole station object is passed as a serializable extra, and its id must still be 7.
        assertEquals(7, ((ChargeInfoEntity) reserve.getSerializableExtra("TERMINAL_ENTITY")).getId());
    }
}
