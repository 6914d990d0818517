/*
 * Lists text entries, one row each, with the final position drawn differently: that row shows the
 * clear view and hides the text area. Each bind attaches a new DeleteClickListener, which receives
 * the adapter and the row position.
 */
package com.jalrivia.dz.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrivia.dz.R;
import com.jalrivia.dz.activity.callback.ChargeSelectCallback;

import java.util.List;

/**
 * 文本列表适配器
 */
public class TextListAdapter extends BaseAdapter {

	List<String> items;
	private LayoutInflater inflater;
	
    ChargeSelectCallback callback;
	Context context;
	public TextListAdapter(Context context, List<String> items, ChargeSelectCallback callback) {
		this.items = items;
		inflater = LayoutInflater.from(context);
		this.callback= callback;
		this.context = context;
	}

	@Override
	public int getCount() {

		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// getItem returns null and getItemId returns 0; callers read items directly.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup group) {

		final String text = items.get(position);
		ItemViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_item_search_textlist,
					group, false);
			holder = new ItemViewHolder(this);
			holder.titleView = (TextView) convertView.findViewById(R.id.tv_list_search_item_text);
			holder.timeView = (TextView) convertView.findViewById(R.id.tv_list_search_item_clear);			
			holder.leftLayout = (LinearLayout) convertView.findViewById(R.id.lay_list_search_item_textlay);
			holder.rightLayout = (LinearLayout) convertView.findViewById(R.id.lay_list_search_item_clearlay);
			convertView.setTag(holder);
		} else {
			holder = (ItemViewHolder) convertView.getTag();
		}
		// A new listener on each bind keeps the position correct on recycled rows.
		holder.rightLayout.setOnClickListener(new DeleteClickListener(this,position));
		// With three items, positions 0 and 1 show their text and position 2 shows only the clear
		// view; that last row's title text is not set.
		if (position+1== items.size()) {
			holder.timeView.setVisibility(View.VISIBLE);
			holder.leftLayout.setVisibility(View.GONE);
		} else {
			holder.timeView.setVisibility(View.GONE);
			holder.leftLayout.setVisibility(View.VISIBLE);
			holder.titleView.setText(text);
		}
		return convertView;
	}
}
