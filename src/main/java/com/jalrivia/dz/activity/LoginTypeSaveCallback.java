/*
 * Result callback that, on success, saves the login in the background, reports the response,
 * records the login type in preferences and closes the activity with RESULT_OK. On error it only
 * reports the response.
 */
package com.jalrivia.dz.activity;

import android.app.Activity;
import android.content.Context;

import com.jalrivia.dz.activity.callback.ResultCallback;
import com.jalrivia.dz.util.ErrorHandler;
import com.jalrivia.dz.entity.UserInfoEntity;

class LoginTypeSaveCallback implements ResultCallback {
    final UserAccountFindOrRegActivity activity;

    LoginTypeSaveCallback(UserAccountFindOrRegActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String responseText) {
        ErrorHandler.handleResponseWithCallback(responseText, this.activity.context, null, null);
    }

    @Override
    public void onSuccess(String responseText) {
        new LoginInfoSaveTask(this).execute(new String[]{responseText});
        ErrorHandler.handleResponseWithCallback(responseText, this.activity.context, null, null);
        // commit() writes synchronously on the calling thread, and the type is stored as its
        // decimal string.
        this.activity.getSharedPreferences("userinfo", Context.MODE_PRIVATE).edit().putString("loginType", String.valueOf(UserInfoEntity.getInstance().getLoginType())).commit();
        this.activity.setResult(Activity.RESULT_OK);
        this.activity.finish();
    }
}
