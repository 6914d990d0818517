// A stand-in for the map SDK's geocoder. There is no geocoding service: a reverse lookup is
// answered, on the main looper, through the listener with the address the run or a test set through
// setRegeocodeAddress (code 0); with none set, with no result (null, code -1).
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private static RegeocodeAddress address;
    private OnGeocodeSearchListener listener;

    /** Sets the address later reverse lookups answer; a null formatAddress means no result. For the run and tests. */
    public static void setRegeocodeAddress(String formatAddress, String province, String city) {
        address = formatAddress == null ? null : new RegeocodeAddress(formatAddress, province, city);
    }

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        final OnGeocodeSearchListener target = listener;
        final RegeocodeAddress answer = address;
        if (target == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (answer != null) {
                    target.onRegeocodeSearched(new RegeocodeResult(answer), 0);
                } else {
                    target.onRegeocodeSearched(null, -1);
                }
            }
        });
    }
}
