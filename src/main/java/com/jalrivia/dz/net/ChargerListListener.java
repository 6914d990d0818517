/*
 * Receives the marker changes found by ChargerRequests.syncStakeLists: an update with its marker
 * index, or -1 when new, and removals by index.
 */
package com.jalrivia.dz.net;

import com.jalrivia.dz.entity.ChargeInfoEntity;

public interface ChargerListListener {
	void onStakeUpdated(ChargeInfoEntity updated, int index);

	void onStakeRemoved(int index);
}
