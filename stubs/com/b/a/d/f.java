// Working replacement for the obfuscated HTTP utility's request params com.b.a.d.f (written from
// this project's callers): every pair added by a or b is sent as a form field.
package com.b.a.d;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class f {
	private final List<Map.Entry<String, String>> pairs = new ArrayList<Map.Entry<String, String>>();

	public void a(String key, String value) {
		pairs.add(new AbstractMap.SimpleEntry<String, String>(key, value));
	}

	public void b(String key, String value) {
		a(key, value);
	}

	public List<Map.Entry<String, String>> d() {
		return pairs;
	}
}
