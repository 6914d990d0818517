/*
 * Debug logging that writes nothing unless the static enabled flag, false by default, is set.
 */
package com.jalrivia.dz.util;

import android.util.Log;

/**
 * common log utils, can config according to your requirement
 */
public class LogUtil {
	public static boolean enabled = false;

	public static String callerTag() {
		StackTraceElement[] ste = Thread.currentThread().getStackTrace();
        // Index 4 counts frames from the top of this thread's stack, so the tag names the intended
        // frame only at a fixed call depth; a wrapper added between a caller and logDebug shifts
        // it.
        String clazz = ste[4].getClassName();
		String method = ste[4].getMethodName();
		int line = ste[4].getLineNumber();
        return clazz + "." + method + "[" + line + "]";
	}
	
	public static void logDebug(String msg) {
		if (enabled) {
			Log.d(callerTag(), msg);
		}
	}
	
	public static void logDebugWithTag(String tag, String msg) {
		if (enabled) {
			Log.d(tag, msg);
		}
	}
}
