/*
 * Handles the record-by-status response sent by UserApi.syncRecordStatus.
 */
package com.jalrivia.dz.presenter;

import android.content.Context;

import com.jalrivia.dz.activity.callback.ChargeMapCallback;
import com.jalrivia.dz.config.BaseHttpCallback;
import com.jalrivia.dz.util.JsonAnalysis;

class ElectricizeStateCallback extends BaseHttpCallback<String> {

    final UserApi owner;
    private final ChargeMapCallback callback;

    ElectricizeStateCallback(UserApi owner, boolean isDialog, Context context, ChargeMapCallback callback) {
        super(isDialog, context);
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSuccessResponse(com.b.a.d.h<String> responseInfo) {
        // On success, stored state is only updated through JsonAnalysis and the ChargeMapCallback
        // is not called. The map callback hears from this class only on failure, through onError
        // with the raw payload.
        JsonAnalysis.updateElectricizeState(responseInfo.a);
    }

    @Override
    public void onFailureResponse(com.b.a.d.h<String> responseInfo) {
        String msg = responseInfo.a;
        callback.onError(msg);
    }
}
