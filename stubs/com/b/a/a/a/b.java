// Working replacement for the obfuscated bitmap loader's load-source enum com.b.a.a.a.b (written
// from this project's callers, which only name the type; the loader passes null).
package com.b.a.a.a;

public enum b {
}
