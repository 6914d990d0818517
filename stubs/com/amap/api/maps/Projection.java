// A stand-in for the map SDK's projection: a flat scale around the camera target, which sits at
// the centre of the map view (256 * 2^zoom pixels per 360 degrees).
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.LatLng;

public class Projection {
    private final AMap map;

    Projection(AMap map) {
        this.map = map;
    }

    private double pixelsPerDegree() {
        return 256 * Math.pow(2, map.zoom) / 360;
    }

    public Point toScreenLocation(LatLng latLng) {
        double scale = pixelsPerDegree();
        int x = (int) Math.round(map.view.getWidth() / 2.0 + (latLng.longitude - map.target.longitude) * scale);
        int y = (int) Math.round(map.view.getHeight() / 2.0 - (latLng.latitude - map.target.latitude) * scale);
        return new Point(x, y);
    }

    /** The inverse of toScreenLocation, used by Marker.setPositionByPixels. */
    public LatLng fromScreenLocation(Point point) {
        double scale = pixelsPerDegree();
        return new LatLng(map.target.latitude - (point.y - map.view.getHeight() / 2.0) / scale,
                map.target.longitude + (point.x - map.view.getWidth() / 2.0) / scale);
    }
}
