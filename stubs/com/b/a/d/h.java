// Working replacement for the obfuscated HTTP utility's response info com.b.a.d.h (written from
// this project's callers): a is the response body String, or the File of a download.
package com.b.a.d;

public class h<T> {
	public T a;
}
