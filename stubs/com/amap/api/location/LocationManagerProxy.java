// A stand-in for the map SDK's location client. There is no positioning here: each request is
// answered, on the main looper, with the fix the run or a test set through setLocation. With none
// set, no fix arrives.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationManagerProxy {
    private static AMapLocation location;
    private final List<AMapLocationListener> listeners = new ArrayList<AMapLocationListener>();

    /** Sets the fix later requests report; null means no fix. For the run and tests. */
    public static void setLocation(AMapLocation fix) {
        location = fix;
    }

    public static LocationManagerProxy getInstance(Context context) {
        return new LocationManagerProxy();
    }

    public void requestLocationData(String provider, long minTime, float minDistance, final AMapLocationListener listener) {
        listeners.add(listener);
        final AMapLocation fix = location;
        if (fix != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (listeners.contains(listener)) {
                        listener.onLocationChanged(fix);
                    }
                }
            });
        }
    }

    public void removeUpdates(AMapLocationListener listener) {
        listeners.remove(listener);
    }

    public void destroy() {
        listeners.clear();
    }
}
