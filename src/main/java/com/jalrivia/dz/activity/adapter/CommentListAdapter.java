/*
 * List adapter whose rows are BaseHolder instances from createViewHolder, bound to items by
 * position; a recycled row is reused only when its item is a CommentEntity with a non-empty list.
 */
package com.jalrivia.dz.activity.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalrivia.dz.activity.holder.BaseHolder;
import com.jalrivia.dz.entity.CommentEntity;

import java.util.List;

public abstract class CommentListAdapter<T> extends BaseAdapter {

	private List<T> items;
	private BaseHolder viewHolder;

	public CommentListAdapter(List<T> items) {
		// items is always null at this point, so the given list is always stored.
		if (this.items == null) {
			this.items = items;
		}
	}

	protected abstract BaseHolder createViewHolder();

	public void setItems(List<T> items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return items != null ? items.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			viewHolder = createViewHolder();
			convertView = viewHolder.getView();
			convertView.setTag(viewHolder);
		} else {
			// Recycled rows need each item to be a CommentEntity; a null entity or an empty list
			// gets a fresh holder and view instead of the recycled one.
			CommentEntity entity = (CommentEntity) items.get(position);
			if (entity == null || entity.getList().size() == 0) {
				viewHolder = createViewHolder();
				convertView = viewHolder.getView();
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (BaseHolder) convertView.getTag();
			}
		}
		T t = items.get(position);
		viewHolder.setData(t);
		return convertView;
	}
}
