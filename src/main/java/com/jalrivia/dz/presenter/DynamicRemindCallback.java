/*
 * Handles the reply to clearing notices. Success empties the user's dynamic remind and calls
 * onMapStop. A failure does nothing, so the remind keeps its previous value and the map callback
 * is not told.
 */
package com.jalrivia.dz.presenter;

import android.content.Context;

import com.b.a.d.h;
import com.jalrivia.dz.activity.callback.ChargeMapCallback;
import com.jalrivia.dz.config.BaseHttpCallback;
import com.jalrivia.dz.entity.UserInfoEntity;

class DynamicRemindCallback extends BaseHttpCallback<String> {
	final ChargeMarkerManager markerManager;
	private final ChargeMapCallback callback;

	DynamicRemindCallback(ChargeMarkerManager markerManager, boolean flag, Context ctx, ChargeMapCallback chargeMapCallback) {
		super(flag, ctx);
		this.markerManager = markerManager;
		callback = chargeMapCallback;
	}

	@Override
	public void onSuccessResponse(h<String> res) {
		UserInfoEntity.getInstance().setDynamicRemind("");
		callback.onMapStop();
	}

	@Override
	public void onFailureResponse(h<String> response) {
		
	}
}
