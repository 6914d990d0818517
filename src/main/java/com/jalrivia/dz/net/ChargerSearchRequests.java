/*
 * Builds charger search requests as SignedRequest form posts: one for hot chargers with no fields
 * and one paged search.
 */
package com.jalrivia.dz.net;

import com.jalrivia.dz.config.BaseHttpCallback;
import com.jalrivia.dz.config.SignedRequest;

public class ChargerSearchRequests {
	public void fetchHotChargers(BaseHttpCallback<String> callback) {
		SignedRequest<String> signedRequest = new SignedRequest<String>();
		String[] keys = {};
		String[] values = {};
		signedRequest.postForm("api/charger/seekhot", keys, values, callback);
	}

	public void searchChargersPaged(BaseHttpCallback<String> callback, String longitude, String latitude,
			String searchKey, String elecType, String model) {
		SignedRequest<String> signedRequest = new SignedRequest<String>();
		// Unlike ChargerRequests.searchChargers, coordinates come from the caller, no token is
		// sent and the paging keys are page and pagesize, asking for page 1 of up to 10000.
		String[] keys = { "longitude", "latitude", "content", "usestate", "mycar", "page", "pagesize" };
		String[] values = { longitude, latitude, searchKey, elecType, model, "1", "10000" };
		signedRequest.postForm("api/charger/find", keys, values, callback);
	}
}
