// Working replacement for the obfuscated HTTP utility's request callback com.b.a.d.a.d (written
// from this project's callers). c_2 calls b() on the calling thread before sending, then one of
// the two abstract a(..) on the main looper.
package com.b.a.d.a;

public abstract class d<T> {

	public void a(long total, long current, boolean isUploading) {
	}

	public void b() {
	}

	public abstract void a(com.b.a.c.b error, String msg);

	public abstract void a(com.b.a.d.h<T> responseInfo);
}
