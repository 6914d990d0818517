/*
 * Lists pushed messages in jpush_info_item rows: a dot for unread entries, a title, content, a
 * date cut from the message time and an icon picked by message type. Each row's container gets a
 * JpushInfoClickListener holding that row's position, which reads infos and the context back from
 * this adapter to open the list of messages of the same type.
 */
package com.jalrivia.dz.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrivia.dz.R;
import com.jalrivia.dz.entity.JpushInfoEntity;

import java.util.ArrayList;

public class JpushInfoAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	Context context;
	/**
	 * Package-visible so the click listener can read the tapped entry; starts empty so getCount
	 * works before setInfos.
	 */
	ArrayList<JpushInfoEntity> infos = new ArrayList<JpushInfoEntity>();
	
	public JpushInfoAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	public JpushInfoEntity getInfo(int position) {
		return infos.get(position);
	}

	public void setInfos(ArrayList<JpushInfoEntity> infos) {
		this.infos = infos;
	}

	@Override
	public int getCount() {
		// A null list reports zero rows.
		return infos == null ? 0 : infos.size();
	}

	@Override
	public Object getItem(int position) {
		return getInfo(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		JpushInfoViewHolder holder;
		if (convertView == null) {
			holder = new JpushInfoViewHolder(this);
			convertView = inflater.inflate(R.layout.jpush_info_item, null);
			holder.iconView = (ImageView) convertView.findViewById(R.id.jpush_info_item_iv);
			holder.titleView = (TextView) convertView.findViewById(R.id.jpush_info_item_title);
			holder.contentView = (TextView) convertView.findViewById(R.id.jpush_info_item_content);
			holder.timeView = (TextView) convertView.findViewById(R.id.jpush_info_item_time);
			holder.statusDot = (TextView) convertView.findViewById(R.id.jpush_info_item_status);
			holder.container = (LinearLayout) convertView.findViewById(R.id.jpush_info_item_container);
			convertView.setTag(holder);
		} else {
			holder = (JpushInfoViewHolder) convertView.getTag();
		}
		
		JpushInfoEntity msgInfo = infos.get(position);
		// Status 0 shows the unread dot; INVISIBLE rather than GONE keeps its space so the text
		// beside it does not shift.
		if(msgInfo.getStatus() == 0){
			holder.statusDot.setVisibility(View.VISIBLE);
		}else{
			holder.statusDot.setVisibility(View.INVISIBLE);
		}
		//设置点击监听
		JpushInfoClickListener jpushInfoClickListener = new JpushInfoClickListener(this, position);
		// A new listener is made on every bind so the captured position matches the row now shown.
		holder.container.setOnClickListener(jpushInfoClickListener);
		holder.titleView.setText(msgInfo.getTitle());
		holder.contentView.setText(msgInfo.getContent());
		//截取时间字符串
		String dateStr = msgInfo.getTime().replaceAll("T", " ");
		// Replacing T turns a form like yyyy-MM-ddTHH:mm:ss into a space-separated one, and the
		// first ten characters keep the yyyy-MM-dd part; a shorter time throws.
		CharSequence dateCharSequence = dateStr.subSequence(0, 10);
		holder.timeView.setText(dateCharSequence);
		//根据消息类型的不同来加载相应的背景
		switch (msgInfo.getMsgType()) {
		// Types outside 1 to 4 leave the icon background unchanged.
		case 1:
			holder.iconView.setBackgroundResource(R.drawable.jpush_msg_icon_price);
			break;
		case 2:
			holder.iconView.setBackgroundResource(R.drawable.jpush_msg_icon_sys);
			break;
		case 3:
			holder.iconView.setBackgroundResource(R.drawable.jpush_msg_icon_user);
			break;
		case 4:
			holder.iconView.setBackgroundResource(R.drawable.jpush_msg_icon_stake);
			break;
		}
		
		return convertView;
	}
	
	
}
