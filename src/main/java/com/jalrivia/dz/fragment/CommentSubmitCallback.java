/*
 * Handles the reply to a comment submission: it reports the result, reloads the list, hides the
 * keyboard and resets the input. Both success and error clear the static keys and values, so the
 * next submission starts empty.
 */
package com.jalrivia.dz.fragment;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.jalrivia.dz.activity.callback.ResultCallback;
import com.jalrivia.dz.util.ErrorHandler;

class CommentSubmitCallback implements ResultCallback {
	final CommentFragment fragment;

	CommentSubmitCallback(CommentFragment commentFragment) {
		this.fragment=commentFragment;
	}

	@Override
	public void onError(String msg) {
		CommentFragment.keys.clear();
		CommentFragment.values.clear();
		ErrorHandler.handleResponseWithCallback(msg, fragment.getActivity(), null, null);
	}

	@Override
	public void onSuccess(String msg) {
		ErrorHandler.handleResponseWithCallback(msg, fragment.getActivity(), null, null);

		// A reply (first key "replyid") reloads as many rows as are loaded, for example "23" for
		// 23 comments; otherwise "10" reloads the top page.
		String pageSize = "10";
		if (CommentFragment.keys.get(0).equals("replyid"))
			pageSize = fragment.comments.size()+"";

		fragment.loadComments(pageSize);
		InputMethodManager imm = (InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		// Needs the activity to have a focused view, since its window token is read here.
		imm.hideSoftInputFromWindow(fragment.getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		// Cleared only after keys.get(0) was read above; clearing earlier would make that read
		// throw.
		CommentFragment.keys.clear();
		CommentFragment.values.clear();
		fragment.commentInput.setText("");
		fragment.commentInput.setHint("该充电服务体验如何？ 说两句吧");
	}
}
