/*
 * Forwards the submitContent response to a ResultCallback without changing it.
 */
package com.jalrivia.dz.presenter;

import android.content.Context;

import com.jalrivia.dz.activity.callback.ResultCallback;
import com.jalrivia.dz.config.BaseHttpCallback;

class ShareCallback extends BaseHttpCallback<String> {

    final UserApi owner;
    private final ResultCallback callback;

    ShareCallback(UserApi owner, boolean isDialog, Context context, ResultCallback callback) {
        super(isDialog, context);
        this.owner = owner;
        this.callback = callback;
    }

    /**
     * No parsing happens here. Success and failure each pass the payload string straight to
     * onSuccess or onError, so the receiver must interpret it.
     */
    @Override
    public void onSuccessResponse(com.b.a.d.h<String> responseInfo) {
       callback.onSuccess(responseInfo.a);
    }

    @Override
    public void onFailureResponse(com.b.a.d.h<String> responseInfo) {
        callback.onError(responseInfo.a);
    }
}
