/*
 * Location callback bound to ElectricizeIntroActivity; a received location fix leads to no action
 * here.
 */
package com.jalrivia.dz.activity;

import com.amap.api.location.AMapLocation;
import com.jalrivia.dz.map.LocationCallback;

class ElectricizeLocationListener implements LocationCallback {
	final ElectricizeIntroActivity activity;

	ElectricizeLocationListener(ElectricizeIntroActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLocationReceived(AMapLocation aMapLocation) {
	}
}
