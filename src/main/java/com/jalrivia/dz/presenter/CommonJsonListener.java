/*
 * Handles the reply to ElectricizeService.fetchCommonJson by parsing both outcomes as electricize
 * records rather than passing text through.
 */
package com.jalrivia.dz.presenter;

import com.jalrivia.dz.activity.callback.ChargeListCallback;
import com.jalrivia.dz.activity.callback.ResultCallback;
import com.jalrivia.dz.entity.CommonJson;
import com.jalrivia.dz.util.JsonAnalysis;

class CommonJsonListener implements ResultCallback {

	private final ChargeListCallback listener;
	final ElectricizeService owner;

	CommonJsonListener(ElectricizeService electricizeService, ChargeListCallback listener) {
		super();
		owner = electricizeService;
		this.listener = listener;
	}

	@Override
	public void onError(String errorJson) {
		// Error text is parsed too. A parsed result goes to onJsonSaved, not onError, and an
		// unparseable error is dropped.
		CommonJson json = JsonAnalysis.parseElectricizeRecord(errorJson);
		if (json != null)
			listener.onJsonSaved(json);
	}

	@Override
	public void onSuccess(String successJson) {
		CommonJson json = JsonAnalysis.parseElectricizeRecord(successJson);
		// A success reply that does not parse also produces no callback.
		if (json != null)
			listener.onJsonLoaded(json);
	}

}
