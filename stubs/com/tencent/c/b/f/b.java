// A stand-in for the WeChat SDK's API factory (obfuscated name): a(Context, appId) gives a handle.
package com.tencent.c.b.f;

import android.content.Context;

public class b {
    public static a_2 a(Context context, String appId) {
        return new a_2();
    }
}
