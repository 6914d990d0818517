/*
 * Wraps a PageCallback for UserApi.loginUser. When login succeeds, it saves the submitted profile
 * into the shared UserInfoEntity.
 */
package com.jalrivia.dz.presenter;

import com.jalrivia.dz.activity.callback.PageCallback;
import com.jalrivia.dz.activity.callback.ResultCallback;
import com.jalrivia.dz.entity.UserInfoEntity;

class LoginCallback implements ResultCallback {

    private final String name;
    private final String email;
    private final String nickName;
    private final PageCallback callback;

    LoginCallback(String name, String email, String nickName, PageCallback callback) {
        this.name = name;
        this.email = email;
        this.nickName = nickName;
        this.callback = callback;
    }

    @Override
    public void onError(String errMsg) {
        callback.onError(errMsg);
    }

    @Override
    public void onSuccess(String msg) {
        // Name, email and nickname are written to the singleton before the page is notified, so
        // code run from onSuccess already sees them. On error nothing is stored.
        UserInfoEntity.getInstance().setName(name);
        UserInfoEntity.getInstance().setEmail(email);
        UserInfoEntity.getInstance().setNickName(nickName);
        callback.onSuccess(msg);
    }
}
