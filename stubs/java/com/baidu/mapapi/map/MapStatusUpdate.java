/**
 * Stand-in for the Baidu Map SDK's MapStatusUpdate (not served by Maven Central): a requested
 * change of the map camera, applied by BaiduMap.setMapStatus / animateMapStatus.
 */
package com.baidu.mapapi.map;

public final class MapStatusUpdate {

    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}
