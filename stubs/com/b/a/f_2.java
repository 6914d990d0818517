// Working replacement for the obfuscated view injector com.b.a.f_2 (written from this project's
// callers): sets each field annotated with com.b.a.g.a.d, in the target's class and its
// superclasses, to the view with that id under the given root; a field whose id is not found
// there is left as it is.
package com.b.a;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.Field;

public class f_2 {

	public static void a(Activity activity) {
		a(activity, activity.getWindow().getDecorView());
	}

	public static void a(Object target, View root) {
		for (Class<?> k = target.getClass(); k != null; k = k.getSuperclass()) {
			String name = k.getName();
			if (name.startsWith("android.") || name.startsWith("java.")) break;
			for (Field field : k.getDeclaredFields()) {
				com.b.a.g.a.d ann = field.getAnnotation(com.b.a.g.a.d.class);
				if (ann == null) continue;
				View view = root.findViewById(ann.a());
				if (view == null) continue;
				try {
					field.setAccessible(true);
					field.set(target, view);
				} catch (IllegalAccessException e) {
					throw new RuntimeException(e);
				}
			}
		}
	}
}
