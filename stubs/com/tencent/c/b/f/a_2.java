// A stand-in for the WeChat SDK's API handle (obfuscated name; only stored, WeChat is not installed).
package com.tencent.c.b.f;

public class a_2 {
    a_2() {
    }
}
