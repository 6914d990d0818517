package com.jalrivia.dz.net.impl;

import com.jalrivia.dz.config.ApiUrls;
import com.jalrivia.dz.config.BaseHttpCallback;
import com.jalrivia.dz.config.SignedRequest;
import com.jalrivia.dz.entity.UserInfoEntity;
import com.jalrivia.dz.net.ChargerLockApi;

/**
 * Sends a pile code read by the camera (lockCharger) or typed (unlockCharger).
 */
public class ShareApiImpl implements ChargerLockApi {

	// A typed code goes to the same scan path (ScanQRCode reads the same reply for both)
	@Override
	public void unlockCharger(BaseHttpCallback<String> callback, String typed) {
		lockCharger(callback, typed);
	}

	@Override
	public void lockCharger(BaseHttpCallback<String> callback, String scanned) {
		SignedRequest<String> signedRequest = new SignedRequest<String>();
		String[] keys = { "token", "code" };
		String[] values = { UserInfoEntity.getInstance().getToken(), scanned };
		signedRequest.postForm(ApiUrls.recordScan, keys, values, callback);
	}
}
