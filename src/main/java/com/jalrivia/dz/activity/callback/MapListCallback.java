package com.jalrivia.dz.activity.callback;

import java.util.List;
import java.util.Map;

/**
 * Reports a list of string maps, an empty state, or that loading completed.
 */
public interface MapListCallback {

	void onMapListLoaded(List<Map<String, String>> entities);

	void onEmptyState();

	void onLoadComplete();
}
