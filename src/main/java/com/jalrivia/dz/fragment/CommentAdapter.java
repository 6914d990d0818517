/*
 * Binds CommentEntity items into the comment list by supplying CommentHolder views built with the
 * owning CommentFragment's activity; the item list itself is handed to CommentListAdapter.
 */
package com.jalrivia.dz.fragment;

import com.jalrivia.dz.activity.adapter.CommentListAdapter;
import com.jalrivia.dz.activity.holder.BaseHolder;
import com.jalrivia.dz.activity.holder.CommentHolder;
import com.jalrivia.dz.entity.CommentEntity;

import java.util.List;

class CommentAdapter extends CommentListAdapter<CommentEntity> {

	final CommentFragment fragment;
	/**
	 * items may be null, as in CommentFragment's field initializer.
	 */
	public CommentAdapter(CommentFragment commentFragment, List items) {
		super(items);
		this.fragment=commentFragment;
	}

	@Override
	protected BaseHolder createViewHolder() {
		return new CommentHolder(fragment.getActivity()) ;
	}

}
