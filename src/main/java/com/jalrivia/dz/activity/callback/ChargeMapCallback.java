/*
 * Adds map events to the success and error results: readiness, and markers added, updated or
 * moved, each from marker options, a station entity and a bitmap. It also reports subscribe and
 * unsubscribe results, a zoom change given as a resource id, clearing, locating and stopping, plus
 * the onResume2 and onPause2 hooks.
 */
package com.jalrivia.dz.activity.callback;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.MarkerOptions;
import com.jalrivia.dz.entity.ChargeInfoEntity;
import com.jalrivia.dz.entity.SubscribeChargeEntity;

public interface ChargeMapCallback extends ResultCallback {

	void onMapReady();

	void addMarker(MarkerOptions options, ChargeInfoEntity entity, BitmapDescriptor bitmap);

	void showMessage(String message);

	void onSubscribed(SubscribeChargeEntity entity);

	void onZoomChanged(int resId);

	void onMapClear();

	void updateMarker(MarkerOptions options, ChargeInfoEntity entity, BitmapDescriptor bitmap);

	void onUnsubscribed(SubscribeChargeEntity entity);

	void moveMarker(MarkerOptions options, ChargeInfoEntity entity, BitmapDescriptor bitmap);

	void onResume2();

	void onPause2();

	void onLocate();

	void onMapStop();
}
