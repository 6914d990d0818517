/*
 * Parses a charge detail response with the same parser as JsonResultCallback but reports to a
 * ChargeInfoCallback: onCommonResult for a parsed result, onChargeError with response.a on
 * failure.
 */
package com.jalrivia.dz.presenter;

import android.content.Context;

import com.b.a.d.h;
import com.jalrivia.dz.activity.callback.ChargeInfoCallback;
import com.jalrivia.dz.config.BaseHttpCallback;
import com.jalrivia.dz.entity.CommonJson;
import com.jalrivia.dz.util.JsonAnalysis;

class JsonResultCallbackC extends BaseHttpCallback<String> {
    final ChargeMarkerManager owner;
    private final ChargeInfoCallback listener;

    JsonResultCallbackC(ChargeMarkerManager chargeMarkerManager, boolean showLoading, Context context, ChargeInfoCallback chargeListListener
	) {
		super(showLoading, context);
		this.owner=chargeMarkerManager;
        this.listener = chargeListListener;
	}

	@Override
	public void onSuccessResponse(final h<String> response) {
        CommonJson commonJson = JsonAnalysis.parseChargeDetailJson(response.a);
        // A null parse result is dropped without any listener call.
        if (null != commonJson) {
            listener.onCommonResult(commonJson);
        }
    }

	@Override
	public void onFailureResponse(h<String> responseInfo) {
        String sErrorInfo = responseInfo.a;
        // Failure text is forwarded as is, with no ErrorHandler step.
        listener.onChargeError(sErrorInfo);
    }
}
