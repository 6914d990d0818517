/*
 * Handles the reply to CommentFragment.loadComments by parsing the comments, replacing the
 * fragment's list, and showing the list container when data first arrives. A pageSize of "10" is
 * treated as a reset and jumps to the top; any other value ends the pull-to-refresh and stamps its
 * time.
 */
package com.jalrivia.dz.fragment;

import android.view.View;

import com.jalrivia.dz.activity.callback.ResultCallback;
import com.jalrivia.dz.util.CommonUtils;
import com.jalrivia.dz.util.ErrorHandler;
import com.jalrivia.dz.util.JsonAnalysis;

class CommentLoadCallback implements ResultCallback {

	final CommentFragment fragment;
	
	private final  String pageSize;
	
	CommentLoadCallback(CommentFragment commentFragment, String pageSize) {
		this.fragment=commentFragment;
		this.pageSize=pageSize;
	}

	@Override
	public void onError(String msg) {
		// Ends the refresh indicator before reporting the error, so the list does not stay in its
		// refreshing state.
		fragment.commentList.stopRefresh();
		ErrorHandler.handleResponseWithCallback(msg, fragment.commentList.getContext(), null, null);
	}

	@Override
	public void onSuccess(String msg) {
		
		// Replaces the whole list. An empty result updates comments and ends a refresh, but leaves
		// the adapter and views unchanged.
		fragment.comments = JsonAnalysis.parseComments(msg);

		if (fragment.comments.size() > 0) {
			fragment.adapter.setItems(fragment.comments);
			// First non-empty load: swaps the empty view for the list and attaches the adapter.
			if(fragment.listContainer.getVisibility()==View.GONE){
				fragment.listContainer.setVisibility(View.VISIBLE);
				fragment.commentList.setAdapter(fragment.adapter);
				fragment.emptyView.setVisibility(View.GONE);
			}
			if (pageSize.equals("10"))
			{
				// notifyDataSetInvalidated makes the list rebuild its views; this branch does not
				// call stopRefresh.
				fragment.adapter.notifyDataSetInvalidated();
				fragment.commentList.setSelection(0);
			}else
			{
				fragment.commentList.stopRefresh();
				fragment.commentList.setRefreshTime(CommonUtils.getCurrentDateTime());
				fragment.adapter.notifyDataSetChanged();
			}
		} else {
			fragment.commentList.stopRefresh();
		}
	}
	
}
