/*
 * HTTP callback used by ElectricizeService.loadCommonJson. On success the value in response.a is
 * parsed as an electricize record for onJsonLoaded; on failure that value goes raw to onError.
 */
package com.jalrivia.dz.presenter;

import android.content.Context;

import com.b.a.d.h;
import com.jalrivia.dz.activity.callback.ChargeListCallback;
import com.jalrivia.dz.config.BaseHttpCallback;
import com.jalrivia.dz.entity.CommonJson;
import com.jalrivia.dz.util.JsonAnalysis;

class CommonJsonCallback extends BaseHttpCallback<String> {

	final ElectricizeService owner;
	private final ChargeListCallback listener;

	CommonJsonCallback(ElectricizeService electricizeService, boolean loading, Context context,
			ChargeListCallback listener) {
		super(loading, context);
		owner = electricizeService;
		this.listener = listener;
	}

	@Override
	public void onSuccessResponse(h<String> response) {
		CommonJson json = JsonAnalysis.parseElectricizeRecord(response.a);
		// A reply that does not parse produces no callback at all, so the listener hears nothing
		// for it.
		if (json != null)
			listener.onJsonLoaded(json);
	}

	@Override
	public void onFailureResponse(h<String> response) {
		String error = response.a;
		listener.onError(error);
	}

}
