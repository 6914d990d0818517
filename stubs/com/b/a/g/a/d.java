// Working replacement for the obfuscated view injector's annotation com.b.a.g.a.d (written from
// this project's callers): marks a field to be set by com.b.a.f_2 to the view with id a().
package com.b.a.g.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface d {
	int a();
}
