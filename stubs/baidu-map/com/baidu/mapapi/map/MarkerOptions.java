// Stand-in for Baidu Map SDK (a device/service SDK that can't run here): only the members this app calls.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MarkerOptions extends OverlayOptions {
    private LatLng position;
    private BitmapDescriptor icon;
    private boolean draggable;
    private boolean flat;
    private float anchorX = 0.5f;
    private float anchorY = 1.0f;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    public MarkerOptions flat(boolean flat) {
        this.flat = flat;
        return this;
    }

    public MarkerOptions anchor(float anchorX, float anchorY) {
        this.anchorX = anchorX;
        this.anchorY = anchorY;
        return this;
    }

    @Override
    Overlay newOverlay() {
        // A missing position or icon is copied through as null in this stub, whereas the Baidu SDK
        // throws when such a marker is added.
        Marker marker = new Marker();
        marker.position = position;
        marker.icon = icon;
        marker.draggable = draggable;
        marker.flat = flat;
        marker.anchorX = anchorX;
        marker.anchorY = anchorY;
        return marker;
    }
}
