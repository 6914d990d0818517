// A stand-in for the share/sign-in SDK's entry point: hands out the platform stand-ins by name.
package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.tencent.weibo.TencentWeibo;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareSDK {
    private static Context context;

    public static void initSDK(Context ctx) {
        context = ctx;
    }

    public static void stopSDK() {
    }

    public static void stopSDK(Context ctx) {
    }

    public static void deleteCache() {
    }

    public static Platform getPlatform(String name) {
        return getPlatform(context, name);
    }

    public static Platform getPlatform(Context ctx, String name) {
        if (Wechat.NAME.equals(name)) {
            return new Wechat(ctx);
        } else if (WechatMoments.NAME.equals(name)) {
            return new WechatMoments(ctx);
        } else if (WechatFavorite.NAME.equals(name)) {
            return new WechatFavorite(ctx);
        } else if (QQ.NAME.equals(name)) {
            return new QQ(ctx);
        } else if (QZone.NAME.equals(name)) {
            return new QZone(ctx);
        } else if (SinaWeibo.NAME.equals(name)) {
            return new SinaWeibo(ctx);
        } else if (TencentWeibo.NAME.equals(name)) {
            return new TencentWeibo(ctx);
        }
        // An unknown name gives a plain Platform with that name in this stub, unlike the SDK,
        // which gives null for a platform it does not have.
        return new Platform(ctx, name);
    }
}
