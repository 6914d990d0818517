/*
 * Callback for requests whose success needs no handling. Errors are reported through ErrorHandler
 * with the activity context, and a successful response is ignored.
 */
package com.jalrivia.dz.activity;

import com.jalrivia.dz.activity.callback.ResultCallback;
import com.jalrivia.dz.util.ErrorHandler;

class MessageRemindSimpleCallback implements ResultCallback {
    final MessageRemindActivity activity;

    MessageRemindSimpleCallback(MessageRemindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String response) {
        ErrorHandler.handleResponse(response, activity.context, null);
    }

    @Override
    public void onSuccess(String response) {
    }
}
