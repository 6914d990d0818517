// A stand-in for the share/sign-in SDK's QQ platform (see cn.sharesdk.framework.Platform: not installed, answers onCancel).
package cn.sharesdk.tencent.qq;

import android.content.Context;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {
    public static final String NAME = "QQ";

    public QQ(Context context) {
        super(context, NAME);
    }
}
