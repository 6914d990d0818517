/*
 * Declares an asynchronous energy request and a direct lookup returning a MyEnergyEntity for a
 * token.
 */
package com.jalrivia.dz.net;

import com.jalrivia.dz.config.BaseHttpCallback;
import com.jalrivia.dz.entity.MyEnergyEntity;

public interface EnergyProvider {
	void requestMyEnergy(BaseHttpCallback<String> callback);

	MyEnergyEntity getMyEnergy(String token);
}
