/*
 * Binds message activities to rows showing a date, a title, a published or unpublished marker and
 * an image handed to imageLoader. Rows are recycled through a CardViewHolder kept in each view's
 * tag.
 */
package com.jalrivia.dz.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.b.a.a_2;
import com.jalrivia.dz.R;
import com.jalrivia.dz.entity.MessageEntity.Activitys;
import com.jalrivia.dz.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends BaseAdapter {

	/**
	 * The holder bound last; it is reassigned on every getView, so it means nothing between calls.
	 */
	private CardViewHolder holder;
	private Context context;
	/**
	 * Starts empty so the list has zero rows before setMessages; it must stay non-null, since
	 * getCount and getItem use it unchecked.
	 */
	private List<Activitys> messages = new ArrayList<Activitys>();
	private a_2 imageLoader;

	public MessageAdapter(Context context) {
		this.context = context;
		imageLoader = new a_2(context);
	}

	public List<Activitys> getMessages() {
		return messages;
	}

	public void setMessages(List<Activitys> messages) {
		this.messages = messages;
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		// All rows share id 0; clicks must be resolved by position.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView != null) {
			holder = (CardViewHolder) convertView.getTag();
		} else {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.message_item, null);
			holder = new CardViewHolder(this);
			holder.dateView = (TextView) convertView
					.findViewById(R.id.date_view);
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.message_image);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.title_view);
			holder.publishedView = (TextView) convertView
					.findViewById(R.id.published_view);
			holder.unpublishedView = (TextView) convertView
					.findViewById(R.id.unpublished_view);
			convertView.setTag(holder);
		}
		Activitys message = messages.get(position);
		// A null entry leaves a recycled row's old content in place.
		if (message != null) {
			String time = message.getTime();
			// Only the text before the first 'T' is shown. A time with no 'T' is shown whole. A
			// blank time shows no date.
			holder.dateView.setText("");
			if (!CommonUtils.isBlank(time)) {
				String[] times = time.split("T");
				if (times != null && times.length > 0) {
					holder.dateView.setText(times[0]);
				}
			}
			// Only a publish value of 1 counts as published; 0 and any other value show the
			// unpublished marker.
			if (message.getPublish() == 1) {
				holder.publishedView.setVisibility(View.VISIBLE);
				holder.unpublishedView.setVisibility(View.GONE);
			} else {
				holder.publishedView.setVisibility(View.GONE);
				holder.unpublishedView.setVisibility(View.VISIBLE);
			}
			// A failure in the image request is printed and binding continues, so the title below
			// is still set.
			try {
				imageLoader.a(holder.imageView, message.getImage(),
						new ViewBackgroundLoader(this));
			} catch (Exception e) {
				e.printStackTrace();
			}
			holder.titleView.setText(message.getTitle());
		}
		return convertView;
	}
}
