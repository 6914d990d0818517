// A stand-in for the share/sign-in SDK's QZone platform (see cn.sharesdk.framework.Platform: not installed, answers onCancel).
package cn.sharesdk.tencent.qzone;

import android.content.Context;

import cn.sharesdk.framework.Platform;

public class QZone extends Platform {
    public static final String NAME = "QZone";

    public QZone(Context context) {
        super(context, NAME);
    }
}
