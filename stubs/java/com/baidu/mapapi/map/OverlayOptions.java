/**
 * Stand-in for the Baidu Map SDK's OverlayOptions (not served by Maven Central): what
 * BaiduMap.addOverlay takes. The stand-in map draws markers only (MarkerOptions).
 */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
