/**
 * Stand-in for the Baidu Map SDK's MapView (not served by Maven Central): a plain stand-in for a
 * device map renderer. A FrameLayout that holds a BaiduMap and draws, in web-mercator projection
 * around the map's centre, its markers (their icons, anchored bottom-centre, or a red dot) and
 * the my-location dot on a plain background; no map tiles. A tap on a marker goes to the marker
 * click listener, a tap elsewhere to the map click listener. Children: 0 the drawing surface,
 * 1 the zoom controls, 2 the scale label.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class MapView extends FrameLayout {

    private final BaiduMap mBaiduMap;
    private final Surface mSurface;
    private final ZoomControls mZoomControls;
    private final TextView mScaleText;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBaiduMap = new BaiduMap(this);
        mSurface = new Surface(context);
        addView(mSurface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mZoomControls = new ZoomControls(context);
        mZoomControls.setOnZoomInClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                zoomBy(1);
            }
        });
        mZoomControls.setOnZoomOutClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                zoomBy(-1);
            }
        });
        addView(mZoomControls, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));

        mScaleText = new TextView(context);
        mScaleText.setTextColor(Color.parseColor("#333333"));
        mScaleText.setTextSize(11);
        int pad = dp(6);
        mScaleText.setPadding(pad, pad, pad, pad);
        addView(mScaleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.START));
        updateScale();
    }

    public BaiduMap getMap() {
        return mBaiduMap;
    }

    public void showScaleControl(boolean show) {
        mScaleText.setVisibility(show ? VISIBLE : GONE);
    }

    public void showZoomControls(boolean show) {
        mZoomControls.setVisibility(show ? VISIBLE : GONE);
    }

    void onMapChanged() {
        updateScale();
        mSurface.invalidate();
    }

    private void zoomBy(float delta) {
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(
                new MapStatus.Builder().zoom(mBaiduMap.getMapStatus().zoom + delta).build()));
    }

    /**
     * Label for a 50dp bar: ground metres per dp at the centre's latitude times 50.
     */
    private void updateScale() {
        MapStatus status = mBaiduMap.getMapStatus();
        double metresPerDp = 156543.034 * Math.cos(Math.toRadians(status.target.latitude)) / Math.pow(2, status.zoom);
        long metres = Math.round(metresPerDp * 50);
        mScaleText.setText(metres >= 1000 ? (metres / 1000) + "公里" : metres + "米");
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * World position in dp at the given zoom (256dp world at zoom 0).
     */
    private static double worldX(double longitude, float zoom) {
        return (longitude + 180.0) / 360.0 * 256.0 * Math.pow(2, zoom);
    }

    private static double worldY(double latitude, float zoom) {
        double phi = Math.toRadians(Math.max(-85.0, Math.min(85.0, latitude)));
        double y = Math.log(Math.tan(Math.PI / 4 + phi / 2));
        return (1 - y / Math.PI) / 2 * 256.0 * Math.pow(2, zoom);
    }

    private class Surface extends View {

        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private float mDownX;
        private float mDownY;

        Surface(Context context) {
            super(context);
        }

        float screenX(LatLng p) {
            MapStatus s = mBaiduMap.getMapStatus();
            float density = getResources().getDisplayMetrics().density;
            return (float) (getWidth() / 2f + (worldX(p.longitude, s.zoom) - worldX(s.target.longitude, s.zoom)) * density);
        }

        float screenY(LatLng p) {
            MapStatus s = mBaiduMap.getMapStatus();
            float density = getResources().getDisplayMetrics().density;
            return (float) (getHeight() / 2f + (worldY(p.latitude, s.zoom) - worldY(s.target.latitude, s.zoom)) * density);
        }

        LatLng latLngAt(float x, float y) {
            MapStatus s = mBaiduMap.getMapStatus();
            float density = getResources().getDisplayMetrics().density;
            double scale = 256.0 * Math.pow(2, s.zoom);
            double wx = worldX(s.target.longitude, s.zoom) + (x - getWidth() / 2f) / density;
            double wy = worldY(s.target.latitude, s.zoom) + (y - getHeight() / 2f) / density;
            double longitude = wx / scale * 360.0 - 180.0;
            double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * wy / scale))));
            return new LatLng(latitude, longitude);
        }

        RectF bounds(Marker marker) {
            float x = screenX(marker.getPosition());
            float y = screenY(marker.getPosition());
            Bitmap icon = marker.getIcon() != null ? marker.getIcon().resolve(getContext()) : null;
            if (icon == null) {
                float r = dp(8);
                return new RectF(x - r, y - r, x + r, y + r);
            }
            return new RectF(x - icon.getWidth() / 2f, y - icon.getHeight(), x + icon.getWidth() / 2f, y);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(Color.parseColor("#F2EFE9"));
            for (Marker marker : mBaiduMap.getMarkers()) {
                RectF r = bounds(marker);
                Bitmap icon = marker.getIcon() != null ? marker.getIcon().resolve(getContext()) : null;
                if (icon != null) {
                    canvas.drawBitmap(icon, r.left, r.top, null);
                } else {
                    mPaint.setColor(Color.parseColor("#E53935"));
                    canvas.drawCircle(r.centerX(), r.centerY(), r.width() / 2, mPaint);
                }
            }
            MyLocationData data = mBaiduMap.getLocationData();
            if (mBaiduMap.isMyLocationEnabled() && data != null) {
                LatLng p = new LatLng(data.latitude, data.longitude);
                float x = screenX(p);
                float y = screenY(p);
                MapStatus s = mBaiduMap.getMapStatus();
                double metresPerDp = 156543.034 * Math.cos(Math.toRadians(data.latitude)) / Math.pow(2, s.zoom);
                float halo = (float) (data.accuracy / metresPerDp * getResources().getDisplayMetrics().density);
                mPaint.setColor(Color.parseColor("#331E88E5"));
                canvas.drawCircle(x, y, halo, mPaint);
                mPaint.setColor(Color.parseColor("#1E88E5"));
                canvas.drawCircle(x, y, dp(6), mPaint);
            }
        }

        /**
         * Only taps are handled here. A press and release that stay within 10dp of each other
         * count as a tap, and any other movement is consumed and dropped. So unlike Baidu's
         * MapView, which pans and pinch-zooms with touch gestures, this map cannot be dragged or
         * pinched. The camera moves only through setMapStatus/animateMapStatus and the zoom
         * buttons.
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mDownX = event.getX();
                    mDownY = event.getY();
                    return true;
                case MotionEvent.ACTION_UP:
                    if (Math.abs(event.getX() - mDownX) < dp(10) && Math.abs(event.getY() - mDownY) < dp(10)) {
                        tap(event.getX(), event.getY());
                    }
                    return true;
                default:
                    return true;
            }
        }

        private void tap(float x, float y) {
            List<Marker> markers = mBaiduMap.getMarkers();
            for (int i = markers.size() - 1; i >= 0; i--) {
                if (bounds(markers.get(i)).contains(x, y)) {
                    mBaiduMap.performMarkerClick(markers.get(i));
                    return;
                }
            }
            mBaiduMap.performMapClick(latLngAt(x, y));
        }
    }
}
