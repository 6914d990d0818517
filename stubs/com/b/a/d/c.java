// Working replacement for the obfuscated HTTP utility's request handle com.b.a.d.c (written from
// this project's callers): returned by c_2 for each request; the project only stores it.
package com.b.a.d;

public class c<T> {
}
