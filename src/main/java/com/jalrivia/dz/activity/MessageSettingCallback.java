/*
 * Callback for the message-settings request. Failures go to ErrorHandler.handleResponse, and
 * successes also pass through ErrorHandler, via handleResponseWithCallback with an empty message
 * and no follow-up callback.
 */
package com.jalrivia.dz.activity;

import com.jalrivia.dz.activity.callback.ResultCallback;
import com.jalrivia.dz.util.ErrorHandler;

class MessageSettingCallback implements ResultCallback {
    final MessageSettingActivity activity;

    MessageSettingCallback(MessageSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String response) {
        ErrorHandler.handleResponse(response, activity.context, null);
    }

    @Override
    public void onSuccess(String response) {
        ErrorHandler.handleResponseWithCallback(response, activity.context, "", null);
    }
}
