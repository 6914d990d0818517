/*
 * Gets network-only positions from AMap, either as a single fix through startLocating or as
 * periodic updates for a map through activate, and stores each good fix in SystemEntity and the
 * "userinfo" preferences. Both paths share one location manager that is created only when none
 * exists, so whichever starts first sets the request interval. onLocationChanged first passes
 * every result to the callback, then handles it according to the one-shot flag. deactivate stops
 * updates and clears the manager, so the next start creates a new one.
 */
package com.jalrivia.dz.map;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.location.LocationProviderProxy;
import com.amap.api.maps.LocationSource;
import com.jalrivia.dz.util.CommonUtils;
import com.jalrivia.dz.entity.SystemEntity;

/**
 * 高德地图定位
 */
public class LocationHelper implements AMapLocationListener, LocationSource {
  private LocationSource.OnLocationChangedListener listener;
  private LocationManagerProxy locationManager;
  private LocationCallback callback;
  /**
   * Set by startLocating and cleared on the next result, so only that first result takes the
   * one-shot path.
   */
  private boolean locateOnce = false;
  private Context context;

  public LocationHelper(Context context, LocationCallback callback) {
    this.context = context;
    this.callback = callback;
  }

  public void startLocating() {
    locateOnce = true;
    if (locationManager == null) {
      //      初始化定位，只采用网络定位
      locationManager = LocationManagerProxy.getInstance(context);
      // An interval of -1 asks for a single fix; if the manager already exists, no new request is
      // made and only the flag is set.
      locationManager.requestLocationData(LocationProviderProxy.AMapNetwork, -1, 10.0f, this);
    }
  }

  @Override
  public void activate(OnLocationChangedListener listener) {
    this.listener = listener;
    if (locationManager == null) {
//      初始化定位，只采用网络定位
      locationManager = LocationManagerProxy.getInstance(context);
      //此方法为每隔固定时间会发起一次定位请求，为了减少电量消耗或网络流量消耗，
      //注意设置合适的定位时间的间隔（最小间隔支持为2000ms），并且在合适时间调用removeUpdates()方法来取消定位请求
      locationManager.requestLocationData(LocationProviderProxy.AMapNetwork, 60 * 1000, 10, this);
    }
  }

  @Override
  public void deactivate() {
    listener = null;
    if (locationManager != null) {
      locationManager.removeUpdates(this);
      locationManager.destroy();
    }
    locationManager = null;
  }

  @Override
  public void onLocationChanged(Location location) {

  }

  @Override
  public void onLocationChanged(AMapLocation location) {
    // The callback is told first, even when the location is null or carries an error.
    callback.onLocationReceived(location);
    try {
      if (locateOnce == true) {
        locateOnce = false;
        // A null location or nonzero error code ends the one-shot with a toast and saves nothing.
        if (location == null || location.getAMapException().getErrorCode() != 0) {
          CommonUtils.showToast(context, "定位失败，请检查定位设置");
          return;
        }
        SystemEntity.getinstance().setLatitude(location.getLatitude() + "");
        SystemEntity.getinstance().setLongitude(location.getLongitude() + "");
        SystemEntity.getinstance().setAddress(location.getAddress() + "");
        context.getSharedPreferences("userinfo", Context.MODE_PRIVATE).edit()
          .putString("latitude", location.getLatitude() + "")
          .putString("longitude", location.getLongitude() + "").commit();
      } else {
        // In map mode an error code silently drops the fix, while a missing listener or null
        // location gives a toast.
        if (listener != null && location != null) {
          if (location != null && location.getAMapException().getErrorCode() == 0) {
            listener.onLocationChanged(location);// 显示系统小蓝点
            SystemEntity.getinstance().setLatitude(location.getLatitude() + "");
            SystemEntity.getinstance().setLongitude(location.getLongitude() + "");
            SystemEntity.getinstance().setAddress(location.getAddress() + "");
            context.getSharedPreferences("userinfo", Context.MODE_PRIVATE).edit()
              .putString("latitude", location.getLatitude() + "")
              .putString("longitude", location.getLongitude() + "").commit();
          }
        } else {
          CommonUtils.showToast(context, "定位失败，请检查定位设置");
        }
      }
    } catch (Exception e) {
      CommonUtils.showToast(context, "定位失败，请检查定位设置");
    }
  }

  @Override
  public void onProviderDisabled(String provider) {
  }

  @Override
  public void onProviderEnabled(String provider) {
  }

  @Override
  public void onStatusChanged(String provider, int status, Bundle extras) {
  }
}
