package com.jalrivia.dz.activity.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalrivia.dz.activity.holder.BaseHolder;

import java.util.List;

/**
 * List adapter over the caller's own list (callers add to it and call notifyDataSetChanged). Each
 * row is a BaseHolder from createHolder, kept as the row's tag.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

	private List<T> list;

	public BaseListAdapter(List<T> list) {
		this.list = list;
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressWarnings("unchecked")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BaseHolder holder;
		if (convertView != null && convertView.getTag() instanceof BaseHolder) {
			holder = (BaseHolder) convertView.getTag();
		} else {
			holder = createHolder();
			convertView = holder.getView();
			convertView.setTag(holder);
		}
		holder.setData(list.get(position));
		return convertView;
	}

	protected abstract BaseHolder createHolder();
}
