/*
 * Adds to the success and error results a loaded item list, count and time totals, and loaded or
 * saved JSON.
 */
package com.jalrivia.dz.activity.callback;

import com.jalrivia.dz.entity.CommonJson;

import java.util.List;

public interface ChargeListCallback extends ResultCallback {

	void onListLoaded(List<Object> items);

	void onCountUpdated(int totalCount, long totalTime);

	void onJsonLoaded(CommonJson json);

	void onJsonSaved(CommonJson json);
}
