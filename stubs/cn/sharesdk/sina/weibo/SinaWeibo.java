// A stand-in for the share/sign-in SDK's SinaWeibo platform (see cn.sharesdk.framework.Platform: not installed, answers onCancel).
package cn.sharesdk.sina.weibo;

import android.content.Context;

import cn.sharesdk.framework.Platform;

public class SinaWeibo extends Platform {
    public static final String NAME = "SinaWeibo";

    public SinaWeibo(Context context) {
        super(context, NAME);
    }
}
