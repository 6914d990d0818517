/*
 * Delivers the submitChargerInfo response to a ResultCallback as an unparsed string.
 */
package com.jalrivia.dz.presenter;

import android.content.Context;

import com.jalrivia.dz.activity.callback.ResultCallback;
import com.jalrivia.dz.config.BaseHttpCallback;
import com.jalrivia.dz.entity.HttpClientEntity;

class ListCallback extends BaseHttpCallback<String> {

    final UserApi owner;
    private final ResultCallback callback;

    ListCallback(UserApi owner, boolean isDialog, Context context, ResultCallback callback) {
        super(isDialog, context);
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSuccessEntity(HttpClientEntity<String> entity) {
        // Success and failure both pass the payload string on unchanged. No status or content
        // check happens here, so any success body reaches onSuccess as it is.
        String msg = (String) entity.getResponseInfo().a;
        callback.onSuccess(msg);
    }

    @Override
    public void onFailureEntity(HttpClientEntity<String> entity) {
        String errMsg = (String) entity.getResponseInfo().a;
        callback.onError(errMsg);
    }
}
