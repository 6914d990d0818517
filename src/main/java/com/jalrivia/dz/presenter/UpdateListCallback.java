/*
 * Applies an incremental stake update. It refills ChargeInfoEntity.updateList from the response;
 * if anything arrived, it hands the list to the owner's chargeApi.syncStakeLists, which reports
 * removals and updates through the ChargerListListener here. Afterwards it calls onMapStop when
 * the user's dynamic remind text is not blank.
 */
package com.jalrivia.dz.presenter;

import android.content.Context;

import com.b.a.d.h;
import com.jalrivia.dz.activity.callback.ChargeMapCallback;
import com.jalrivia.dz.config.BaseHttpCallback;
import com.jalrivia.dz.entity.ChargeInfoEntity;
import com.jalrivia.dz.entity.UserInfoEntity;
import com.jalrivia.dz.net.ChargerListListener;
import com.jalrivia.dz.util.CommonUtils;
import com.jalrivia.dz.util.JsonAnalysis;

class UpdateListCallback extends BaseHttpCallback<String> {
    private final ChargeMapCallback listener;
    final ChargeMarkerManager owner;

    UpdateListCallback(ChargeMarkerManager chargeMarkerManager, boolean showLoading, Context context, ChargeMapCallback listener
	) {
		super(showLoading, context);
        this.owner = chargeMarkerManager;
        this.listener = listener;
	}
	@Override
	public void onSuccessResponse(final h<String> response) {
        String result = response.a;
        // Cleared first so each response replaces the previous update set.
        ChargeInfoEntity.updateList.clear();
        ChargeInfoEntity.updateList.addAll(JsonAnalysis.parseChargeListSynced(result));

        if (null != ChargeInfoEntity.updateList && ChargeInfoEntity.updateList.size() > 0) {
			owner.chargeApi.syncStakeLists(ChargeInfoEntity.updateList, new ChargerListListener() {
                @Override
                public void onStakeRemoved(int position) {
                    // Forwards only positions up to markerList.size(); with 3 markers, positions 0
                    // to 3 pass and 4 is dropped.
                    if (position <= ChargeInfoEntity.markerList.size())
                        listener.onZoomChanged(position);
                }

                @Override
                public void onStakeUpdated(ChargeInfoEntity chargeInfo, int position) {
                    // Updated stakes are redrawn through the owner's showMarker with the same
                    // listener.
                    owner.showMarker(listener, chargeInfo, position);
                }
            });
		}

        if (!CommonUtils.isBlank(UserInfoEntity.getInstance().getDynamicRemind()))
            listener.onMapStop();
	}
	
	@Override
	public void onFailureResponse(final h<String> responseInfo) {
	}
}
