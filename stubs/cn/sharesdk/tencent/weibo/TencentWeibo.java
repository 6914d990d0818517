// A stand-in for the share/sign-in SDK's TencentWeibo platform (see cn.sharesdk.framework.Platform: not installed, answers onCancel).
package cn.sharesdk.tencent.weibo;

import android.content.Context;

import cn.sharesdk.framework.Platform;

public class TencentWeibo extends Platform {
    public static final String NAME = "TencentWeibo";

    public TencentWeibo(Context context) {
        super(context, NAME);
    }
}
