// A stand-in for the share/sign-in SDK's WechatFavorite platform (see cn.sharesdk.framework.Platform: not installed, answers onCancel).
package cn.sharesdk.wechat.favorite;

import android.content.Context;

import cn.sharesdk.framework.Platform;

public class WechatFavorite extends Platform {
    public static final String NAME = "WechatFavorite";

    public WechatFavorite(Context context) {
        super(context, NAME);
    }
}
