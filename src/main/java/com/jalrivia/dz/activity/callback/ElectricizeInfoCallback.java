/*
 * Adds loaded charging info, failure and rejection messages to the success and error results.
 */
package com.jalrivia.dz.activity.callback;

import com.jalrivia.dz.entity.ElectricizeInfoEntity;

public interface ElectricizeInfoCallback extends ResultCallback {

	void onInfoLoaded(ElectricizeInfoEntity info);

	void onInfoFailed(String message);

	void onInfoRejected(String message);
}
