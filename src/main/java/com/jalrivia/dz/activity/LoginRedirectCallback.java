/*
 * Result callback for a request that should log the user in. On error it reports the response and
 * opens the login screen. On success it saves the session in the background, reports the response,
 * and asks the activity handler for code 2 after 2.5 seconds.
 */
package com.jalrivia.dz.activity;

import android.content.Intent;

import com.jalrivia.dz.activity.callback.ResultCallback;
import com.jalrivia.dz.util.ErrorHandler;

class LoginRedirectCallback implements ResultCallback {
    final UserAccountFindOrRegActivity activity;

    LoginRedirectCallback(UserAccountFindOrRegActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String responseText) {
        ErrorHandler.handleResponseWithCallback(responseText, this.activity.context, null, null);
        Intent it = new Intent(this.activity.context, LoginActivity.class);
        this.activity.startActivity(it);
    }

    @Override
    public void onSuccess(String responseText) {
        new SessionSaveTask(this).execute(new String[]{responseText});
        ErrorHandler.handleResponseWithCallback(responseText, this.activity.context, null, null);
        this.activity.handler.sendEmptyMessageDelayed(2, 2500L);
    }
}
