/*
 * Builds the share target grid from two parallel arrays: index i pairs shareNames[i] with
 * shareIcons[i].
 */
package com.jalrivia.dz.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrivia.dz.R;

/** 分享页面的适配器 */
public class ShareAdapter extends BaseAdapter {
	/**
	 * The count comes from this array, so shareIcons needs at least as many entries; both hold
	 * seven now.
	 */
	private static String[] shareNames = { "微信好友", "朋友圈", "QQ", "QQ空间",
			"新浪微博", "腾讯微博", "微信收藏" };
	private int[] shareIcons = { R.drawable.xiangq_icon_weix,
			R.drawable.xiangq_icon_pengyou, R.drawable.xiangq_icon_qq,
			R.drawable.xiangq_icon_kjian, R.drawable.xiangq_icon_xinlang,
			R.drawable.xiangq_icon_tencent, R.drawable.xiangq_icon_weis };
	private LayoutInflater inflater;

	public ShareAdapter(Context context) {
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return shareNames.length;
	}

	@Override
	public Object getItem(int position) {
		// No item object or distinct id is offered; clicks must map the position back to these
		// arrays.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.share_item, null);
		}
		// Views are looked up on every call, recycled rows included, since no holder is kept.
		ImageView imageView = (ImageView) convertView
				.findViewById(R.id.item_icon);
		TextView textView = (TextView) convertView.findViewById(R.id.item_text);
		imageView.setImageResource(shareIcons[position]);
		textView.setText(shareNames[position]);
		return convertView;
	}

}
