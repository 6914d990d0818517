/*
 * Refreshes the static stake lists in ChargeInfoEntity. On success it clears markerList and
 * stakeList and parses the body. It then stores the parsed list as stakeList, copies it into
 * commonListResult and calls the listener's showMessage with the raw body. A failure sends
 * response.a to onError.
 */
package com.jalrivia.dz.presenter;

import android.content.Context;

import com.b.a.d.h;
import com.jalrivia.dz.activity.callback.ChargeMapCallback;
import com.jalrivia.dz.config.BaseHttpCallback;
import com.jalrivia.dz.entity.ChargeInfoEntity;
import com.jalrivia.dz.entity.CommonJson;
import com.jalrivia.dz.util.JsonAnalysis;

import java.util.ArrayList;

//地图上充电桩列表
class StakeListCallback extends BaseHttpCallback<String> {
    final ChargeMarkerManager owner;
    private final ChargeMapCallback listener;

    StakeListCallback(ChargeMarkerManager chargeMarkerManager, boolean showLoading, Context context, ChargeMapCallback markerUpdateListener
	) {
		super(showLoading, context);
		this.owner = chargeMarkerManager;
        this.listener = markerUpdateListener;
	}
    
    @Override
	public void onSuccessResponse(final h<String> response) {
        String result = response.a;
        // Cleared before parsing, so a body that fails to parse leaves both lists empty and makes
        // no listener call.
        ChargeInfoEntity.markerList.clear();
        ChargeInfoEntity.stakeList.clear();

        CommonJson commonJson = JsonAnalysis.parseChargeListJson(result);

        if (null != commonJson && null != commonJson.getObject()) {
            // The parsed object replaces stakeList itself rather than filling the old list, and
            // the cast to ArrayList is unchecked.
            ChargeInfoEntity.stakeList = (ArrayList<ChargeInfoEntity>) commonJson.getObject();
            ChargeInfoEntity.commonListResult.clear();
            ChargeInfoEntity.commonListResult.addAll(ChargeInfoEntity.stakeList);
            listener.showMessage(result);
            context.getSharedPreferences("StakeInfo", Context.MODE_PRIVATE);
        }
	}
    
    @Override
	public void onFailureResponse(h<String> responseInfo) {
        String sErrorInfo = responseInfo.a;
        listener.onError(sErrorInfo);
    }
}
