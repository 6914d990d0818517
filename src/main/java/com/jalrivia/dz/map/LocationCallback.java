/*
 * Receives each AMap location result from LocationHelper, which may be null.
 */
package com.jalrivia.dz.map;

import com.amap.api.location.AMapLocation;

public interface LocationCallback {
  void onLocationReceived(AMapLocation location);
}
