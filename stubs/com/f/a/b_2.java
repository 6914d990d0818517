// A stand-in for the analytics agent (obfuscated name): every call is a no-op, nothing is recorded.
package com.f.a;

import android.content.Context;

public class b_2 {
    /** Page start. */
    public static void a(String page) {
    }

    /** Page end. */
    public static void b(String page) {
    }

    /** Pause. */
    public static void a(Context context) {
    }

    /** Resume. */
    public static void b(Context context) {
    }

    /** Start. */
    public static void c(Context context) {
    }

    /** Before the process is killed. */
    public static void d(Context context) {
    }

    public static void a(boolean flag) {
    }

    public static void b(boolean flag) {
    }

    public static void a(long millis) {
    }
}
