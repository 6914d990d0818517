/*
 * Starts a QQ, WeChat or Weibo authorization as soon as it is built and routes the outcome through
 * LoginHandler to the caller's handler. In login mode, a still-valid cached authorization with a
 * user id skips the SDK request and reports at once. Otherwise AuthListener gets the SDK result
 * and forwards it through sendResult or an error message. The chosen platform sits in a static
 * field so logoutPlatform can remove its account later.
 */
package com.jalrivia.dz.third.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import java.util.HashMap;

@SuppressLint({ "ShowToast", "HandlerLeak" })
public class ThirdPartyLogin {

    Context context;
    Handler callback;
    int loginType = -1; // 登录类型 1：QQ 2：微信 3：微博
    int loginMode = -1; // 登录方式 1：登录 其他：绑定

    Handler resultHandler = new LoginHandler(this);

    // Static and shared by all instances; it holds the platform of the latest construction with
    // type 1–3.
    private static Platform platform;

    public ThirdPartyLogin(Context context, Handler handler, int type, int mode) {
        this.context = context;
        this.callback = handler;
        this.loginType = type;
        this.loginMode = mode;
        ShareSDK.initSDK(this.context);
        // Types outside 1–3 leave the static platform as it was, so authorize uses the earlier
        // value, or null if none was ever set.
        switch (this.loginType) {
            case 1:
                platform = new QQ(context);
                break;
            case 2:
                platform = new Wechat(context);
                break;
            case 3:
                platform = new SinaWeibo(context);
                break;
        }
        authorize(platform);
    }

    /**
     * 移除当前平台的授权账号
     */
    public static void logoutPlatform() {
        if (null != platform) {
            platform.removeAccount();
        }
    }

    /**
     * 开始授权
     *
     * @param plat 平台对象
     */
    private void authorize(Platform plat) {
        // Login mode turns SSO off and reuses a valid authorization. Binding mode turns SSO on and
        // removes any existing account, so the user authorizes afresh.
        if (loginMode == 1) {
            plat.SSOSetting(false);
            if (plat.isValid()) {
                String openId = plat.getDb().getUserId();
                if (!TextUtils.isEmpty(openId)) {
                    sendResult(plat.getName(), openId, null);
                    return;
                }
            }
        } else {
            plat.SSOSetting(true);
            if (plat.isValid()) {
                plat.removeAccount();
            }
        }

        plat.setPlatformActionListener(new AuthListener(this));
        // showUser(null) requests the user's info, which AuthListener receives as action 8.
        plat.showUser(null);
    }

    /**
     * 发送授权结果
     */
    final void sendResult(String plat, String openId, HashMap<String, Object> lData) {
        // On the cached-authorization path there is no user data, so an empty map is made and the
        // handler can still find "userId". A cached QQ login yields just {userId: id}.
        if (lData == null)
            lData = new HashMap<>();
        lData.put("userId", openId);
        Message resMsg = new Message();
        // what 2 is LoginHandler's authorized case, which stores the user and starts the login or
        // binding task.
        resMsg.what = 2;
        resMsg.obj = lData;
        resultHandler.sendMessage(resMsg);
    }
}
