/*
 * Background task that hands its first argument, a login response, to JsonAnalysis.loginUser off
 * the main thread; it returns nothing and has no follow-up step.
 */
package com.jalrivia.dz.activity;

import android.os.AsyncTask;

import com.jalrivia.dz.util.JsonAnalysis;

class LoginInfoSaveTask extends AsyncTask<String, Void, Void> {
    final LoginTypeSaveCallback parent;

    LoginInfoSaveTask(LoginTypeSaveCallback parent) {
        this.parent = parent;
    }

    protected Void saveLoginInfo(String... params) {
        JsonAnalysis.loginUser(params[0]);
        return null;
    }

    @Override
    protected Void doInBackground(String... params) {
        return saveLoginInfo(params);
    }
}
