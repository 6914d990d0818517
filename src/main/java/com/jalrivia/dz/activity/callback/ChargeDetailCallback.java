/*
 * Reports a loaded list of charge detail entities, or a failure message.
 */
package com.jalrivia.dz.activity.callback;

import com.jalrivia.dz.entity.ChargeDetailEntity;

import java.util.List;

public interface ChargeDetailCallback {

	void onDetailLoaded(List<ChargeDetailEntity> entities);

	void onDetailFailed(String errorMsg);
}
