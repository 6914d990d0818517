/*
 * Passes the map that JsonAnalysis.parseScreenTheme builds from a response to the ParamsCallback;
 * failed requests are ignored.
 */
package com.jalrivia.dz.presenter;

import android.content.Context;

import com.b.a.d.h;
import com.jalrivia.dz.activity.callback.ParamsCallback;
import com.jalrivia.dz.config.BaseHttpCallback;
import com.jalrivia.dz.util.JsonAnalysis;

import java.util.HashMap;
import java.util.Map;

class StringMapCallback extends BaseHttpCallback<String> {
	final ChargeMarkerManager owner;
    private final ParamsCallback listener;

    StringMapCallback(ChargeMarkerManager chargeMarkerManager, boolean showLoading, Context context, ParamsCallback paramsListener
	) {
		super(showLoading, context);
		this.owner = chargeMarkerManager;
		this.listener = paramsListener;
	}

	@Override
	public void onSuccessResponse(final h<String> response) {
        Map<String, String> params = new HashMap<>();
        // Replaces the empty HashMap from the line above, so the listener gets exactly the
        // parser's return value, null included.
        params = JsonAnalysis.parseScreenTheme(response.a);
        listener.onParamsReady(params);
	}

	@Override
	public void onFailureResponse(h<String> responseInfo) {
	}
}
