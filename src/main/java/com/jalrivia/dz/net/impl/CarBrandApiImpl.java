/*
 * Implements NoticeApi, but its two interface methods post a token-only form to
 * ApiUrls.carBrandAll and ApiUrls.clientPfcDetail. updateCarInfo posts the car details to
 * ApiUrls.clientPfcUpdate201. Every call builds its own SignedRequest and reads the token when it
 * runs.
 */
package com.jalrivia.dz.net.impl;

import com.jalrivia.dz.config.ApiUrls;
import com.jalrivia.dz.config.BaseHttpCallback;
import com.jalrivia.dz.config.SignedRequest;
import com.jalrivia.dz.entity.UserInfoEntity;
import com.jalrivia.dz.net.NoticeApi;

/**
 * Car brands, the user's car preference, and the owner verification upload.
 */
public class CarBrandApiImpl implements NoticeApi {

	@Override
	public void loadNoticeList(BaseHttpCallback<String> callback) {
		SignedRequest<String> signedRequest = new SignedRequest<String>();
		String[] keys = { "token" };
		String[] values = { UserInfoEntity.getInstance().getToken() };
		// The brand list request carries only the token.
		signedRequest.postForm(ApiUrls.carBrandAll, keys, values, callback);
	}

	@Override
	public void clearNoticeList(BaseHttpCallback<String> callback) {
		SignedRequest<String> signedRequest = new SignedRequest<String>();
		String[] keys = { "token" };
		String[] values = { UserInfoEntity.getInstance().getToken() };
		// Asks for the user's stored car details with the same token-only form.
		signedRequest.postForm(ApiUrls.clientPfcDetail, keys, values, callback);
	}

	// Key names: carmodel as clientPfcUpdate, the rest as the clientPfc/detail reply; picture is not signed
	public void updateCarInfo(String modelId, String frameNumber, String engineNumber, String plateProvince,
			String plateNumber, String picture, String phone, BaseHttpCallback<String> callback) {
		SignedRequest<String> signedRequest = new SignedRequest<String>();
		// The keys and values arrays pair up by index, so "carmodel" gets modelId and "picture"
		// gets picture. Reordering one array without the other sends values under the wrong names.
		String[] keys = { "token", "carmodel", "frameNumber", "engineNumber", "plateProvince", "plateNumber",
				"picture", "phone" };
		String[] values = { UserInfoEntity.getInstance().getToken(), modelId, frameNumber, engineNumber,
				plateProvince, plateNumber, picture, phone };
		signedRequest.postForm(ApiUrls.clientPfcUpdate201, keys, values, callback);
	}
}
