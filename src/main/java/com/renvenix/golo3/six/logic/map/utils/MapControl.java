/*
 * Contract for drawing on a Baidu map: add markers, optionally with an info view or moving to
 * them, draw a polyline from a list or varargs, move the camera to one point or fit a list with
 * padding, and compute fitting bounds.
 */
package com.renvenix.golo3.six.logic.map.utils;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.List;

/**
 * 地图操作: 标记、路线和视野
 */
public interface MapControl {
    Marker addMark(boolean showInfoView, LatLng latLng, BitmapDescriptor bitmap);

    Polyline drawRoute(List<LatLng> paths);

    Polyline drawRoute(LatLng... paths);

    void moveToPoint(boolean isAnim, LatLng latLng);

    void moveToPoint(boolean isAnim, List<LatLng> latlngs);

    void moveToPoint(boolean isAnim, List<LatLng> latlngs, int paddingWidth, int paddingHeight);

    LatLngBounds autoZoom(List<LatLng> list);

    Marker addMark(LatLng latLng, BitmapDescriptor bitmap);

    Marker addMarkAndMove(boolean isAnim, LatLng latLng);
}
