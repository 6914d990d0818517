// Working replacement for the obfuscated bitmap loader's display config com.b.a.a.c_2 (written
// from this project's callers, which only name the type; the loader passes null).
package com.b.a.a;

public class c_2 {
}
