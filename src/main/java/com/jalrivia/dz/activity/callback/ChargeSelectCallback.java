/*
 * Reports stations loaded, a failure, one station selected, a retry request, or an empty result.
 */
package com.jalrivia.dz.activity.callback;

import com.jalrivia.dz.entity.ChargeInfoEntity;

import java.util.List;

public interface ChargeSelectCallback {

	void onChargesLoaded(List<ChargeInfoEntity> entities);

	void onChargeFailed(String errorMsg);

	void onChargeSelected(ChargeInfoEntity data);

	void onRetryLoad();

	void onEmpty();
}
