/*
 * Declares lookups of lists of map marker icons for a theme id, optionally narrowed by a status
 * string.
 */
package com.jalrivia.dz.net;

import com.amap.api.maps.model.BitmapDescriptor;

import java.util.ArrayList;

public interface IconProvider {
	ArrayList<BitmapDescriptor> getThemeIcons(String themeId);

	ArrayList<BitmapDescriptor> getThemeIconsForState(String themeId, String status);
}
