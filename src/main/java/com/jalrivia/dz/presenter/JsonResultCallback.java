/*
 * Turns a charge detail response into a CommonJson for an AccountCallback. A parsed result goes to
 * onJsonSuccess, and on failure response.a goes to onTextError.
 */
package com.jalrivia.dz.presenter;

import android.content.Context;

import com.b.a.d.h;
import com.jalrivia.dz.activity.callback.AccountCallback;
import com.jalrivia.dz.config.BaseHttpCallback;
import com.jalrivia.dz.entity.CommonJson;
import com.jalrivia.dz.util.JsonAnalysis;

class JsonResultCallback extends BaseHttpCallback<String> {
    private final AccountCallback listener;
    final ChargeMarkerManager owner;

    JsonResultCallback(ChargeMarkerManager chargeMarkerManager, boolean showLoading, Context context, AccountCallback accountListener
	) {
		super(showLoading, context);
		this.owner=chargeMarkerManager;
        this.listener = accountListener;
	}

	@Override
	public void onSuccessResponse(final h<String> response) {
        CommonJson commonJson = JsonAnalysis.parseChargeDetailJson(response.a);
        // If parsing yields null, no listener method is called, so the caller hears nothing for
        // that response.
        if (null != commonJson) {
            listener.onJsonSuccess(commonJson);
        }
    }

	@Override
	public void onFailureResponse(h<String> responseInfo) {
        String sErrorInfo = responseInfo.a;
        // The raw text is passed on unchanged.
        listener.onTextError(sErrorInfo);
    }
}
