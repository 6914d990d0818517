/*
 * Loads a charge list for ChargeMarkerManager and stores it in two static lists of
 * ChargeInfoEntity, tempFilterMyCarAndFreeStakeList and commonListResult. A response that fails to
 * parse and a failed request both reach the listener's onError with response.a. A good response
 * ends with onMapClear.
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

class MyCarFreeStakeListCallback extends BaseHttpCallback<String> {
    final ChargeMarkerManager owner;
    private final ChargeMapCallback listener;

    MyCarFreeStakeListCallback(ChargeMarkerManager chargeMarkerManager, boolean showLoading, Context context, ChargeMapCallback listener
	) {
		super(showLoading, context);
		this.owner = chargeMarkerManager;
        this.listener = listener;
	}
	@Override
	public void onSuccessResponse(final h<String> response) {
        CommonJson commonJson = JsonAnalysis.parseChargeListJson(response.a);
        // On this early return both static lists keep their previous contents.
        if (commonJson == null || commonJson.getObject() == null) {
            listener.onError(response.a);
            return;
        }
        // Cleared before adding so a repeat response replaces the list. commonListResult is then
        // rebuilt from it, so both lists match.
        ChargeInfoEntity.tempFilterMyCarAndFreeStakeList.clear();
        // The object is a List of ChargeInfoEntity; the cast is unchecked.
        ChargeInfoEntity.tempFilterMyCarAndFreeStakeList.addAll((List <ChargeInfoEntity>) commonJson.getObject());
        ChargeInfoEntity.commonListResult.clear();
        ChargeInfoEntity.commonListResult.addAll(ChargeInfoEntity.tempFilterMyCarAndFreeStakeList);
        // Called only after both lists hold the new stakes, so the listener reads the updated
        // data.
        listener.onMapClear();
	}
	
	@Override
	public void onFailureResponse(h<String> responseInfo) {
        // The raw failure text goes to the same onError used for unparseable responses.
        listener.onError(responseInfo.a);
	}
}
