// Working replacement for the obfuscated bitmap loader's callback com.b.a.a.a.a_2 (written from
// this project's callers): com.b.a.a_2 calls one of these on the main looper instead of setting
// the image itself.
package com.b.a.a.a;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

public abstract class a_2<T extends View> {

	/** Loaded; bitmap is never null. */
	public abstract void a(T view, String uri, Bitmap bitmap, com.b.a.a.c_2 config, b from);

	/** Failed. */
	public abstract void a(T view, String uri, Drawable failed);
}
