/*
 * Turns the notices reply requested by ChargeMarkerManager.loadSubscribeInfo into map-callback
 * calls, chosen by whether the entity's rebegin and elebegin fields are blank.
 */
package com.jalrivia.dz.presenter;

import android.content.Context;

import com.b.a.d.h;
import com.jalrivia.dz.activity.callback.ChargeMapCallback;
import com.jalrivia.dz.config.BaseHttpCallback;
import com.jalrivia.dz.entity.SubscribeChargeEntity;
import com.jalrivia.dz.util.CommonUtils;
import com.jalrivia.dz.util.JsonAnalysis;

class SubscribeInfoCallback extends BaseHttpCallback<String> {
	final ChargeMarkerManager markerManager;
	private final ChargeMapCallback callback;

	SubscribeInfoCallback(ChargeMarkerManager markerManager, boolean flag, Context ctx, ChargeMapCallback chargeMapCallback) {
		super(flag, ctx);
		this.markerManager = markerManager;
		callback = chargeMapCallback;
	}

	@Override
	public void onSuccessResponse(h<String> res) {
		SubscribeChargeEntity entity = JsonAnalysis.parseSubscribeCharge(res.a);
		// A null parse result triggers nothing. The first branch fires at most one of onSubscribed
		// (rebegin set) or onUnsubscribed (only elebegin set). The two checks after it run on
		// their own: with both fields blank, only onPause2 and onResume2 fire, and with only
		// rebegin set, onSubscribed is followed by onPause2.
		if (entity != null) {
			if (!CommonUtils.isBlank(entity.getRebegin())) {
				callback.onSubscribed(entity);
			} else if (!CommonUtils.isBlank(entity.getElebegin())) {
				callback.onUnsubscribed(entity);
			}
			if(CommonUtils.isBlank(entity.getElebegin())){
				callback.onPause2();
			}
			if(CommonUtils.isBlank(entity.getRebegin())){
				callback.onResume2();
			}
		}
	}

	@Override
	public void onFailureResponse(h<String> response) {
		String message = response.a;
		callback.onError(message);
	}
}
