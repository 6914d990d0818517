/*
 * Requests the signed-in user's energy figures. requestMyEnergy posts the stored token through a
 * SignedRequest to the client energy URL, and the caller's callback gets the reply. getMyEnergy
 * then turns that reply text into a MyEnergyEntity through JsonAnalysis.
 */
package com.jalrivia.dz.net.impl;

import com.jalrivia.dz.config.ApiUrls;
import com.jalrivia.dz.config.BaseHttpCallback;
import com.jalrivia.dz.config.SignedRequest;
import com.jalrivia.dz.entity.MyEnergyEntity;
import com.jalrivia.dz.entity.UserInfoEntity;
import com.jalrivia.dz.net.EnergyProvider;
import com.jalrivia.dz.util.JsonAnalysis;

public class EnergyApiImpl implements EnergyProvider {

	@Override
	public void requestMyEnergy(BaseHttpCallback<String> callback) {
		SignedRequest<String> signedRequest = new SignedRequest<String>();
		String[] keys = { "token" };
		// The token is read from the UserInfoEntity singleton at call time, so a request made
		// before sign-in sends whatever token it holds then.
		String[] values = { UserInfoEntity.getInstance().getToken() };
		signedRequest.postForm(ApiUrls.clientMyEnergy, keys, values, callback);
	}

	@Override
	public MyEnergyEntity getMyEnergy(String reply) {
		return JsonAnalysis.parseMyEnergy(reply);
	}
}
