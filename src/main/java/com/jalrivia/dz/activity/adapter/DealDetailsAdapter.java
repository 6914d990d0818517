/*
 * Shows transaction records in deal_item rows: getView reuses a recycled row's cached
 * DealViewHolder or inflates a new one, then writes the record's details, shortened creation time
 * and amount.
 */
package com.jalrivia.dz.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalrivia.dz.R;
import com.jalrivia.dz.entity.DealDetailsEntity;

import java.util.ArrayList;

/**
 * 交易明细适配器 
 */
public class DealDetailsAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private ArrayList<DealDetailsEntity> deals = null;

	public DealDetailsAdapter(Context context) {
		inflater = LayoutInflater.from(context);
		deals = new ArrayList<DealDetailsEntity>();
	}

	/**
	 * Replaces the list reference only; the rows change after notifyDataSetChanged is called.
	 */
	public void setDeals(ArrayList<DealDetailsEntity> deals) {
		this.deals = deals;
	}

	@Override
	public int getCount() {
		// A null list reports zero rows instead of throwing.
		return deals == null ? 0 : deals.size();
	}

	@Override
	public Object getItem(int position) {
		return deals.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DealViewHolder holder;
		if (convertView == null) {
			holder = new DealViewHolder(this);
			convertView = inflater.inflate(R.layout.deal_item, null);
			holder.detailsView = (TextView) convertView.findViewById(R.id.deal_item_details);
			holder.timeView = (TextView) convertView.findViewById(R.id.deal_item_time);
			holder.moneyView = (TextView) convertView.findViewById(R.id.deal_item_money);
			convertView.setTag(holder);
		} else {
			holder = (DealViewHolder) convertView.getTag();
		}
		DealDetailsEntity entity = deals.get(position);
		holder.detailsView.setText(entity.getDetails());
		// Drops the last three characters, so a time ending in HH:mm:ss shows only HH:mm; a value
		// shorter than three characters throws.
		holder.timeView.setText(entity.getCreateTime().substring(0, entity.getCreateTime().length() - 3));
		// The amount is shown after a multiplication sign and a space.
		holder.moneyView.setText("× " + entity.getMoney());
		return convertView;
	}
}
