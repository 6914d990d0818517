/*
 * Parses a share-detail response into an UploadElectricPileEntity for the activity-level
 * UploadCallback. That interface has the same simple name as this class, which is why the field
 * type is written out in full.
 */
package com.jalrivia.dz.presenter;

import android.content.Context;

import com.jalrivia.dz.config.BaseHttpCallback;
import com.jalrivia.dz.entity.HttpClientEntity;
import com.jalrivia.dz.entity.UploadElectricPileEntity;
import com.jalrivia.dz.util.JsonAnalysis;

class UploadCallback extends BaseHttpCallback<String> {

    final UserApi owner;
    private final com.jalrivia.dz.activity.callback.UploadCallback callback;

    UploadCallback(UserApi owner, boolean isDialog, Context context, com.jalrivia.dz.activity.callback.UploadCallback callback) {
        super(isDialog, context);
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSuccessEntity(HttpClientEntity<String> entity) {
        String jsonResp = (String) entity.getResponseInfo().a;
        // The same JSON is read twice. First the "share" field builds the entity; then
        // applyShareCounts reads the whole response and returns the entity that is delivered. If
        // the first pass gives null, nothing is sent.
        UploadElectricPileEntity uploadEntity = (UploadElectricPileEntity) JsonAnalysis.fromJsonField(jsonResp, UploadElectricPileEntity.class, "share");
        if (uploadEntity != null) {
            uploadEntity = JsonAnalysis.applyShareCounts(uploadEntity, jsonResp);
            callback.onUploaded(uploadEntity);
        }
    }

    @Override
    public void onFailureEntity(HttpClientEntity<String> entity) {
        String errMsg = (String) entity.getResponseInfo().a;
        callback.onError(errMsg);
    }

}
