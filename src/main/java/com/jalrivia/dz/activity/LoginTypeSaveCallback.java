package com.jalrivia.dz.activity;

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
        // The response is parsed on a background thread. It is not awaited, so it may still be
        // running when the activity finishes below.
        new LoginInfoSaveTask(this).execute(new String[]{responseText});
        ErrorHandler.handleResponseWithCallback(responseText, this.activity.context, null, null);
        // Stores the singleton's login type as text under "loginType". commit() writes
        // synchronously before finish().
        this.activity.getSharedPreferences("userinfo", 0).edit().putString("loginType", new StringBuilder(String.valueOf(UserInfoEntity.getInstance().getLoginType())).toString()).commit();
        this.activity.setResult(-1);
        this.activity.finish();
    }
}
