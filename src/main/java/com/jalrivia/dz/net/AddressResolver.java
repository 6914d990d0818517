/*
 * Declares lookups of a terminal by unlock code or stake id, answered through string callbacks,
 * plus address and coordinate helpers that return their results directly.
 */
package com.jalrivia.dz.net;

import android.content.Context;

import com.jalrivia.dz.config.BaseHttpCallback;

public interface AddressResolver {
	void fetchTerminalByCode(BaseHttpCallback<String> callback, String unlockCode);

	void fetchTerminal(BaseHttpCallback<String> callback, String stakeId);

	com.tencent.c.b.e.a_2 resolveAddress(Context context, Double lon, com.tencent.c.b.e.a_2 latLng);

	String formatAddress(String addr);

	String formatCoordinate(Double coord);

	com.tencent.c.b.e.a_2 geocode(String addr);
}
