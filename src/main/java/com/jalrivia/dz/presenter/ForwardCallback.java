/*
 * ResultCallback wrapper used by UserApi.queryByKey.
 */
package com.jalrivia.dz.presenter;

import android.content.Context;

import com.jalrivia.dz.activity.callback.ResultCallback;
import com.jalrivia.dz.util.ErrorHandler;

class ForwardCallback implements ResultCallback {

    private final ResultCallback callback;
    private final Context context;

    ForwardCallback(ResultCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    /**
     * Errors are not passed on to the wrapped callback. ErrorHandler handles the message with this
     * object's Context, so the wrapped callback only ever sees successes.
     */
    @Override
    public void onError(String errMsg) {
        ErrorHandler.handleResponseWithCallback(errMsg, context, null, null);
    }

    @Override
    public void onSuccess(String msg) {
        callback.onSuccess(msg);
    }
}
