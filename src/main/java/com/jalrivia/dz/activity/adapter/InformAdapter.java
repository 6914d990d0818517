/*
 * Lists notice messages in home_free_charge_item rows, with their HTML content rendered as styled
 * text. Each row's content view carries its Informs object as a keyed tag, which
 * InformClickListener reads to open the notice. Only type 2 notices get the flag icon, the unread
 * mark and a click handler.
 */
package com.jalrivia.dz.activity.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrivia.dz.R;
import com.jalrivia.dz.entity.MessageEntity.Informs;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知消息适配器
 */
public class InformAdapter extends BaseAdapter{
	
	/**
	 * Starts empty so getCount works before setInforms is called.
	 */
	private List<Informs> informs = new ArrayList<Informs>();
	private String informId;
	private InformViewHolder viewHolder;
	private ImageView flagView;
	Context context;
	
	public InformAdapter(Context context) {
		this.context = context;
	}
	
	
	public List<Informs> getInforms() {
		return informs;
	}

	public void setInforms(List<Informs> informs) {
		this.informs = informs;
	}

	@Override
	public int getCount() {
		return informs.size();
	}

	@Override
	public Object getItem(int position) {
		return informs.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final Informs inform = informs.get(position);
		if (convertView != null) {
			viewHolder = (InformViewHolder) convertView.getTag();
		} else {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.home_free_charge_item, null);
			viewHolder = new InformViewHolder(this);
			viewHolder.contentView = (TextView) convertView
					.findViewById(R.id.market_subject);
			viewHolder.statusView = (ImageView) convertView
					.findViewById(R.id.read_mark);
			convertView.setTag(viewHolder);
		}
		// The flag icon is not cached in the holder, so it is looked up on every bind.
		flagView = (ImageView) convertView.findViewById(R.id.flag_icon);
		String content = inform.getContent();
		int type = inform.getType();
		int status = inform.getStatus();
		informId = inform.getId()+"";
		// Keyed by a resource id, as View.setTag(int, Object) requires, so it does not clash with
		// the holder stored as the row's plain tag.
		viewHolder.contentView.setTag(R.id.market_subject, inform);
		viewHolder.contentView.setText(Html.fromHtml(content));
		
		if (type == 2) {
			flagView.setVisibility(View.VISIBLE);
			viewHolder.contentView.setOnClickListener(new InformClickListener(this));
			// Status 1 hides the unread mark; any other status shows it.
			if (status==1) {
				viewHolder.statusView.setVisibility(View.GONE);
			} else {
				viewHolder.statusView.setVisibility(View.VISIBLE);
			}
		} else {
			flagView.setVisibility(View.GONE);
			// Clearing the listener and the mark matters because a recycled row may have shown a
			// type 2 notice.
			viewHolder.contentView.setOnClickListener(null);
			viewHolder.statusView.setVisibility(View.GONE);
		}
		
		return convertView;
	}
}
