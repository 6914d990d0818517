/*
 * Handles the server reply to a charger submission. It reads the reply's code and mode and stores
 * the mode on the application. On code 0 it marks the user as charging, using the submitted
 * entity's id and code, before it notifies the listener.
 */
package com.jalrivia.dz.presenter;

import com.jalrivia.dz.activity.callback.ElectricizeInfoCallback;
import com.jalrivia.dz.activity.callback.ResultCallback;
import com.jalrivia.dz.entity.ElectricizeInfoEntity;
import com.jalrivia.dz.entity.UserInfoEntity;
import com.jalrivia.dz.third.jpush.ExampleApplication;
import com.jalrivia.dz.util.JsonAnalysis;

class ElectricizeResultListener implements ResultCallback {

	private final ElectricizeInfoCallback listener;
	private final ElectricizeInfoEntity entity;
	final ElectricizeService owner;

	ElectricizeResultListener(ElectricizeService electricizeService, ElectricizeInfoEntity entity,
			ElectricizeInfoCallback listener) {
		owner = electricizeService;
		this.entity = entity;
		this.listener = listener;
	}

	@Override
	public void onSuccess(String result) {
		if (result != null) {

			JsonAnalysis analysis = new JsonAnalysis();// 解析出mode值
			int code = JsonAnalysis.parseCode(result);
			String mode = analysis.parseJsonField("mode", result);
			// The mode is stored for every non-null reply, whatever its code.
			// ElectricizeStatusListener reads it later.
			ExampleApplication.getInstance().setMode(Integer.parseInt(mode));
			if (code == 0) {
				UserInfoEntity.getInstance().setWheTherAtElectricize(true);
				// The entity id must be a decimal integer string, because it is parsed with
				// Integer.parseInt.
				UserInfoEntity.getInstance().setElectricizeId(Integer.parseInt(entity.getId()));
				UserInfoEntity.getInstance().setElectricizeCode(entity.getCode());

				
				// Code 0 is reported through onInfoFailed with the mode string, so listeners must
				// treat this call as the accepted path.
				listener.onInfoFailed(mode);
			} else { 
				// A non-zero code passes the whole raw reply to onInfoRejected.
				listener.onInfoRejected(result);
			}

		} else {
			// A null reply also goes to onInfoRejected, with null as its argument.
			listener.onInfoRejected(result);
		}
	}

	@Override
	public void onError(String error) {
		listener.onError(error);
	}

}
