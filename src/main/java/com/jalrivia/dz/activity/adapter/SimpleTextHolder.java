/*
 * Caches the text view of one SimpleTextAdapter row in the row's tag.
 */
package com.jalrivia.dz.activity.adapter;

import android.widget.TextView;

public class SimpleTextHolder {
	TextView textView;
	final SimpleTextAdapter adapter;

	public SimpleTextHolder(SimpleTextAdapter adapter) {
		this.adapter = adapter;
	}
}
