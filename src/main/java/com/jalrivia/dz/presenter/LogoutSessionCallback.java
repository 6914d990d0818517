/*
 * Clears local account state after a successful logout request, then notifies the ResultCallback.
 * A failed request leaves all state as it was and forwards the message through onError.
 */
package com.jalrivia.dz.presenter;

import android.content.Context;

import com.jalrivia.dz.activity.callback.ResultCallback;
import com.jalrivia.dz.config.BaseHttpCallback;
import com.jalrivia.dz.entity.UserInfoEntity;
import com.jalrivia.dz.third.login.ThirdPartyLogin;
import com.jalrivia.dz.util.PrefsUtil;

import java.util.HashMap;
import java.util.Map;

class LogoutSessionCallback extends BaseHttpCallback<String> {

    final UserApi owner;
    private final ResultCallback callback;

    LogoutSessionCallback(UserApi owner, boolean isDialog, Context context, ResultCallback callback) {
        super(isDialog, context);
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSuccessResponse(com.b.a.d.h<String> responseInfo) {
        String msg = responseInfo.a;
        /* reinit account data */
        Map<String, String> prefMap = new HashMap<>();
        // The three account keys are reset in one map so putPrefStrings writes them together into
        // userInfoPref. "-1" is the loginType value stored on logout.
        prefMap.put("pwd", "");
        prefMap.put("loginType", "-1");
        prefMap.put("token", "");
        PrefsUtil.putPrefStrings(prefMap, PrefsUtil.userInfoPref);
        // The in-memory user and any third-party platform session are cleared before onSuccess, so
        // the caller already sees a logged-out state when it runs.
        UserInfoEntity.getInstance().setNull();
        ThirdPartyLogin.logoutPlatform();

        callback.onSuccess(msg);
    }

    @Override
    public void onFailureResponse(com.b.a.d.h<String> responseInfo) {
        String msg = responseInfo.a;
        callback.onError(msg);
    }
}
