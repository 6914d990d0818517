/*
 * Passes the list of maps that JsonAnalysis.parseZipResources builds from a response to the
 * MapListCallback; a failed request is ignored.
 */
package com.jalrivia.dz.presenter;

import android.content.Context;

import com.b.a.d.h;
import com.jalrivia.dz.activity.callback.MapListCallback;
import com.jalrivia.dz.config.BaseHttpCallback;
import com.jalrivia.dz.util.JsonAnalysis;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class ListResultCallback extends BaseHttpCallback<String> {
    private final MapListCallback listener;
    final ChargeMarkerManager owner;

    ListResultCallback(ChargeMarkerManager chargeMarkerManager, boolean showLoading, Context context, MapListCallback mapListListener
	) {
		super(showLoading, context);
        this.owner = chargeMarkerManager;
        this.listener = mapListListener;
	}
    
    @Override
	public void onSuccessResponse(final h<String> response) {
        List<Map<String, String>> listMap = new ArrayList<>();

        // The empty ArrayList above is replaced. Listener gets exactly what parseZipResources
        // returns.
        listMap = JsonAnalysis.parseZipResources(response.a);
        // There is no null or empty check here, so whatever the parser returns is forwarded.
        listener.onMapListLoaded(listMap);
	}
    
	@Override
	public void onFailureResponse(h<String> responseInfo) {
	}
}
