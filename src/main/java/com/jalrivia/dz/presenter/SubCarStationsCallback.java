/*
 * Handles the car-brand station list requested by ChargeMarkerManager.loadStationsByCarBrand. It
 * stores the list in the static ChargeInfoEntity lists before telling the map.
 */
package com.jalrivia.dz.presenter;

import android.content.Context;

import com.b.a.d.h;
import com.jalrivia.dz.activity.callback.ChargeMapCallback;
import com.jalrivia.dz.config.BaseHttpCallback;
import com.jalrivia.dz.entity.ChargeInfoEntity;
import com.jalrivia.dz.entity.CommonJson;
import com.jalrivia.dz.util.JsonAnalysis;

import java.util.List;

class SubCarStationsCallback extends BaseHttpCallback<String> {
	final ChargeMarkerManager markerManager;
	private final ChargeMapCallback stationCallback;

	SubCarStationsCallback(ChargeMarkerManager markerManager, boolean flag, Context ctx, ChargeMapCallback chargeMapCallback) {
		super(flag, ctx);
		this.markerManager = markerManager;
		stationCallback = chargeMapCallback;
	}

	@Override
	public void onSuccessResponse(h<String> responseinfo) {
			CommonJson commonJson = JsonAnalysis.parseChargeListJson(responseinfo.a);
			// A reply that does not parse, or parses without an object, is passed unchanged to
			// onError, and both lists are left as they were.
			if (commonJson == null || commonJson.getObject() == null) {
				stationCallback.onError(responseinfo.a);
				return;
			}
 			// The object is cast to a List of ChargeInfoEntity. The brand list keeps its own copy,
 			// and that copy also becomes commonListResult before onMapClear is called.
 			ChargeInfoEntity.tempFilterSubCarStakeList.clear();
			ChargeInfoEntity.tempFilterSubCarStakeList.addAll((List<ChargeInfoEntity>) commonJson.getObject());
			ChargeInfoEntity.commonListResult.clear();
			ChargeInfoEntity.commonListResult.addAll(ChargeInfoEntity.tempFilterSubCarStakeList);
			stationCallback.onMapClear();
	}

	@Override
	public void onFailureResponse(h<String> response) {
		String message = response.a;
		stationCallback.onError(message);
	}

}
