package com.valmelin.land.tenant.widget;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiResult;
import com.valmelin.land.tenant.R;
import com.sytarix.baselib.utils.blankj.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 周边检索结果的标注：每个带坐标的POI一个蓝色名称气泡，extraInfo 带 index、name、address。
 * 子类重写 onPoiClick 处理点击。
 */
public class PoiOverlay implements BaiduMap.OnMarkerClickListener {
    /**
     * Width and height, in dp, that zoomToSpan fits all markers into.
     */
    private static final double SPAN_BOX_DP = 300;

    private BaiduMap mBaiduMap;
    private PoiResult mPoiResult;
    private List<Marker> mMarkers = new ArrayList<>();

    public PoiOverlay(BaiduMap baiduMap) {
        this.mBaiduMap = baiduMap;
    }

    public void setData(PoiResult poiResult) {
        this.mPoiResult = poiResult;
    }

    public PoiResult getPoiResult() {
        return mPoiResult;
    }

    /**
     * One option per POI of the result that has a location, in result order. index is the POI's
     * position in getAllPoi, so POIs without a location leave gaps.
     */
    public List<OverlayOptions> getOverlayOptions() {
        List<OverlayOptions> options = new ArrayList<>();
        List<PoiInfo> allPoi = mPoiResult.getAllPoi();
        for (int i = 0; i < allPoi.size(); i++) {
            PoiInfo poi = allPoi.get(i);
            if (poi.location == null) {
                continue;
            }
            Bundle bundle = new Bundle();
            bundle.putInt("index", i);
            bundle.putString("name", poi.name);
            bundle.putString("address", poi.address);
            View view = View.inflate(Utils.getApp(), R.layout.map_tip_layout_blue, null);
            TextView textView = view.findViewById(R.id.tv_mgs);
            textView.setText(poi.name);
            options.add(new MarkerOptions()
                    .position(poi.location)
                    .icon(BitmapDescriptorFactory.fromView(view))
                    .extraInfo(bundle));
        }
        return options;
    }

    public void addToMap() {
        for (OverlayOptions option : getOverlayOptions()) {
            mMarkers.add(mBaiduMap.addOverlay(option));
        }
    }

    /**
     * Centres the map on the markers' bounding box and zooms so that the box fits in about
     * 300 dp. A single marker is centred at the current zoom. Without markers nothing moves.
     */
    public void zoomToSpan() {
        if (mMarkers.isEmpty()) {
            return;
        }
        double minLat = 90, maxLat = -90, minLng = 180, maxLng = -180;
        for (Marker marker : mMarkers) {
            LatLng position = marker.getPosition();
            minLat = Math.min(minLat, position.latitude);
            maxLat = Math.max(maxLat, position.latitude);
            minLng = Math.min(minLng, position.longitude);
            maxLng = Math.max(maxLng, position.longitude);
        }
        MapStatus.Builder builder = new MapStatus.Builder()
                .target(new LatLng((minLat + maxLat) / 2, (minLng + maxLng) / 2));
        // Web-mercator sizes at zoom 0, where the whole world is 256 dp wide.
        double spanX = (maxLng - minLng) / 360.0 * 256.0;
        double spanY = mercatorY(minLat) - mercatorY(maxLat);
        double span = Math.max(spanX, spanY);
        if (span > 0) {
            builder.zoom((float) Math.floor(Math.log(SPAN_BOX_DP / span) / Math.log(2)));
        }
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    private static double mercatorY(double latitude) {
        double phi = Math.toRadians(Math.max(-85.0, Math.min(85.0, latitude)));
        return (1 - Math.log(Math.tan(Math.PI / 4 + phi / 2)) / Math.PI) / 2 * 256.0;
    }

    /**
     * 点击第 index 个POI（getPoiResult().getAllPoi() 中的位置），返回是否已处理
     */
    public boolean onPoiClick(int index) {
        return false;
    }

    /**
     * Passes taps on this overlay's markers to onPoiClick. Other markers are not handled.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        if (!mMarkers.contains(marker)) {
            return false;
        }
        return onPoiClick(marker.getExtraInfo().getInt("index"));
    }
}
