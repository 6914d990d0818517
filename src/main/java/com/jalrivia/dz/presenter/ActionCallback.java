/*
 * Handles one HTTP response for ChargeMarkerManager. On success it passes response.a to
 * JsonAnalysis.syncServerTime and then calls the listener's onDialogShow; on failure it only calls
 * onDialogHide.
 */
package com.jalrivia.dz.presenter;

import android.content.Context;

import com.b.a.d.h;
import com.jalrivia.dz.activity.callback.DialogCallback;
import com.jalrivia.dz.config.BaseHttpCallback;
import com.jalrivia.dz.util.JsonAnalysis;

class ActionCallback extends BaseHttpCallback<String> {
    final ChargeMarkerManager owner;
    private final DialogCallback listener;

    ActionCallback(ChargeMarkerManager chargeMarkerManager, boolean showLoading, Context context, DialogCallback dialogListener
	) {
		super(showLoading, context);
		this.owner = chargeMarkerManager;
		this.listener = dialogListener;
	}
	@Override
	public void onSuccessResponse(final h<String> response) {
        // Runs before onDialogShow, so the sync has finished by the time the listener is called.
        JsonAnalysis.syncServerTime(response.a);

        listener.onDialogShow();
	}
	
	@Override
	public void onFailureResponse(h<String> responseInfo) {
        listener.onDialogHide();
    }
}
