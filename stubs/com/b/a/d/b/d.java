// Working replacement for the obfuscated HTTP utility's request method enum com.b.a.d.b.d
// (written from this project's callers).
package com.b.a.d.b;

public enum d {
	POST
}
