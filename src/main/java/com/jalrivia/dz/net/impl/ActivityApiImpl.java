/*
 * Implements ReservationApi with two calls, and each sends only the current user's token as a
 * signed form post. loadPendingRecords posts to ApiUrls.sysSettingActivity, and
 * clearPendingRecords posts to ApiUrls.sysSettingRead. Results come back only through the
 * callback.
 */
package com.jalrivia.dz.net.impl;

import com.jalrivia.dz.config.ApiUrls;
import com.jalrivia.dz.config.BaseHttpCallback;
import com.jalrivia.dz.config.SignedRequest;
import com.jalrivia.dz.entity.UserInfoEntity;
import com.jalrivia.dz.net.ReservationApi;

/**
 * The promotion ("activity") list and its read mark.
 */
public class ActivityApiImpl implements ReservationApi {

	@Override
	public void loadPendingRecords(BaseHttpCallback<String> callback) {
		// Each call makes a new SignedRequest, so no request state is shared between calls.
		SignedRequest<String> signedRequest = new SignedRequest<String>();
		String[] keys = { "token" };
		// The token is read at call time, so a login change affects the next request.
		String[] values = { UserInfoEntity.getInstance().getToken() };
		signedRequest.postForm(ApiUrls.sysSettingActivity, keys, values, callback);
	}

	@Override
	public void clearPendingRecords(BaseHttpCallback<String> callback) {
		SignedRequest<String> signedRequest = new SignedRequest<String>();
		String[] keys = { "token" };
		String[] values = { UserInfoEntity.getInstance().getToken() };
		signedRequest.postForm(ApiUrls.sysSettingRead, keys, values, callback);
	}
}
