/*
 * Drives the map-location picker under Robolectric with a preset location fix or reverse-geocode
 * answer, then checks the address label and the extras that the confirm button returns. The first
 * test seeds LocationManagerProxy with a fix and passes the same coordinates as intent extras. The
 * second seeds GeocodeSearch and taps the map. Both seeds are set through static calls, so
 * tearDown clears them after each test.
 */
package com.jalrivia.dz.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.jalrivia.dz.R;
import com.jalrivia.dz.testing.TestBackend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Picking a charge point's place on the map (opened by the upload screen): the fix's address comes back. */
@RunWith(RobolectricTestRunner.class)
public class ChooseMapLocationTest {

	/**
	 * Both setters are static, so this clears them after every test. Otherwise the next picker
	 * built in this class could read the previous test's fix or address.
	 */
	@After
	public void tearDown() {
		LocationManagerProxy.setLocation(null);
		GeocodeSearch.setRegeocodeAddress(null, null, null);
	}

	@Test
	public void currentPlaceIsShownAndReturnedOnConfirm() {
		AMapLocation fix = new AMapLocation("lbs");
		fix.setLatitude(30.25);
		fix.setLongitude(120.5);
		fix.setProvince("Sample Province");
		fix.setCity("Sample City");
		fix.setRoad("Sample Road");
		fix.setAddress("Sample Province Sample City Sample Road 1");
		LocationManagerProxy.setLocation(fix);

		// The coordinates go in as strings, and the result extras are compared with those same
		// strings. The picker therefore has to hand them back in string form.
		ChooseMapLoactiontActivity picker = Robolectric.buildActivity(ChooseMapLoactiontActivity.class,
				new Intent().putExtra("latitude", "30.25").putExtra("longitude", "120.5")).setup().get();
		TextView address = (TextView) picker.findViewById(R.id.map_position_TextView);
		TestBackend.idleUntil(() -> "Sample Province Sample City Sample Road 1".equals(address.getText().toString()));

		picker.findViewById(R.id.map_confirm_button).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
		Intent result = shadowOf(picker).getResultIntent();
		assertEquals("30.25", result.getStringExtra("latitude"));
		assertEquals("120.5", result.getStringExtra("longitude"));
		assertEquals("Sample Road", result.getStringExtra("locationRoad"));
	}

	@Test
	public void aPlaceWithoutACityReturnsTheWholeAddressAsItsRoad() {
		// Runs once with a null city and once with an empty one. In both cases the expected
		// locationRoad extra is the full formatted address rather than a road name.
		for (String city : new String[] {null, ""}) {
			GeocodeSearch.setRegeocodeAddress("北京市朝阳区建国路1号", "北京市", city);
			ChooseMapLoactiontActivity picker = Robolectric.buildActivity(ChooseMapLoactiontActivity.class).setup().get();
			// A lifted touch at (10, 10) on the map view picks a point. After it, the address
			// label is expected to show the seeded address.
			picker.findViewById(R.id.mapview).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
			TextView address = (TextView) picker.findViewById(R.id.map_position_TextView);
			TestBackend.idleUntil(() -> "北京市朝阳区建国路1号".equals(address.getText().toString()));

			picker.findViewById(R.id.map_confirm_button).performClick();
			assertEquals("北京市朝阳区建国路1号", shadowOf(picker).getResultIntent().getStringExtra("locationRoad"));
		}
	}
}
