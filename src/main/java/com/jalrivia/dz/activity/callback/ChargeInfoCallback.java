/*
 * Reports one charge station's info, a common JSON result, or an error message.
 */
package com.jalrivia.dz.activity.callback;

import com.jalrivia.dz.entity.ChargeInfoEntity;
import com.jalrivia.dz.entity.CommonJson;

public interface ChargeInfoCallback {

	void onChargeInfo(ChargeInfoEntity info);

	void onCommonResult(CommonJson json);

	void onChargeError(String errorMsg);
}
