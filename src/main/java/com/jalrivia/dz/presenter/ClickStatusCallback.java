/*
 * Handles the server's answer to the like toggle sent by ChargeMarkerManager.updateClickStatus and
 * reports the result to the account screen.
 */
package com.jalrivia.dz.presenter;

import android.content.Context;

import com.b.a.d.h;
import com.jalrivia.dz.activity.callback.AccountCallback;
import com.jalrivia.dz.config.BaseHttpCallback;
import com.jalrivia.dz.entity.ChargeInfoEntity;
import com.jalrivia.dz.entity.CommonJson;
import com.jalrivia.dz.util.JsonAnalysis;

class ClickStatusCallback extends BaseHttpCallback<String> {
	final ChargeMarkerManager markerManager;
	private final ChargeInfoEntity chargeInfo;
	private final AccountCallback callback;

	ClickStatusCallback(ChargeMarkerManager markerManager, boolean flag, Context ctx, ChargeInfoEntity chargeInfoEntity, AccountCallback accountCallback) {
		super(flag, ctx);
		this.markerManager = markerManager;
		chargeInfo = chargeInfoEntity;
		callback = accountCallback;
	}

	@Override
	public void onSuccessResponse(h<String> res) {
		// The entity's click changes only here, on success, to the value the manager stored before
		// sending. The parsed result carries the entity, so the receiver knows which station
		// changed.
		chargeInfo.setClick(markerManager.clickStatus);
		CommonJson result = JsonAnalysis.parseCommonJson(res.a);
		result.setObject(chargeInfo);
		callback.onJsonUpdated(result);
	}

	@Override
	public void onFailureResponse(h<String> response) {	
		// On failure the entity keeps its old click, and only the message text is passed on.
		String message = response.a;
		callback.onTextError(message);
	}
}
