/*
 * Sends a lock issue request as a signed form post carrying the id and battery strings exactly as
 * the caller passes them, with no token added.
 */
package com.jalrivia.dz.net;

import com.jalrivia.dz.config.BaseHttpCallback;
import com.jalrivia.dz.config.SignedRequest;

public class LockRequests {
	public void issueLock(String id, String battery, BaseHttpCallback<String> callback) {
		SignedRequest<String> signedRequest = new SignedRequest<String>();
		String[] keys = { "id", "battery" };
		String[] values = { id, battery };
		signedRequest.postForm("api/lock/issue", keys, values, callback);
	}

}
