/*
 * Abstract BaseAdapter with generic accessors that paging callbacks use to replace its list or
 * append to it.
 */
package com.jalrivia.dz.view;

import android.widget.BaseAdapter;

import java.util.List;

public abstract class ListDataAdapter extends BaseAdapter {
	@SuppressWarnings("hiding")
	public abstract <T> void setItems(List<T> items);
	@SuppressWarnings("hiding")
	public abstract <T> List<T> getItems();
}
