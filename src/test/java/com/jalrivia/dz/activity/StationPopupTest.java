package com.jalrivia.dz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.jalrivia.dz.R;
import com.jalrivia.dz.entity.ChargeInfoEntity;
import com.jalrivia.dz.entity.UserInfoEntity;
import com.jalrivia.dz.fragment.StakeMapFragment;
import com.jalrivia.dz.testing.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** B1: a station's summary from its map marker; its detail, favourite and reserve buttons. */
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
        b.stop();
    }

    @Test
    public void tappingAMarkerShowsTheStationAndItsButtons() throws Exception {
        b.answer("api/charger/particulars", String.format(TerminalDetailsTest.DETAIL, "0", 1));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.idleUntil(() -> b.server.last("api/charger/find") != null);
        StakeMapFragment map = (StakeMapFragment) MainActivity.fragments.get(0);

        // a station drawn on the map, then tapped
        ChargeInfoEntity station = new ChargeInfoEntity();
        station.setId(7);
        station.setName("East Gate");
        station.setStatus(1);
        station.setThemeID("1");
        map.addMarker(new MarkerOptions().position(new LatLng(30.5, 114.3)), station, null);
        Marker marker = ChargeInfoEntity.markerList.get(ChargeInfoEntity.markerList.size() - 1);
        assertTrue(map.onMarkerClick(marker));
        TestBackend.idleUntil(() -> b.server.last("api/charger/particulars") != null);
        assertEquals("7", b.server.last("api/charger/particulars").fields.get("id"));
        PopupWindow popup = map.stakeDialog;
        View view = popup.getContentView();
        TestBackend.idleUntil(() -> ((TextView) view.findViewById(R.id.charge_info_open)).getText().length() > 0);
        assertEquals("对外开放", ((TextView) view.findViewById(R.id.charge_info_open)).getText().toString());

        // favourite while signed out -> login
        view.findViewById(R.id.iv_favorite).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // detail -> the station's full page
        Thread.sleep(850); // taps within 800 ms are ignored
        view.findViewById(R.id.detail).performClick();
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(TerminalDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("7", details.getStringExtra("stakeId"));
    }
}
