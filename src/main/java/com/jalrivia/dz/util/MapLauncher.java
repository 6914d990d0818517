/*
 * Starts navigation from the device position held in SystemEntity to the given destination by
 * building a NaviHelper.
 */
package com.jalrivia.dz.util;

import android.content.Context;

import com.jalrivia.dz.map.NaviHelper;
import com.jalrivia.dz.entity.SystemEntity;

public class MapLauncher {
    public static void startMap(Context context, double endLatitude, double endLongitude) {
        // The stored coordinates are strings; parseDouble throws if either is null or not a
        // number.
        double currentLatitude = Double.parseDouble(SystemEntity.getinstance().getLatitude());
        double currentLongitude = Double.parseDouble(SystemEntity.getinstance().getLongitude());
        new NaviHelper(context, currentLatitude, currentLongitude, endLatitude, endLongitude);
    }
}
