/*
 * Result callback that reports the server response through the shared error handler, the same way
 * for success and error, with no further action.
 */
package com.jalrivia.dz.activity;

import com.jalrivia.dz.activity.callback.ResultCallback;
import com.jalrivia.dz.util.ErrorHandler;

class ToastResultCallback implements ResultCallback {
    final UserAccountFindOrRegActivity activity;

    ToastResultCallback(UserAccountFindOrRegActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String responseText) {
        ErrorHandler.handleResponseWithCallback(responseText,this. activity.context, null, null);
    }

    @Override
    public void onSuccess(String responseText) {
        ErrorHandler.handleResponseWithCallback(responseText, this.activity.context, null, null);
    }
}
