/*
 * Result callback that, on success, posts code 1 to the activity handler and then reports the
 * response; on error it only reports it.
 */
package com.jalrivia.dz.activity;

import com.jalrivia.dz.activity.callback.ResultCallback;
import com.jalrivia.dz.util.ErrorHandler;

class MessageSendCallback implements ResultCallback {
    final UserAccountFindOrRegActivity activity;

    MessageSendCallback(UserAccountFindOrRegActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String responseText) {
        ErrorHandler.handleResponseWithCallback(responseText, this.activity.context, null, null);
    }

    @Override
    public void onSuccess(String responseText) {
        // The message is only queued here, and the handler acts on it in a later pass of its
        // looper.
        this.activity.handler.sendEmptyMessage(1);
        ErrorHandler.handleResponseWithCallback(responseText, this.activity.context, null, null);
    }
}
