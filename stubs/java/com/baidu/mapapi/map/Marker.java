/**
 * Stand-in for the Baidu Map SDK's Marker (not served by Maven Central): a marker shown on the
 * stand-in map, returned by BaiduMap.addOverlay.
 */
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public final class Marker {

    private final BaiduMap mMap;
    private final LatLng mPosition;
    private final Bundle mExtraInfo;
    private BitmapDescriptor mIcon;

    Marker(BaiduMap map, LatLng position, BitmapDescriptor icon, Bundle extraInfo) {
        mMap = map;
        mPosition = position;
        mIcon = icon;
        mExtraInfo = extraInfo;
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public Bundle getExtraInfo() {
        return mExtraInfo;
    }

    public void setIcon(BitmapDescriptor icon) {
        mIcon = icon;
        mMap.redraw();
    }

    public void remove() {
        mMap.removeMarker(this);
    }

    BitmapDescriptor getIcon() {
        return mIcon;
    }
}
