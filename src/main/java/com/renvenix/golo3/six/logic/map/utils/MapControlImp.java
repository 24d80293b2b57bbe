/*
 * Wraps one BaiduMap so callers can add markers and polylines and move the camera without building
 * SDK option objects themselves. Each add method fills an options object, hands it to addOverlay
 * and casts the returned overlay to Marker or Polyline. The moveToPoint overloads use
 * animateMapStatus or setMapStatus depending on their isAnim flag. The list-based overloads first
 * turn the points into a LatLngBounds through autoZoom. Every method acts on the map held in
 * mAmap, which the constructor sets and setBaiduMap can replace.
 */
package com.renvenix.golo3.six.logic.map.utils;

import android.graphics.Color;
import android.graphics.Point;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.renvenix.golo3.tools.WindowUtils;

import java.util.ArrayList;
import java.util.List;

public class MapControlImp implements MapControl{
    BaiduMap mAmap;
    int data[] = null;

    /**
     * Rejects a null map with a checked Exception, so callers must handle it; the screen width and
     * height from WindowUtils are read into data here as well.
     */
    public MapControlImp(BaiduMap amapView) throws Exception{
        mAmap = amapView;
        data = WindowUtils.getScreenWidthAndHeight();
        if (null ==amapView){
            throw new Exception("地图对象为空");
        }
    }

    /**
     * Removes every overlay on the map, including markers and routes added by the methods below.
     */
    public void clear(){
        mAmap.clear();
    }

    public BaiduMap getMap(){
        return mAmap;
    }

    /**
     * Anchor (0.5, 0.5) puts the centre of the icon on latLng, and this marker can be dragged.
     */
    @Override
    public Marker addMark(boolean showInfoView ,LatLng latLng, BitmapDescriptor bitmap){
        MarkerOptions options = new MarkerOptions();
        options.
                position(latLng).
                draggable(true).
                icon(bitmap).anchor(0.5f,0.5f);
        Marker marker = (Marker)mAmap.addOverlay(options);
        return marker;
    }

    public void moveToPoint(boolean isAnim, float zoom){

    }

    /**
     * Line width is 3 dp turned into pixels by WindowUtils.dip2px, so the route looks equally
     * thick on screens of different density.
     */
    @Override
    public Polyline drawRoute(List<LatLng>paths){
        PolylineOptions options = new PolylineOptions();

        options.width(WindowUtils.dip2px(3)).
                points(paths).
                color(Color.parseColor("#178eef"));

        // add polyLine
        Polyline polyline = (Polyline)mAmap.addOverlay(options);

        return polyline;
    }

    /**
     * Copies the varargs into a list, draws it 11 pixels wide in blue, and starts an animated move
     * to the second point at the current zoom before the overlay is added.
     */
    @Override
    public Polyline drawRoute(LatLng... paths){
        List<LatLng> latlngs = new ArrayList<LatLng>();
        if (paths!=null && paths.length>0){
            for (int i=0; i< paths.length; i++){
                latlngs.add(paths[i]);
            }
        }
        Polyline polyline = null;
        // set polyLine
        PolylineOptions options = new PolylineOptions();
        options.width(11).
                points(latlngs).
                color(Color.BLUE);
        // add polyLine
        moveToPoint(true, paths[1]);
        polyline = (Polyline)mAmap.addOverlay(options);
        return polyline;
    }

    /**
     * Same as the first list overload, but the caller supplies the ARGB color.
     */
    public Polyline drawRoute(List<LatLng>paths,int color){
        PolylineOptions options = new PolylineOptions();

        options.width(WindowUtils.dip2px(3)).
                points(paths).
                color(color);

        Polyline polyline = (Polyline)mAmap.addOverlay(options);

        return polyline;
    }


    /**
     * Recentres only, keeping the zoom level read from getMapStatus; returns without moving when
     * the map has no status yet.
     */
    @Override
    public void moveToPoint(boolean isAnim,LatLng latLng){
        if (mAmap.getMapStatus() == null){
            return;
        }

        if (isAnim){
            mAmap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(latLng, mAmap.getMapStatus().zoom));
        }else {
            mAmap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(latLng, mAmap.getMapStatus().zoom));
        }
    }

    /**
     * Sets centre and zoom in one update; a null map makes the call a no-op.
     */
    public void moveToPoint(boolean isAnim,LatLng latLng,float zoom){
        if (null ==mAmap){
            return;
        }
        if (isAnim){
            mAmap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(latLng, zoom));
        }else {
            mAmap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(latLng, zoom));
        }
    }

    /**
     * Applies a whole MapStatus exactly as the caller built it.
     */
    public void moveToPoint(boolean isAnim,MapStatus mapStatus){
        if (null ==mAmap){
            return;
        }
        if (isAnim){
            mAmap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
        }else {
            mAmap.setMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
        }
    }

    /**
     * One point would give bounds with no extent, so it is shown at zoom 17 without animation
     * whatever isAnim says; two or more points are fitted to the bounds from autoZoom.
     */
    @Override
    public void moveToPoint(boolean isAnim,List<LatLng> latlngs){
        LatLngBounds latLngBounds = autoZoom(latlngs);
        if (null ==mAmap){
            return;
        }
        if (latlngs.size() == 1){
            this.moveToPoint(false,latlngs.get(0),17);
            return;
        }
        if (isAnim){
            mAmap.animateMapStatus(MapStatusUpdateFactory.newLatLngBounds(latLngBounds));
        }else {
            mAmap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(latLngBounds));
        }
    }

    /**
     * Padding goes straight to newLatLngBounds; any exception, for example from a null list in
     * autoZoom, is printed and no camera update is issued.
     */
    @Override
    public void moveToPoint(boolean isAnim,List<LatLng> latlngs,int paddingWidth,int paddingHeight){
        try{
            LatLngBounds latLngBounds = autoZoom(latlngs);
            if (null ==mAmap){
                return;
            }
            if (isAnim){
                mAmap.animateMapStatus(MapStatusUpdateFactory.newLatLngBounds(latLngBounds, paddingWidth,paddingHeight));
            }else {
                mAmap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(latLngBounds, paddingWidth, paddingHeight));
            }
        }catch (Exception e){
            e.printStackTrace();
        }


    }

    /**
     * Every point widens one builder, so the result is the smallest box holding them all.
     */
    @Override
    public LatLngBounds autoZoom(List<LatLng> list){
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng point :list) {
            builder.include(point);
        }

        return builder.build();
    }


    /**
     * Fixed, non-draggable marker centred on latLng.
     */
    @Override
    public Marker addMark(LatLng latLng, BitmapDescriptor bitmap) {
        MarkerOptions options = new MarkerOptions();
        options.
                position(latLng).
                draggable(false).
                icon(bitmap).anchor(0.5f,0.5f);
        Marker marker = (Marker)mAmap.addOverlay(options);
        return marker;
    }

    /**
     * offx and offy are anchor fractions of the icon; (0.5, 1), for example, puts the bottom
     * centre of the icon on the point.
     */
    public Marker addMark(LatLng latLng, BitmapDescriptor bitmap, float offx, float offy) {
        MarkerOptions options = new MarkerOptions();
        options.
                position(latLng).
                draggable(false).
                icon(bitmap).anchor(offx,offy);
        Marker marker = (Marker)mAmap.addOverlay(options);
        return marker;
    }

    /**
     * Starts the camera move to latLng at the current zoom, then adds a draggable marker whose
     * options set no icon.
     */
    @Override
    public Marker addMarkAndMove(boolean isAnim,LatLng latLng){
        MarkerOptions options = new MarkerOptions();
        options.
                position(latLng).
                draggable(true);
        moveToPoint(isAnim, latLng);
        Marker marker = (Marker)mAmap.addOverlay(options);
        return marker;
    }

    /**
     * Converts a pixel position on the map view into coordinates through the map's current
     * projection.
     */
    public LatLng fromScreenLat(Point point){
        return mAmap.getProjection().fromScreenLocation(point);
    }

    /**
     * Every later call uses the new map; if null is passed, the moveToPoint overloads that test
     * mAmap return without effect.
     */
    public void setBaiduMap(BaiduMap mAmap) {
        this.mAmap = mAmap;
    }
}
