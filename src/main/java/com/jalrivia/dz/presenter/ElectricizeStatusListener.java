/*
 * Interprets the charge status summary. A non-empty parsed list is passed to onListLoaded first,
 * then its first element chooses which countdown updates follow.
 */
package com.jalrivia.dz.presenter;

import com.jalrivia.dz.activity.callback.ChargeListCallback;
import com.jalrivia.dz.activity.callback.ResultCallback;
import com.jalrivia.dz.third.jpush.ExampleApplication;
import com.jalrivia.dz.util.JsonAnalysis;

import java.util.List;

class ElectricizeStatusListener implements ResultCallback {

	private final ChargeListCallback listener;
	final ElectricizeService owner;

	ElectricizeStatusListener(ElectricizeService electricizeService, ChargeListCallback listener) {
		super();
		owner = electricizeService;
		this.listener = listener;
	}

	@Override
	public void onSuccess(String result) {
		List<Object> list = JsonAnalysis.parseElectricizeSummary(result);
		if (list != null && list.size() > 0) {
			listener.onListLoaded(list);
			// The first element must be an Integer. For example, -2 adds nothing, -1 sends (5, 0),
			// and 7 sends (1, 0) then (3, 30000) when the stored mode is 0.
			int id = (Integer) list.get(0);
			if (id == -2) { // -2 不做处理
			
			} else if (id == -1) {
				listener.onCountUpdated(5, 0);
			} else {
				// A non-zero mode, stored earlier by ElectricizeResultListener, suppresses both
				// updates.
				if (ExampleApplication.getInstance().getMode() == 0) {
					listener.onCountUpdated(1, 0);
					listener.onCountUpdated(3, 30000L);
				}
			}
		}
	}

	@Override
	public void onError(String e) {
		listener.onError(e);
	}

}
