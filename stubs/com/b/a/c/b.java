// Working replacement for the obfuscated HTTP utility's exception com.b.a.c.b (written from this
// project's callers): what c_2 hands to a failed request's callback.
package com.b.a.c;

public class b extends Exception {

	public b(String message, Throwable cause) {
		super(message, cause);
	}
}
