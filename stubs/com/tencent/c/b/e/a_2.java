// A stand-in for the WeChat SDK's pay request (obfuscated name; a type only).
package com.tencent.c.b.e;

public class a_2 {
}
