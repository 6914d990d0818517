/*
 * Shows each list element as text in a simple_text_item row, caching the TextView in a
 * SimpleTextHolder tag.
 */
package com.jalrivia.dz.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalrivia.dz.R;

import java.util.List;

public class SimpleTextAdapter extends BaseAdapter {
	private List<Object> items;
	private Context context;
	private LayoutInflater inflater;

	public SimpleTextAdapter(Context context, List<Object> items) {
		this.context = context;
		this.items = items;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// items must be non-null; its size is read unchecked.
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SimpleTextHolder holder = null;
		if (null == convertView) {
			// Inflating with the parent and false takes the parent's layout params without
			// attaching the row, which the list does itself.
			convertView = inflater.inflate(R.layout.simple_text_item, parent,
					false);
			holder = new SimpleTextHolder(this);
			holder.textView = (TextView) convertView
					.findViewById(R.id.text_view);
			convertView.setTag(holder);
		} else {
			holder = (SimpleTextHolder) convertView.getTag();
		}
		// Concatenation turns any element into text: a null element shows as the word null, and a
		// number shows as its digits.
		String text = items.get(position) + "";
		holder.textView.setText(text);
		return convertView;
	}
}
