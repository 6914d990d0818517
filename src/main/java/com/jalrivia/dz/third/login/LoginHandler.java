/*
 * Handles the authorization results that ThirdPartyLogin posts. Each message first stops ShareSDK
 * and clears its cache. Message 2 carries the authorized user's fields: the open id, display name
 * and login type go into UserInfoEntity, and then a login or a binding task starts depending on
 * the login mode. Messages 1, 3 and 4 only show a toast for authorized, canceled or failed.
 */
package com.jalrivia.dz.third.login;

import android.os.Handler;
import android.os.Message;

import cn.sharesdk.framework.ShareSDK;

import com.jalrivia.dz.R;
import com.jalrivia.dz.util.CommonUtils;
import com.jalrivia.dz.entity.UserInfoEntity;

import java.util.HashMap;

class LoginHandler extends Handler {
    final ThirdPartyLogin owner;

    LoginHandler(ThirdPartyLogin owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        ShareSDK.stopSDK(this.owner.context);
        ShareSDK.deleteCache();

        switch (msg.what) {
            case 1: { // 成功
                String text = owner.context.getResources().getString(R.string.authrozed);
                CommonUtils.showToast(this.owner.context, text);
            }
            break;
            case 2: { // 授权成功
                HashMap<String, Object> data = (HashMap<String, Object>) msg.obj;
                String openId = (String) data.get("userId");
                String name = "";
                // Weibo (type 3) returns the display name under "name"; the other platforms use
                // "nickname". When the data came from a cached authorization, neither key is
                // present and the name stays null.
                if (owner.loginType == 3) {
                    name = (String) data.get("name");
                } else {
                    name = (String) data.get("nickname");
                }
                UserInfoEntity.getInstance().setOpenId(openId);
                UserInfoEntity.getInstance().setThirdPartyNickName(name);
                UserInfoEntity.getInstance().setLoginType(owner.loginType);
                // Mode 1 logs in and any other mode binds. Both tasks report to the caller's
                // handler, not to this one.
                if (owner.loginMode == 1) {
                    LoginHelper.start(owner.context, owner.callback);
                } else {
                    BindingLauncher.start(owner.context, owner.callback);
                }
            }
            break;
            case 3: { // 授权取消
                String text = this.owner.context.getResources().getString(R.string.authorize_canceled);
                CommonUtils.showToast(this.owner.context, text);
            }
            break;
            case 4: { // 授权失败
                String text = this.owner.context.getResources().getString(R.string.authorize_failed);
                CommonUtils.showToast(this.owner.context, text);
            }
            break;
        }
    }
}
