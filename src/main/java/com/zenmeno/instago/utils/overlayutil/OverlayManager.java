/*
 * Base for groups of route overlays on a Baidu map. Subclasses supply the OverlayOptions. addToMap
 * first takes off what it added last time, then adds each option and keeps the returned Overlay
 * handles in mOverlays so removeFromMap can remove them. routeOptions fills mPoints as a side
 * effect, so zoomToSpan only has points after getOverlayOptions has run, normally through
 * addToMap. The class implements the marker click listener but returns false for every marker.
 */
package com.zenmeno.instago.utils.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteStep;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of overlays put on a Baidu map together: addToMap draws them, zoomToSpan fits the map
 * to the points they cover, removeFromMap takes them off again.
 */
public abstract class OverlayManager implements BaiduMap.OnMarkerClickListener {
    protected final BaiduMap mBaiduMap;
    /**
     * Handles of the overlays this manager has put on the map. Only addToMap and removeFromMap
     * change the list.
     */
    private final List<Overlay> mOverlays = new ArrayList<>();
    /**
     * Points of the last route built, shared with subclasses. They are replaced on every
     * routeOptions call.
     */
    protected final List<LatLng> mPoints = new ArrayList<>();

    public OverlayManager(BaiduMap baiduMap) {
        this.mBaiduMap = baiduMap;
    }

    /** The overlays to draw. */
    public abstract List<OverlayOptions> getOverlayOptions();

    public final void addToMap() {
        // Removing first means repeated addToMap calls do not pile up duplicate overlays.
        removeFromMap();
        for (OverlayOptions options : getOverlayOptions()) {
            mOverlays.add(mBaiduMap.addOverlay(options));
        }
    }

    public final void removeFromMap() {
        for (Overlay overlay : mOverlays) {
            overlay.remove();
        }
        mOverlays.clear();
    }

    public void zoomToSpan() {
        // With no points, because no route has been built or the route was null, the map view is
        // left as it is.
        if (mPoints.isEmpty()) {
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng point : mPoints) {
            builder.include(point);
        }
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
    }

    /** A route's line in color with its start and terminal markers; its points become the span. */
    protected List<OverlayOptions> routeOptions(RouteLine line, BitmapDescriptor start, BitmapDescriptor terminal, int color) {
        List<OverlayOptions> options = new ArrayList<>();
        // Cleared before the null check, so a null route also empties the span.
        mPoints.clear();
        if (line == null) {
            return options;
        }
        // Points are added in the order start, each step's way points, terminal, so the polyline
        // follows the route. Steps without way points add nothing.
        mPoints.add(line.getStarting().getLocation());
        if (line.getAllStep() != null) {
            for (Object step : line.getAllStep()) {
                List<LatLng> wayPoints = ((RouteStep) step).getWayPoints();
                if (wayPoints != null) {
                    mPoints.addAll(wayPoints);
                }
            }
        }
        mPoints.add(line.getTerminal().getLocation());
        // The polyline gets its own copy of the list, so the next mPoints.clear() does not change
        // options already built.
        options.add(new PolylineOptions().points(new ArrayList<>(mPoints)).width(10).color(color));
        // The first and last entries are the starting and terminal locations added above.
        options.add(new MarkerOptions().position(mPoints.get(0)).icon(start));
        options.add(new MarkerOptions().position(mPoints.get(mPoints.size() - 1)).icon(terminal));
        return options;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }
}
