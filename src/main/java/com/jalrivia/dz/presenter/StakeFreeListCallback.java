package com.jalrivia.dz.presenter;

import android.content.Context;

import com.b.a.d.h;
import com.jalrivia.dz.activity.callback.ChargeMapCallback;
import com.jalrivia.dz.config.BaseHttpCallback;
import com.jalrivia.dz.entity.ChargeInfoEntity;
import com.jalrivia.dz.entity.CommonJson;
import com.jalrivia.dz.util.JsonAnalysis;

import java.util.List;

//获取免费充电桩列表
class StakeFreeListCallback extends BaseHttpCallback<String> {
    private final ChargeMapCallback listener;
    final ChargeMarkerManager owner;

	StakeFreeListCallback(ChargeMarkerManager chargeMarkerManager, boolean showLoading, Context context, ChargeMapCallback listener
	) {
		super(showLoading, context);
        this.owner = chargeMarkerManager;
        this.listener = listener;
	}
    
    @Override
	public void onSuccessResponse(final h<String> response) {
        CommonJson commonJson = JsonAnalysis.parseChargeListJson(response.a);
        if (commonJson == null || commonJson.getObject() == null) {
            listener.onError(response.a);
            return;
        }
        // Cleared before adding so a repeat response replaces the list rather than appending.
        // commonListResult is then rebuilt from it, leaving both lists holding the same stakes.
        ChargeInfoEntity.tempFilterFreeStakeList.clear();
        // The object of the parsed result must be a List of
        // ChargeInfoEntity; the cast is unchecked.
        ChargeInfoEntity.tempFilterFreeStakeList.addAll((List <ChargeInfoEntity>) commonJson.getObject());
        ChargeInfoEntity.commonListResult.clear();
        ChargeInfoEntity.commonListResult.addAll(ChargeInfoEntity.tempFilterFreeStakeList);
        listener.onMapClear();
	}
    
	@Override
	public void onFailureResponse(h<String> responseInfo) {
        listener.onError(responseInfo.a);
    }
}
