// A stand-in for the share/sign-in SDK's Wechat platform (see cn.sharesdk.framework.Platform: not installed, answers onCancel).
package cn.sharesdk.wechat.friends;

import android.content.Context;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    public Wechat(Context context) {
        super(context, NAME);
    }
}
