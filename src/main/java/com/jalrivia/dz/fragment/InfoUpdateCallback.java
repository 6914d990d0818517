/*
 * Handles the second request in the profile-refresh chain, which UserInfoCallback starts after it
 * parses the profile. On success, updateElectricizeState is given the response and MyFragment's
 * user views are redrawn. On failure, ErrorHandler reports "信息更新失败" with the fragment as the
 * callback. The fragment is reached through parent.fragment.
 */
package com.jalrivia.dz.fragment;

import com.jalrivia.dz.activity.callback.ResultCallback;
import com.jalrivia.dz.util.ErrorHandler;
import com.jalrivia.dz.util.JsonAnalysis;

class InfoUpdateCallback implements ResultCallback {

	final UserInfoCallback parent;

	InfoUpdateCallback(UserInfoCallback userInfoCallback) {
		parent = userInfoCallback;
	}

	@Override
	public void onError(String content) {
		ErrorHandler.handleResponseWithCallback(content,
				parent.fragment.context, "信息更新失败",
				parent.fragment);
	}

	@Override
	public void onSuccess(String content) {
		JsonAnalysis.updateElectricizeState(content);
		parent.fragment.refreshUserInfo();
	}

}
