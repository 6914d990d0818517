/*
 * Callback for a charge-detail request. On success, JsonAnalysis.parseChargeDetail parses the
 * reply with the entity given at construction, and the parsed ChargeInfoEntity goes to
 * ChargeInfoCallback.onChargeInfo. On failure, the response's a text goes to onChargeError.
 */
package com.jalrivia.dz.presenter;

import android.content.Context;

import com.b.a.d.h;
import com.jalrivia.dz.activity.callback.ChargeInfoCallback;
import com.jalrivia.dz.config.BaseHttpCallback;
import com.jalrivia.dz.entity.ChargeInfoEntity;
import com.jalrivia.dz.entity.CommonJson;
import com.jalrivia.dz.util.JsonAnalysis;

/**
 * Parses the detail using the entity that was passed in. When the result or its object is null,
 * neither onChargeInfo nor onChargeError is called.
 */
class ChargeDetailCallback extends BaseHttpCallback<String> {
	final ChargeMarkerManager markerManager;
	private final ChargeInfoEntity chargeInfo;
	private final ChargeInfoCallback callback;

	ChargeDetailCallback(ChargeMarkerManager markerManager, boolean flag, Context ctx,
						ChargeInfoEntity chargeInfoEntity, ChargeInfoCallback callback) {
		// flag and ctx go to BaseHttpCallback unchanged.
		super(flag, ctx);
		this.markerManager = markerManager;
		chargeInfo = chargeInfoEntity;
		this.callback = callback;
	}

	@Override
	public void onSuccessResponse(h<String> res) {
		// The entity from the constructor is passed into the parse together with the response's a
		// text.
		CommonJson result = JsonAnalysis.parseChargeDetail(res.a, chargeInfo);
		if (result != null) {
			// The cast requires the result object to be a ChargeInfoEntity; any other type throws
			// ClassCastException here.
			ChargeInfoEntity data = (ChargeInfoEntity) result.getObject();
			if (data != null) {
				callback.onChargeInfo(data);
			}			
		}
	}

	@Override
	public void onFailureResponse(h<String> response) {
		String message = response.a;
		callback.onChargeError(message);
	}
}
