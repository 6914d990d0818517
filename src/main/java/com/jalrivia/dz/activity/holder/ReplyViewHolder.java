/*
 * Caches a reply row's text view in the row's tag.
 */
package com.jalrivia.dz.activity.holder;

import android.widget.TextView;

class ReplyViewHolder {
	final CommentHolder outer;

	ReplyViewHolder(CommentHolder outer) {
		this.outer = outer;
	}

	public TextView textView;

}
