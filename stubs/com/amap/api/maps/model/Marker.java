// A stand-in for the map SDK's marker: an undrawn record of position, icons, attached object and
// visibility. Pinning it to screen pixels sets its position to the point under them.
package com.amap.api.maps.model;

import android.graphics.Point;

import com.amap.api.maps.Projection;

import java.util.ArrayList;

public final class Marker {
    private final Projection projection;
    private LatLng position;
    private ArrayList<BitmapDescriptor> icons = new ArrayList<BitmapDescriptor>();
    private Object object;
    private boolean visible = true;

    public Marker(MarkerOptions options, Projection projection) {
        this.projection = projection;
        this.position = options.position;
        if (options.icon != null) {
            icons.add(options.icon);
        }
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public ArrayList<BitmapDescriptor> getIcons() {
        return icons;
    }

    public void setIcons(ArrayList<BitmapDescriptor> icons) {
        this.icons = icons == null ? new ArrayList<BitmapDescriptor>() : icons;
    }

    public void setIcon(BitmapDescriptor icon) {
        icons = new ArrayList<BitmapDescriptor>();
        icons.add(icon);
    }

    public LatLng getPosition() {
        return position;
    }

    public void hideInfoWindow() {
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setPeriod(int period) {
    }

    /**
     * The pixels become a position once, at the current camera, so later camera moves shift the
     * marker on screen; in the SDK it stays pinned to those pixels.
     */
    public void setPositionByPixels(int x, int y) {
        position = projection.fromScreenLocation(new Point(x, y));
    }
}
