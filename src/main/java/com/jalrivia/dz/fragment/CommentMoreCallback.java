/*
 * Appends the next page of comments to CommentFragment's list after a load-more request, and ends
 * the load-more indicator on both success and error.
 */
package com.jalrivia.dz.fragment;

import com.jalrivia.dz.activity.callback.ResultCallback;
import com.jalrivia.dz.util.ErrorHandler;
import com.jalrivia.dz.util.JsonAnalysis;
import com.jalrivia.dz.entity.CommentEntity;

import java.util.ArrayList;

class CommentMoreCallback implements ResultCallback {
	final CommentFragment fragment;
	
	CommentMoreCallback(CommentFragment commentFragment) {
		this.fragment=commentFragment;
	}

	@Override
	public void onError(String msg) {
		fragment.commentList.stopLoadMore();
		ErrorHandler.handleResponseWithCallback(msg, fragment.commentList.getContext(), null, null);
	}

	@Override
	public void onSuccess(String msg) {
		ArrayList<CommentEntity> entitys=JsonAnalysis.parseComments(msg);
		// Fewer than 10 results marks the last page, so pull-to-load-more is turned off. For
		// example, 7 entries turn it off, while 10 leave it on.
		if (entitys==null ||entitys.size()<10)
			fragment.commentList.setPullLoadEnable(false);
		// Relies on comments having been set by an earlier load.
		fragment.comments.addAll(entitys);
		fragment.adapter.notifyDataSetChanged();
		fragment.commentList.stopLoadMore();
	}
	
	
}
