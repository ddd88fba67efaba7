/**
 * Stand-in for the Baidu Map SDK's BaiduMap (not served by Maven Central): a plain stand-in for
 * a device map renderer. It keeps the markers, the camera (MapStatus, starting on Beijing at
 * zoom 12) and the my-location data, and asks its MapView to redraw them. Status changes apply
 * at once (animateMapStatus does not animate). The marker click listener is called when a tap on
 * the MapView hits a marker, or when a test calls performMarkerClick.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaiduMap {

    static final float MIN_ZOOM = 4f;
    static final float MAX_ZOOM = 21f;

    private final MapView mMapView;
    private final List<Marker> mMarkers = new ArrayList<>();
    private MapStatus mMapStatus = new MapStatus(new LatLng(39.915, 116.404), 12f);
    private boolean mMyLocationEnabled;
    private MyLocationData mMyLocationData;
    private OnMarkerClickListener mMarkerClickListener;
    private OnMapClickListener mMapClickListener;

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        void onMapPoiClick(MapPoi mapPoi);
    }

    BaiduMap(MapView mapView) {
        mMapView = mapView;
    }

    /**
     * Adds a marker (the stand-in draws MarkerOptions only); later markers are drawn on top.
     */
    public Marker addOverlay(OverlayOptions options) {
        MarkerOptions markerOptions = (MarkerOptions) options;
        Marker marker = new Marker(this, markerOptions.position, markerOptions.icon, markerOptions.extraInfo);
        mMarkers.add(marker);
        redraw();
        return marker;
    }

    public void clear() {
        mMarkers.clear();
        redraw();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        mMarkerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mMapClickListener = listener;
    }

    public MapStatus getMapStatus() {
        return mMapStatus;
    }

    public void setMapStatus(MapStatusUpdate update) {
        MapStatus status = update.status;
        LatLng target = status.target != null ? status.target : mMapStatus.target;
        float zoom = Float.isNaN(status.zoom) ? mMapStatus.zoom : Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, status.zoom));
        mMapStatus = new MapStatus(target, zoom);
        redraw();
    }

    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public void setMyLocationEnabled(boolean enabled) {
        mMyLocationEnabled = enabled;
        redraw();
    }

    public boolean isMyLocationEnabled() {
        return mMyLocationEnabled;
    }

    public void setMyLocationData(MyLocationData data) {
        mMyLocationData = data;
        redraw();
    }

    public MyLocationData getLocationData() {
        return mMyLocationData;
    }

    /**
     * Stand-in hook: the markers on the map, in drawing order.
     */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(new ArrayList<>(mMarkers));
    }

    /**
     * Stand-in hook (also used by taps on the MapView): hands the marker to the marker click
     * listener; returns what the listener returns, false without a listener.
     */
    public boolean performMarkerClick(Marker marker) {
        return mMarkerClickListener != null && mMarkerClickListener.onMarkerClick(marker);
    }

    /**
     * Stand-in hook (also used by taps on the MapView off every marker).
     */
    public void performMapClick(LatLng latLng) {
        if (mMapClickListener != null) {
            mMapClickListener.onMapClick(latLng);
        }
    }

    void removeMarker(Marker marker) {
        mMarkers.remove(marker);
        redraw();
    }

    void redraw() {
        mMapView.onMapChanged();
    }
}
