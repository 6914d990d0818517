/*
 * Result callback that, on success, moves the activity on by running request 7 without showing the
 * response; on error it only reports the response.
 */
package com.jalrivia.dz.activity;

import com.jalrivia.dz.activity.callback.ResultCallback;
import com.jalrivia.dz.util.ErrorHandler;

class StepSevenCallback implements ResultCallback {
    final UserAccountFindOrRegActivity activity;

    StepSevenCallback(UserAccountFindOrRegActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String responseText) {
        ErrorHandler.handleResponseWithCallback(responseText, this.activity.context, null, null);
    }

    @Override
    public void onSuccess(String responseText) {
        this.activity.runRequest(7);
    }
}
