/*
 * Binds a list of ChargeDetailEntity records to rows of the charge_details_item layout, one row
 * per list entry. getView inflates a row only when no recycled view is given, caches its child
 * views in a ChargeDetailViewHolder stored as the row's tag, then fills every field from the
 * current entity. The row position is written into the tags of the subscribe button and the row
 * layout, and the click listeners created here read it back to index items. Every branch sets both
 * visibility and content, so a recycled row never keeps a previous entry's state.
 */
package com.jalrivia.dz.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrivia.dz.R;
import com.jalrivia.dz.entity.ChargeDetailEntity;

import java.util.List;

/**
 * 终端列表适配器
 */
public class ChargeDetailAdapter extends BaseAdapter {

	/**
	 * Holder of the row being bound; setDetailsVisible works on this field, so it must be assigned
	 * in getView before that call.
	 */
	private ChargeDetailViewHolder holder = null;
	private LayoutInflater inflater;
	/**
	 * Kept by reference and read by SubscribeClickListener and TerminalClickListener through the
	 * position tag; getCount reads its size on each call.
	 */
	List<ChargeDetailEntity> items;
	private ChargeDetailEntity current;
	Context context;

	public ChargeDetailAdapter(Context context, List<ChargeDetailEntity> items) {
		this.items = items;
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	private void setDetailsVisible(boolean isVisible) {
		if (isVisible) {
			holder.freeNumberView.setVisibility(View.VISIBLE);
			holder.freeLabelView.setVisibility(View.VISIBLE);
		} else {
			holder.freeNumberView.setVisibility(View.GONE);
			holder.freeLabelView.setVisibility(View.GONE);
		}
	}

	@Override
	public int getCount() {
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
		current = items.get(position);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.charge_details_item, parent,
					false);
			holder = new ChargeDetailViewHolder(this);
			holder.nameView = (TextView) convertView.findViewById(R.id.station_address);
			holder.addressView = (TextView) convertView.findViewById(R.id.station_address_detail);
			holder.numberView = (TextView) convertView.findViewById(R.id.total_number);
			holder.freeNumberView = (TextView) convertView.findViewById(R.id.free_number);
			holder.freeLabelView = (TextView) convertView.findViewById(R.id.free_flag);
			holder.distanceView = (TextView) convertView.findViewById(R.id.distance);
			holder.openIcon = (ImageView) convertView.findViewById(R.id.open_mark);
			holder.statusIcon = (ImageView) convertView.findViewById(R.id.close_mark);
			holder.subscribeButton = (Button) convertView.findViewById(R.id.subscribe_apply);
			holder.itemLayout = (ViewGroup) convertView.findViewById(R.id.details_item);
			convertView.setTag(holder);
		} else {
			holder = (ChargeDetailViewHolder) convertView.getTag();
		}

		// Tags and listeners are set on every bind, not only on inflate, because a recycled row
		// may have been showing another position.
		holder.subscribeButton.setTag(position);
		holder.subscribeButton.setOnClickListener(new SubscribeClickListener(this));
		holder.itemLayout.setTag(position);
		holder.itemLayout.setOnClickListener(new TerminalClickListener(this));
		holder.itemLayout.setOnLongClickListener(new ItemLongClickListener(this));
		holder.nameView.setText(current.getName());
		holder.addressView.setText(current.getAddress());
		holder.distanceView.setText(current.getDistance());
		holder.numberView.setText(current.getNumber() + "");
		//可预约、有空闲电桩且状态为1时显示预约按钮
		if ((current.getReserve() == 1) && (current.getFreeNumber() >= 1)
				&& (current.getStatus()==1)) {
			holder.subscribeButton.setEnabled(true);
			holder.subscribeButton.setVisibility(View.VISIBLE);
		} else {
			holder.subscribeButton.setEnabled(false);
			holder.subscribeButton.setVisibility(View.GONE);
		}
		
		// Status 1 gets the blue mark and shows the free count; 2 gets orange and any other value
		// red, both hiding the free count.
		if (current.getStatus() == 1) {
			holder.statusIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.blue_mark));
			setDetailsVisible(true);
		} else if (current.getStatus() == 2){
			holder.statusIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.orange_mark));
			setDetailsVisible(false);
		} else {
			holder.statusIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.red_mark));
			setDetailsVisible(false);
		}
		
		if (current.getOpen() == 1) {
			holder.openIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.stake_opened));
		} else {
			holder.openIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.stake_closed));
		}

		// Zero or negative counts show a fixed text instead of a number; a count of 3 shows "3"
		// followed by the "个空闲" label.
		if (current.getFreeNumber() <= 0) {
			holder.freeNumberView.setText("暂无");
			holder.freeLabelView.setText("空闲");
		} else {
			holder.freeNumberView.setText(current.getFreeNumber() + "");
			holder.freeLabelView.setText("个空闲");
		}
		
		return convertView;
	}
}
