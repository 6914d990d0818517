/*
 * Shows one comment with its author, content, a short time, an avatar request and, when there are
 * replies, a nested list rendered by ReplyAdapter. Tapping the reply button or a reply row
 * retargets the static input in CommentFragment. It sets a hint, focuses the input and shows the
 * keyboard. It then replaces CommentFragment's keys and values with a single replyid pair naming
 * the comment or reply being answered.
 */
package com.jalrivia.dz.activity.holder;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.b.a.a_2;
import com.b.a.f_2;
import com.b.a.g.a.d;
import com.jalrivia.dz.R;
import com.jalrivia.dz.config.ApiClient;
import com.jalrivia.dz.entity.CommentEntity;
import com.jalrivia.dz.fragment.CommentFragment;
import com.jalrivia.dz.view.CommentListView;

import java.util.List;

/**
 * 页面加载器,分离UI与逻辑代码 只处理UI相关代码
 */
public class CommentHolder extends BaseHolder<CommentEntity> implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	Context context;
	@d(a = R.id.iv_view_comment_avatar)
	private ImageView avatar;
	@d(a = R.id.tv_view_comment_author)
	private TextView authorText;
	@d(a = R.id.tv_view_comment_content)
	private TextView contentText;
	@d(a = R.id.iv_view_comment_list)
	private CommentListView replyList;
	@d(a = R.id.tv_view_comment_time)
	private TextView timeText;
	@d(a = R.id.bt_view_comment_reply)
	private TextView replyButton;
	/**
	 * Replies of the bound comment. ReplyAdapter reads this field directly, and onItemClick
	 * indexes it by list position.
	 */
	List<CommentEntity> replies;
	private a_2 imageLoader;

	public CommentHolder(Context context) {
		super(context);
	}

	@Override
	protected View createView(Context context) {
		this.context = context;
		View view = View.inflate(this.context, R.layout.view_comment, null);
		f_2.a(this, view);
		if (imageLoader == null)
			imageLoader = new a_2(this.context);
		return view;
	}

	@Override
	protected void bindData(CommentEntity data) {

		authorText.setText(data.getCreateName());
		contentText.setText(data.getContent());
		// Keeps characters 5 through 9 of the creation time, so the string needs at least 10
		// characters or substring throws.
		timeText.setText(data.getCreateTime().substring(5, 10));
		replyButton.setOnClickListener(this);
		imageLoader.a(avatar,
				ApiClient.fullBaseUrl + data.getCreateUrl());

		replies = data.getList();
		// getList must not return null. When the list is empty, the reply list's visibility is
		// left unchanged.
		if (replies.size() != 0) {
			replyList.setVisibility(View.VISIBLE);
			replyList.setAdapter(new ReplyAdapter(this, data));
			replyList.setOnItemClickListener(this);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.bt_view_comment_reply:
			// data is the comment most recently passed to setData.
			CommentFragment.commentInput.setHint("回复 " + data.getCreateName());
			InputMethodManager inputMethodManager = (InputMethodManager) context
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			CommentFragment.commentInput.setFocusable(true);
			CommentFragment.commentInput.setFocusableInTouchMode(true);
			CommentFragment.commentInput.requestFocus();
			CommentFragment.commentInput.requestFocusFromTouch();
			// showSoftInput shows the keyboard for the focused input and leaves it open if already shown.
			inputMethodManager.showSoftInput(CommentFragment.commentInput, 0);
			// Both lists are cleared and then filled together, so key i still matches value i.
			CommentFragment.values.clear();
			CommentFragment.keys.clear();
			CommentFragment.values.add(data.getId());
			CommentFragment.keys.add("replyid");
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position indexes replies because the adapter's rows follow the same order.
		CommentEntity reply = replies.get(position);
		CommentFragment.commentInput.setHint("回复" + reply.getCreateName());
		InputMethodManager inputMethodManager = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		CommentFragment.commentInput.setFocusable(true);
		CommentFragment.commentInput.setFocusableInTouchMode(true);
		CommentFragment.commentInput.requestFocus();
		CommentFragment.commentInput.requestFocusFromTouch();
		inputMethodManager.showSoftInput(CommentFragment.commentInput, 0);
		CommentFragment.values.clear();
		CommentFragment.keys.clear();
		CommentFragment.values.add(reply.getId());
		CommentFragment.keys.add("replyid");
	}

}
