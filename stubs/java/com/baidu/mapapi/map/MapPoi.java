/**
 * Stand-in for the Baidu Map SDK's MapPoi (not served by Maven Central): a point of interest of
 * the base map. The stand-in map draws no base-map points, so none is ever passed to
 * BaiduMap.OnMapClickListener.onMapPoiClick.
 */
package com.baidu.mapapi.map;

public final class MapPoi {
}
