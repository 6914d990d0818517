/*
 * Shows pushed messages in push_message_item rows whose layout depends on the message type. Every
 * row gets a date cut from the time, a title and content; type 1 rows then show pile name, times
 * and energy used, chosen by the entry's jsonType, while other types hide those and show the icon
 * instead. Because rows are recycled, each branch sets the visibility of every optional view it
 * relies on.
 */
package com.jalrivia.dz.activity.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrivia.dz.R;
import com.jalrivia.dz.entity.JpushInfoEntity;

import java.util.ArrayList;

/**
 * 推送消息适配器 
 */
public class PushMessageAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	/**
	 * Starts as an empty list so getCount works before setItems; setItems may set it to null,
	 * which getCount treats as zero rows.
	 */
	private ArrayList<JpushInfoEntity> items = null;
	private Context context;

	public PushMessageAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		items = new ArrayList<JpushInfoEntity>();
	}

	/**
	 * Replaces the reference only; a redraw needs notifyDataSetChanged.
	 */
	public void setItems(ArrayList<JpushInfoEntity> items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PushMessageViewHolder holder;
		if (convertView == null) {
			holder = new PushMessageViewHolder(this);
			convertView = inflater.inflate(R.layout.push_message_item, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.push_message_item_title);
			holder.contentView = (TextView) convertView.findViewById(R.id.push_message_item_content);
			holder.energyView = (TextView) convertView.findViewById(R.id.push_message_item_energy);
			holder.chNameView = (TextView) convertView.findViewById(R.id.push_message_item_chName);
			holder.beginTimeView = (TextView) convertView.findViewById(R.id.push_message_item_beginTime);
			holder.endTimeView = (TextView) convertView.findViewById(R.id.push_message_item_endTime);
			holder.timeView = (TextView) convertView.findViewById(R.id.push_message_item_time);
			holder.iconView = (ImageView) convertView.findViewById(R.id.push_message_item_icon);
			convertView.setTag(holder);
		} else {
			holder = (PushMessageViewHolder) convertView.getTag();
		}
		
		JpushInfoEntity msgInfo = items.get(position);
		// Replaces T with a space and keeps the first ten characters, so yyyy-MM-ddTHH:mm:ss
		// becomes yyyy-MM-dd; a shorter time throws.
		holder.timeView.setText(msgInfo.getTime().replaceAll("T", " ").substring(0, 10));
		holder.titleView.setText(msgInfo.getTitle());
		holder.contentView.setText(msgInfo.getContent());
		
		// Hidden by default; only the outer default branch shows it again.
		holder.iconView.setVisibility(View.GONE);
		//根据消息类型的不同信息布局也是不同的
		switch (msgInfo.getMsgType()) {
		//类型1时根据jsonType显示或隐藏相应控件
		case 1:
			// Made visible first so that a row recycled from a hiding branch shows them; inner
			// cases may hide some of them again.
			holder.chNameView.setVisibility(View.VISIBLE);
			holder.beginTimeView.setVisibility(View.VISIBLE);
			holder.endTimeView.setVisibility(View.VISIBLE);
			switch (msgInfo.getJsonType()) {
			case 1:
				holder.energyView.setVisibility(View.VISIBLE);
				// Builds label and value as separate spans so each gets its own color; an energy
				// of 12 reads "消耗能量块: 12" with only "12" in the second color.
				SpannableStringBuilder ssb = new SpannableStringBuilder();
				SpannableString energy = new SpannableString("消耗能量块: ");
				SpannableString energy2 = new SpannableString(msgInfo.getEnergy()+"");
				// SPAN_EXCLUSIVE_INCLUSIVE stretches the color over text inserted at the span's
				// end.
				energy.setSpan(new ForegroundColorSpan(Color.rgb(103, 104, 115)), 0, energy.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
				energy2.setSpan(new ForegroundColorSpan(Color.rgb(6, 173, 213)), 0, energy2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
				ssb.append(energy);
				ssb.append(energy2);
				holder.energyView.setText(ssb);
				holder.beginTimeView.setText("开始时间: "+msgInfo.getBeginTime());
				holder.endTimeView.setText("结束时间: "+msgInfo.getEndTime());
				holder.chNameView.setText("电桩: "+msgInfo.getChName());
				break;
			case 2://预约信息不需要显示结束时间和消耗能量块
				holder.beginTimeView.setText("预约日期: "+msgInfo.getBeginTime());
				holder.endTimeView.setVisibility(View.GONE);
				holder.chNameView.setText("电桩: "+msgInfo.getChName());
				holder.energyView.setVisibility(View.GONE);
				break;
			// Same energy text as jsonType 1, but the begin and end times are hidden.
			case 3:
				holder.energyView.setVisibility(View.VISIBLE);
				SpannableStringBuilder ssb2 = new SpannableStringBuilder();
				SpannableString energy3 = new SpannableString("消耗能量块: ");
				SpannableString energy4 = new SpannableString(msgInfo.getEnergy()+"");
				energy3.setSpan(new ForegroundColorSpan(Color.rgb(103, 104, 115)), 0, energy3.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
				energy4.setSpan(new ForegroundColorSpan(Color.rgb(6, 173, 213)), 0, energy4.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
				ssb2.append(energy3);
				ssb2.append(energy4);
				holder.energyView.setText(ssb2);
				holder.beginTimeView.setVisibility(View.GONE);
				holder.endTimeView.setVisibility(View.GONE);
				holder.chNameView.setText("电桩: "+msgInfo.getChName());
				break;
			// Unknown jsonType values hide every optional view, leaving only date, title and
			// content.
			default:
				holder.energyView.setVisibility(View.GONE);
				holder.chNameView.setVisibility(View.GONE);
				holder.beginTimeView.setVisibility(View.GONE);
				holder.endTimeView.setVisibility(View.GONE);
				break;
			}
			break;
		// Messages of any type but 1 show the icon and hide the detail views.
		default:
			holder.titleView.setText(msgInfo.getName());
			holder.titleView.setText(msgInfo.getTitle());
			holder.iconView.setVisibility(View.VISIBLE);
			holder.energyView.setVisibility(View.GONE);
			holder.chNameView.setVisibility(View.GONE);
			holder.beginTimeView.setVisibility(View.GONE);
			holder.endTimeView.setVisibility(View.GONE);
			break;
		}
		
		return convertView;
	}
}
