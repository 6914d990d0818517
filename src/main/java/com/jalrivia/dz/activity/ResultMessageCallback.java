/*
 * Result callback like the message-send one, except that on success it reports the response before
 * posting code 1; errors are only reported.
 */
package com.jalrivia.dz.activity;

import com.jalrivia.dz.activity.callback.ResultCallback;
import com.jalrivia.dz.util.ErrorHandler;

class ResultMessageCallback implements ResultCallback {
    final UserAccountFindOrRegActivity activity;

    ResultMessageCallback(UserAccountFindOrRegActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String responseText) {
        ErrorHandler.handleResponseWithCallback(responseText, this.activity.context, null, null);
    }

    @Override
    public void onSuccess(String responseText) {
        ErrorHandler.handleResponseWithCallback(responseText, this.activity.context, null, null);
        // Only success posts code 1, so an error leaves the handler untouched.
        this.activity.handler.sendEmptyMessage(1);
    }
}
