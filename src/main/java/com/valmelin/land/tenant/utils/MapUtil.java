/*
 * Places a text label as a marker on a Baidu map and moves the map camera. show inflates the label
 * layout and sets its text. It renders the view into a Bitmap through loadBitmapFromView, wraps it
 * as the marker icon and adds it as an overlay at the given point.
 */
package com.valmelin.land.tenant.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.valmelin.land.tenant.R;

/**
 * 地图处理工具类
 */
public class MapUtil {
    /**
     * 在地图上显示标注
     */
    public static void show(Context context, BaiduMap baiduMap, LatLng latLng, String text) {
        //构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromBitmap(getMyBitmap(context, text));
        //构建MarkerOption，用于在地图上添加Marker
        OverlayOptions option = new MarkerOptions().position(latLng).icon(bitmap);
        //在地图上添加Marker，并显示
        baiduMap.addOverlay(option);
    }

    /**
     * 处理出通用自定义标注View，用于显示在地图上
     */
    public static Bitmap getMyBitmap(Context context, String text) {
        // Inflated with no parent, so its size is set only by the measure and layout in
        // loadBitmapFromView.
        View view = View.inflate(context, R.layout.map_tip_layout_black, null);
        TextView mgs = (TextView) view.findViewById(R.id.tv_mgs);
        mgs.setText(text);
        return loadBitmapFromView(view);
    }

    /**
     * 将View转化为Bitmap格式用于，构建Marker
     */
    public static Bitmap loadBitmapFromView(View view) {
        // UNSPECIFIED with size 0 lets the view take its own content size in both directions.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        view.setDrawingCacheEnabled(true);
        view.measure(w, h);
        // A view that has not been laid out has zero size, so measure and layout must run before
        // buildDrawingCache.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        return bitmap;
    }

    /**
     * 地图移动位置
     */
    public static void move(LatLng latLng, BaiduMap baiduMap, int zoom) {
        // The new status sets both target and zoom in one update; zoom is the map scale level.
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(latLng);
        //这是地图的比例尺大小
        builder.zoom(zoom);
        //让地图移动
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder
                .build()));
    }
}
