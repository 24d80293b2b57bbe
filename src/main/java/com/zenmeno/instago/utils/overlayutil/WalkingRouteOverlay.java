/*
 * Draws a walking route. It works like the driving overlay: setData stores the line, and
 * getOverlayOptions hands it with the two marker icons and its own ARGB line color, alpha 0xAA, to
 * routeOptions. With no line set, nothing is drawn.
 */
package com.zenmeno.instago.utils.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.renvenix.golo3.R;

import java.util.List;

/**
 * A 步行 route on the map: its line and its start and terminal markers (replaceable by a
 * subclass).
 */
public class WalkingRouteOverlay extends OverlayManager {
    private WalkingRouteLine mRouteLine;

    public WalkingRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setData(WalkingRouteLine line) {
        this.mRouteLine = line;
    }

    public BitmapDescriptor getStartMarker() {
        return BitmapDescriptorFactory.fromResource(R.mipmap.current_location);
    }

    public BitmapDescriptor getTerminalMarker() {
        return BitmapDescriptorFactory.fromResource(R.mipmap.ic_car);
    }

    @Override
    public List<OverlayOptions> getOverlayOptions() {
        // The marker getters run on each build, so overriding getStartMarker or getTerminalMarker
        // in a subclass swaps the icons.
        return routeOptions(mRouteLine, getStartMarker(), getTerminalMarker(), 0xAA43A047);
    }
}
