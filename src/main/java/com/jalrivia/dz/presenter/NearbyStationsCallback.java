/*
 * Receives the keyword search started by ChargeMarkerManager.loadNearbyStations; only loaded data
 * and failures reach the map callback.
 */
package com.jalrivia.dz.presenter;

import com.jalrivia.dz.activity.callback.ChargeMapCallback;
import com.jalrivia.dz.activity.callback.ChargeSelectCallback;
import com.jalrivia.dz.entity.ChargeInfoEntity;

import java.util.List;

class NearbyStationsCallback implements ChargeSelectCallback {
	final ChargeMarkerManager markerManager;
	private final ChargeMapCallback callback;

	NearbyStationsCallback(ChargeMarkerManager markerManager, ChargeMapCallback callback) {
		this.markerManager = markerManager;
		this.callback = callback;
	}

	@Override
	public void onChargeSelected(ChargeInfoEntity chargeInfo) {

	}

	@Override
	public void onRetryLoad() {

	}

	@Override
	public void onEmpty() {
	}

	@Override
	public void onChargeFailed(String errorInfo) {
		callback.onError(errorInfo);
	}

	@Override
	public void onChargesLoaded(List<ChargeInfoEntity> data) {
		// The loaded stations replace the shared commonListResult before onMapClear is called.
		// onEmpty, onRetryLoad and onChargeSelected do nothing, so in those cases the previous
		// list stays in place and the map is not notified.
		ChargeInfoEntity.commonListResult.clear();
		ChargeInfoEntity.commonListResult.addAll(data);
		callback.onMapClear();
	}
}
