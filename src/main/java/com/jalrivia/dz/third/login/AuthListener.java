/*
 * ShareSDK callback for one third-party authorization. It reacts only to action 8, the user-info
 * request that ThirdPartyLogin.authorize starts with showUser. On completion it passes the
 * platform name, user id and returned fields to sendResult; on cancel or error it posts messages 3
 * or 4 to the owner's LoginHandler.
 */
package com.jalrivia.dz.third.login;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.jalrivia.dz.util.LogUtil;

import java.util.HashMap;

class AuthListener implements PlatformActionListener {
    final ThirdPartyLogin owner;

    AuthListener(ThirdPartyLogin owner) {
        this.owner = owner;
    }

    // action 8：获取用户信息
    @Override
    public void onCancel(Platform platform, int action) {
        if (action == 8) {
            owner.resultHandler.sendEmptyMessage(3); // 消息类型为等于3，表明授权取消
        }
    }

    @Override
    public void onComplete(Platform plat, int action, HashMap<String, Object> res) {
        LogUtil.logDebugWithTag("请求结果", "onComplete");
        if (action == 8) {
            owner.sendResult(plat.getName(), plat.getDb().getUserId(), res);
        }
    }

    @Override
    public void onError(Platform plat, int action, Throwable t) {
        LogUtil.logDebugWithTag("请求结果", "onError");
        if (action == 8) {
            owner.resultHandler.sendEmptyMessage(4);
        }
        // The stack trace is printed for every action, not only action 8.
        t.printStackTrace();
    }

}
