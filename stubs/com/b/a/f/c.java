// Working replacement for the obfuscated utility's closer com.b.a.f.c (written from this
// project's callers): closes quietly, null allowed.
package com.b.a.f;

import java.io.Closeable;

public class c {

	public static void a(Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (Exception e) {
			}
		}
	}
}
