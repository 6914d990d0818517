package com.jalrivia.dz.net.impl;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.jalrivia.dz.R;
import com.jalrivia.dz.net.IconProvider;

import java.io.File;
import java.util.ArrayList;

/**
 * Marker frames for "red_", "blue_" and "white_": built in, or read from an unpacked theme.
 */
public class MarkerIconCache implements IconProvider {

	// One built-in frame for each colour: its *_point_large picture
	@Override
	public ArrayList<BitmapDescriptor> getThemeIcons(String prefix) {
		ArrayList<BitmapDescriptor> icons = new ArrayList<BitmapDescriptor>();
		int resId = R.drawable.red_point_large;
		if ("blue_".equals(prefix)) {
			resId = R.drawable.blue_point_large;
		} else if ("white_".equals(prefix)) {
			resId = R.drawable.white_point_large;
		}
		icons.add(BitmapDescriptorFactory.fromResource(resId));
		return icons;
	}

	// The theme folder holds <prefix>NN.png frames (addMarkersToMap reads <colour>_60.png); missing ones are skipped
	@Override
	public ArrayList<BitmapDescriptor> getThemeIconsForState(String dir, String prefix) {
		ArrayList<BitmapDescriptor> icons = new ArrayList<BitmapDescriptor>();
		for (int i = 0; i <= 60; i++) {
			String path = dir + prefix + (i < 10 ? "0" + i : "" + i) + ".png";
			if (new File(path).isFile()) {
				icons.add(BitmapDescriptorFactory.fromPath(path));
			}
		}
		return icons;
	}
}
