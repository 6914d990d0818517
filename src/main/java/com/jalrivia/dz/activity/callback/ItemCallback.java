/*
 * Generic item events: a plain notify, or one item changed at a position.
 */
package com.jalrivia.dz.activity.callback;

public interface ItemCallback<T> {

	void onNotify();

	void onItemChanged(T data, int position);
}
