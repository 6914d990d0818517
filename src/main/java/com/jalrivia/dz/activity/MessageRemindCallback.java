/*
 * Callback for the unread-count request. Errors go to ErrorHandler with the activity context. A
 * successful response is parsed by JsonAnalysis into a string map and passed to the activity's
 * applySettings.
 */
package com.jalrivia.dz.activity;

import java.util.Map;

import com.jalrivia.dz.activity.callback.ResultCallback;
import com.jalrivia.dz.util.ErrorHandler;
import com.jalrivia.dz.util.JsonAnalysis;

class MessageRemindCallback implements ResultCallback {
    final MessageRemindActivity activity;

    MessageRemindCallback(MessageRemindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String response) {
        ErrorHandler.handleResponse(response, activity.context, null);
    }

    @Override
    public void onSuccess(String response) {
        Map<String, String> map = JsonAnalysis.parseUnreadCounts(response);
        activity.applySettings(map);
    }
}
