/*
 * Handles the record-by-status response for UserApi.refreshRecordStatus by storing the parsed
 * state through JsonAnalysis.
 */
package com.jalrivia.dz.presenter;

import android.content.Context;

import com.jalrivia.dz.config.BaseHttpCallback;
import com.jalrivia.dz.util.JsonAnalysis;

class RecordStatusCallback extends BaseHttpCallback<String> {

    final UserApi owner;

    RecordStatusCallback(UserApi owner, boolean isDialog, Context context) {
        super(isDialog, context);
        this.owner = owner;
    }

    @Override
    public void onSuccessResponse(com.b.a.d.h<String> responseInfo) {
        JsonAnalysis.updateElectricizeState(responseInfo.a);
    }

    /**
     * Unlike ElectricizeStateCallback, this class holds no UI callback, so neither outcome is
     * reported to a caller.
     */
    @Override
    public void onFailureResponse(com.b.a.d.h<String> responseInfo) {
        String msg = responseInfo.a;
    }
}
