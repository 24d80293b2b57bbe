// Stand-in for Baidu Map SDK (a device/service SDK that can't run here): only the members this app calls.
package com.baidu.mapapi.map;

/** A place label tapped on the map. The stand-in map has no labels to tap. */
public class MapPoi {
}
