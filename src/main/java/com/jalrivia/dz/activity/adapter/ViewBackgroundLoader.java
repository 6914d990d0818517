/*
 * Extends a_2 for View targets: the override receiving a Bitmap wraps it in a BitmapDrawable and
 * makes that the view's background, while the override receiving a Drawable does nothing.
 */
package com.jalrivia.dz.activity.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.b.a.a.a.a_2;
import com.b.a.a.c_2;

/** 
 * Sets the loaded bitmap as the view's background
 */
class ViewBackgroundLoader extends a_2<View> {

	final MessageAdapter owner;

	ViewBackgroundLoader(MessageAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void a(View view, String imageUri, Bitmap loadedBitmap, c_2 config, com.b.a.a.a.b from) {
		view.setBackground(new BitmapDrawable(loadedBitmap));
	}

	@Override
	public void a(View view, String imageUri, Drawable d) {
	}
}
