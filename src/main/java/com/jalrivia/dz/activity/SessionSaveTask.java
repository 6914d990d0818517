/*
 * Runs JsonAnalysis.loginUser on its first argument off the main thread for the login-redirect
 * callback; nothing is returned and no main-thread step follows.
 */
package com.jalrivia.dz.activity;

import android.os.AsyncTask;

import com.jalrivia.dz.util.JsonAnalysis;

class SessionSaveTask extends AsyncTask<String, Void, Void> {
    final LoginRedirectCallback parent;

    SessionSaveTask(LoginRedirectCallback parent) {
        this.parent = parent;
    }

    protected Void saveSessionInfo(String... params) {
        JsonAnalysis.loginUser(params[0]);
        return null;
    }

    @Override
    protected Void doInBackground(String... params) {
        return saveSessionInfo(params);
    }
}
