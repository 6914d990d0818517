// A stand-in for the map SDK's navigation engine. There is no route service: a route request is
// answered, on the main looper, through the listeners with what the run or a test set through
// setRouteFound (by default: no route, onCalculateRouteFailure(-1)). Guidance itself is a no-op.
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;

public class AMapNavi {
    public static final int DrivingDefault = 0;
    public static final int GPSNaviMode = 1;
    /** The error code of the default answer: no route service. */
    private static final int NO_ROUTE = -1;

    private static AMapNavi instance;
    private static boolean routeFound;
    private final List<AMapNaviListener> listeners = new ArrayList<AMapNaviListener>();

    /** Sets whether later route requests succeed (false, the default: they fail). For the run and tests. */
    public static void setRouteFound(boolean found) {
        routeFound = found;
    }

    public static synchronized AMapNavi getInstance(Context context) {
        if (instance == null) {
            instance = new AMapNavi();
        }
        return instance;
    }

    public void setAMapNaviListener(AMapNaviListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeAMapNaviListener(AMapNaviListener listener) {
        listeners.remove(listener);
    }

    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        final boolean found = routeFound;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (AMapNaviListener listener : new ArrayList<AMapNaviListener>(listeners)) {
                    if (found) {
                        listener.onCalculateRouteSuccess();
                    } else {
                        listener.onCalculateRouteFailure(NO_ROUTE);
                    }
                }
            }
        });
        return true;
    }

    public void startNavi(int naviType) {
    }

    public void stopGPS() {
    }

    public void stopNavi() {
    }

    public synchronized void destroy() {
        listeners.clear();
        if (instance == this) {
            instance = null;
        }
    }
}
