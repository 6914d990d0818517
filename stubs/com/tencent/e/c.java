// A stand-in for the QQ sign-in SDK's handle (obfuscated name): no QQ sign-in happens here, so
// activity results handed to it are ignored.
package com.tencent.e;

import android.content.Intent;

public class c {
    public void a(int requestCode, int resultCode, Intent data) {
    }
}
