/*
 * Renders a comment's replies as one colored line each, reading the list live from
 * CommentHolder.replies. Rows whose commentId equals the parent comment's id are type 0 and read
 * "name：content". Other rows are type 1 and read "creator回复replyName：content". Names are colored
 * rgb(8,163,220) and the rest rgb(103,103,111).
 */
package com.jalrivia.dz.activity.holder;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrivia.dz.R;
import com.jalrivia.dz.entity.CommentEntity;

class ReplyAdapter extends BaseAdapter {
	final CommentHolder outer;
	private CommentEntity parentComment;
	/**
	 * Rebuilt on every getView call; the span fields are reused scratch values, not per-row state.
	 */
	private SpannableStringBuilder builder;
	private SpannableString textSpan;
	private SpannableString nameSpan;

	public ReplyAdapter(CommentHolder comments, CommentEntity parentComment) {
		super();
		this.outer = comments;
		this.parentComment = parentComment;
	}

	@Override
	public int getCount() {
		// A null reply list counts as empty.
		return outer.replies != null ? outer.replies.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return outer.replies != null ? outer.replies.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public int getViewTypeCount() {
		// With two types, the list never hands a row of one type back as convertView for the
		// other, even though both types use view_reply.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		Log.d("ReplyCommentAdapter", "ID:"+outer.replies.get(position).getCommentId());
		// getCommentId must not be null for any reply. The Log.d call runs on every lookup,
		// including those made from getView.
		return outer.replies.get(position).getCommentId().equals(parentComment.getId()) ? 0 : 1;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup group) {
		if (outer.replies != null && outer.replies.size() != 0) {
			CommentEntity reply = outer.replies.get(position);
			builder = new SpannableStringBuilder();
			ReplyViewHolder holder;
			// New rows inflate view_reply and keep its text view in a ReplyViewHolder tag;
			// recycled rows reuse that holder.
			if (convertView == null) {
				holder = new ReplyViewHolder(outer);
				convertView = View.inflate(outer.context,R.layout.view_reply, null);
				holder.textView=(TextView)((LinearLayout) convertView).findViewById(R.id.tv_view_reply_all);
				convertView.setTag(holder);
			} else {
				holder = (ReplyViewHolder) convertView.getTag();
			}
			// Example of type 1: creator A answering B with "ok" builds "A回复B：ok".
			if (getItemViewType(position) == 1) {
				textSpan=new SpannableString("回复");
				nameSpan=new SpannableString(reply.getCreateName());
				nameSpan.setSpan(new ForegroundColorSpan(Color.rgb(8, 163, 220)), 0,nameSpan.length(), SpannableString.SPAN_EXCLUSIVE_INCLUSIVE);
				textSpan.setSpan(new ForegroundColorSpan(Color.rgb(103, 103, 111)), 0, textSpan.length(), SpannableString.SPAN_EXCLUSIVE_INCLUSIVE);
				builder.append(nameSpan);
				builder.append(textSpan);
				String nameFrom = reply.getReplyName() + "：";
				String content = reply.getContent();				
				nameSpan=new SpannableString(nameFrom);
				textSpan=new SpannableString(content);
				nameSpan.setSpan(new ForegroundColorSpan(Color.rgb(8, 163, 220)), 0, nameFrom.length(),SpannableString.SPAN_EXCLUSIVE_INCLUSIVE);
				textSpan.setSpan(new ForegroundColorSpan(Color.rgb(103, 103, 111)), 0, content.length(),SpannableString.SPAN_EXCLUSIVE_INCLUSIVE);
				builder.append(nameSpan);
				builder.append(textSpan);
				holder.textView.setText(builder);
			} else {
				String nameFrom = reply.getCreateName() + "：";
				String content = reply.getContent();					
				nameSpan=new SpannableString(nameFrom);
				textSpan=new SpannableString(content);
				nameSpan.setSpan(new ForegroundColorSpan(Color.rgb(8, 163, 220)), 0, nameFrom.length(),SpannableString.SPAN_EXCLUSIVE_INCLUSIVE);
				textSpan.setSpan(new ForegroundColorSpan(Color.rgb(103, 103, 111)), 0, content.length(),SpannableString.SPAN_EXCLUSIVE_INCLUSIVE);
				builder.append(nameSpan);
				builder.append(textSpan);
				holder.textView.setText(builder);
			}
		} else {
			convertView = null;
		}
		return convertView;
	}

}
