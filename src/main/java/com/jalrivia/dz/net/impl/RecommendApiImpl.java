package com.jalrivia.dz.net.impl;

import com.jalrivia.dz.config.ApiUrls;
import com.jalrivia.dz.config.BaseHttpCallback;
import com.jalrivia.dz.config.SignedRequest;
import com.jalrivia.dz.entity.UserInfoEntity;
import com.jalrivia.dz.net.ChargerStateApi;

public class RecommendApiImpl implements ChargerStateApi {

	// The referral figures come from the share-gift path api/share/giftUrl, the only one the code has for them
	@Override
	public void fetchStatus(int type, BaseHttpCallback<String> callback) {
		SignedRequest<String> signedRequest = new SignedRequest<String>();
		String[] keys = { "token", "type" };
		String[] values = { UserInfoEntity.getInstance().getToken(), type + "" };
		signedRequest.postForm(ApiUrls.shareGiftUrl, keys, values, callback);
	}
}
