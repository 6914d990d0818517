/*
 * Delivers a loaded energy entity through its single method.
 */
package com.jalrivia.dz.activity.callback;

import com.jalrivia.dz.entity.MyEnergyEntity;

public interface EnergyCallback {

	void onEnergyLoaded(MyEnergyEntity energy);
}
