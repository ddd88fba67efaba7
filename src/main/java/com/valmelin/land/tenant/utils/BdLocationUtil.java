/*
 * Wraps the Baidu location client in a process-wide singleton that asks for fine-location
 * permission, then fetches a fix and hands it to one current listener. The static LocationClient
 * is built lazily on the first request and reused; its callback caches the last nonzero fix with a
 * timestamp, forwards every result to the current listener and stops the client. Callers passing
 * isCheckTime true can get the cached fix straight back while it is under ten minutes old. Static
 * helpers also measure distance, recentre a BaiduMap, hide map controls and prompt the user to
 * turn on GPS.
 */
package com.valmelin.land.tenant.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.ZoomControls;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.valmelin.land.tenant.help.PermissionHelper;
import com.teltanor.toast.toast.ToastConfig;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Setting;

import java.util.ArrayList;
import java.util.List;

public class BdLocationUtil {

    /**
     * Coordinate type requested from the SDK, so every fix and each LatLng built from one is in
     * the bd09ll system.
     */
    public static final String COOR_TYPE = "bd09ll";

    /**
     * Per-request timeout handed to the SDK: 1000 * 60 = 60000 ms.
     */
    public static int TIMEOUT = 1000 * 60;
    /**
     * Maximum age of a cached fix for checkTime: 1000 * 60 * 10 = 600000 ms, ten minutes.
     */
    public static int TIME_DIFFERENCE = 1000 * 60 * 10;
    /**
     * Static, so one client is shared across calls and lives until reset drops it.
     */
    private static LocationClient locationClient;

    /**
     * Wall-clock time of the last stored fix; 0 means none has been stored yet.
     */
    private long lastTime;
    /**
     * Only the latest requester receives callbacks; each new request replaces the previous
     * listener.
     */
    private MyLocationListener currentLocationListener;
    private BDLocation mBDLocation;
    private ArrayList<MyLocationListener> listeners;

    /**
     * Holder idiom: the JVM creates INSTANCE once, on the first getInstance call, under
     * class-initialisation locking.
     */
    private static class LocationHolder {
        private static final BdLocationUtil INSTANCE = new BdLocationUtil();
    }

    public static BdLocationUtil getInstance() {
        return LocationHolder.INSTANCE;
    }

    private BdLocationUtil() {
    }

    public interface MyLocationListener {
        void myLocation(BDLocation bdLocation);
    }

    /**
     * Stops and drops the client so the next request builds a new one with fresh options; the
     * cached fix and lastTime are kept.
     */
    public void reset() {
        if (locationClient != null) {
            locationClient.stop();
        }
        locationClient = null;
    }

    public static double distance(LatLng latLng1, LatLng latLng2) {
        return DistanceUtil.getDistance(latLng1, latLng2);
    }

    /**
     * With an existing client this only restarts it and keeps the current listener; the listener
     * argument is used only when no client exists yet.
     */
    public void reStart(Context context, MyLocationListener listener) {
        if (locationClient != null) {
            locationClient.start();
        } else {
            requestLocation(context, listener);
        }
    }

    /**
     * Both the granted and denied branches end in requestLocation(listener, 0, TIMEOUT, false), so
     * a fix is tried whatever the permission outcome, and false means the cache is never used
     * here.
     */
    public void requestLocation(final Context content, final MyLocationListener listener) {
        PermissionHelper permissionHelper = new PermissionHelper();
        permissionHelper.requestPermission(content,
                new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        requestLocation(listener, 0, TIMEOUT, false);
                    }
                },
                new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // For a permanently denied permission a settings dialog is shown first,
                        // and either of its callbacks then triggers the request.
                        if (AndPermission.hasAlwaysDeniedPermission(content,permissions)) {
                            permissionHelper.showSettingDialog(content,permissions,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            requestLocation(listener, 0, TIMEOUT, false);
                                        }
                                    },
                                    new Setting.Action() {
                                        @Override
                                        public void onAction() {
                                            requestLocation(listener, 0, TIMEOUT, false);
                                        }
                                    });
                        } else {
                            requestLocation(listener, 0, TIMEOUT, false);
                        }
                    }
                },
                "android.permission.ACCESS_FINE_LOCATION");
    }

    /**
     * Same flow as the two-argument overload but forwards isCheckTime, so a fresh enough cached
     * fix can be returned without asking the SDK.
     */
    public void requestLocation(final Context content, final boolean isCheckTime, final MyLocationListener listener) {
        PermissionHelper permissionHelper = new PermissionHelper();
        permissionHelper.requestPermission(content,
                new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        requestLocation(listener, 0, TIMEOUT, isCheckTime);
                    }
                },
                new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        if (AndPermission.hasAlwaysDeniedPermission(content,permissions)) {
                            permissionHelper.showSettingDialog(content,permissions,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            requestLocation(listener, 0, TIMEOUT, isCheckTime);
                                        }
                                    },
                                    new Setting.Action() {
                                        @Override
                                        public void onAction() {
                                            requestLocation(listener, 0, TIMEOUT, isCheckTime);
                                        }
                                    });
                        } else {
                            requestLocation(listener, 0, TIMEOUT, isCheckTime);
                        }
                    }
                },
                "android.permission.ACCESS_FINE_LOCATION");
    }

    /**
     * True only when a fix is cached, has a timestamp, caching is requested and less than
     * TIME_DIFFERENCE has passed; a fix stored 5 minutes ago gives 300000 < 600000, true, while
     * one stored 11 minutes ago gives false.
     */
    public boolean checkTime(boolean isCheckTime) {
        if (mBDLocation != null && lastTime != 0 && isCheckTime && System.currentTimeMillis() - lastTime < TIME_DIFFERENCE)
            return true;
        return false;
    }

    /**
     * The SDK callback then has no one to notify, so later results are only cached; the client is
     * not stopped here.
     */
    public void clearLocationListener(){
        if (currentLocationListener!=null){
            currentLocationListener=null;
        }
    }

    /**
     * The parameter shadows the field of the same name, which is why the assignment below needs
     * this.
     */
    public void requestLocation(MyLocationListener currentLocationListener, int time, int timeOut, boolean isCheckTime) {
        if (locationClient == null) {
            // If building the client throws, init returns null, the null check below skips the
            // request and the next call tries to build it again.
            locationClient = initLoaction(time, timeOut);
        }
        this.currentLocationListener = currentLocationListener;
        if (locationClient != null) {
            // A cache hit answers synchronously and stops the client; otherwise start plus
            // requestLocation asks the SDK and the answer arrives in the listener registered by
            // initLoaction.
            if (checkTime(isCheckTime) && mBDLocation != null) {
                currentLocationListener.myLocation(mBDLocation);
                locationClient.stop();
            } else {
                locationClient.start();
                locationClient.requestLocation();
            }
        }
    }

    /**
     * 初始化客户端
     *
     * @param time
     * @param timeOut
     */
    private LocationClient initLoaction(int time, int timeOut) {
        // The time argument becomes the scan span and timeOut the SDK timeout; every caller in
        // this class passes 0 and TIMEOUT.
        try {
            // Privacy consent is set before the client is constructed.
            LocationClient.setAgreePrivacy(true);
            // The client is built with the context from ToastConfig, not the caller's context.
            LocationClient locationClient = new LocationClient(ToastConfig.getContext());
            // 设置定位参数
            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); // 可选，设置定位模式，默认高精度
            option.setOpenGps(true); // 可选，设置是否使用gps，默认false
            option.setCoorType(COOR_TYPE);// 可选，设置返回经纬度坐标类型，默认gcj02
            option.setScanSpan(time);// 可选，设置发起定位请求的间隔，int类型，单位ms
            option.setWifiCacheTimeOut(5 * 60 * 1000); // 可选，设置WiFi缓存超时时间，单位ms
            option.setTimeOut(timeOut);// 可选, 设置超时时间, int类型, 单位ms
            option.SetIgnoreCacheException(false); // 可选，设置是否收集Crash信息，默认收集，即参数为false
            option.setIsNeedAddress(true); // 可选，设置是否需要地址信息，默认不需要
            option.setIgnoreKillProcess(false); // 可选，定位SDK内部是一个service，并放到了独立进程。设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)
            option.setEnableSimulateGps(false); // 可选，设置是否需要过滤GPS仿真结果，默认需要，即参数为false
            locationClient.setLocOption(option);
            BDAbstractLocationListener locationListener = new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation bdLocation) {
                    if (bdLocation != null) {
                        // A fix with latitude or longitude equal to 0 is not cached, though it is
                        // still passed on below.
                        if (bdLocation.getLatitude() != 0 && bdLocation.getLongitude() != 0) {
                            lastTime = System.currentTimeMillis();
                            mBDLocation = bdLocation;
                        }
                    }
                    // The listener receives every result, including null or zero coordinates, so
                    // callers must check the fix themselves.
                    if (currentLocationListener != null) {
                        currentLocationListener.myLocation(bdLocation);
                    }
                    // Stopping after each callback makes every request a single fix; the next
                    // request starts the client again.
                    locationClient.stop();
                }
            };
            locationClient.registerLocationListener(locationListener);
            return locationClient;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Relies on the MapView's child at index 1; INVISIBLE keeps its layout space, and a child of
     * any other type is left as it is.
     */
    public void hideLogo(MapView mapView) {
        // 隐藏logo
        View child = mapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 隐藏缩放
     *
     * @param mapView
     */
    public void hideScale(MapView mapView) {
        // Turns off both the scale bar and the zoom buttons.
        mapView.showScaleControl(false);
        mapView.showZoomControls(false);//隐藏缩放控件
    }

    /**
     * Turns on the my-location layer, draws the fix with its radius as accuracy, then animates the
     * camera to it at the given zoom.
     */
    public static void mapResetLocation(BDLocation location, BaiduMap mBaiduMap, float mapView_zoom) {
        mBaiduMap.setMyLocationEnabled(true);
        MyLocationData data = new MyLocationData.Builder().accuracy(location.getRadius()).latitude(location.getLatitude())
                .longitude(location.getLongitude()).build();
        mBaiduMap.setMyLocationData(data);
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        MapStatus.Builder builder1 = new MapStatus.Builder();
        builder1.target(latLng).zoom(mapView_zoom);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder1.build()));
    }


    /**
     * Unlike mapResetLocation this jumps without animation and leaves the my-location layer alone.
     */
    public static void move(LatLng latLng, BaiduMap mBaiduMap, float mapView_zoom) {
        MapStatus.Builder builder1 = new MapStatus.Builder();
        builder1.target(latLng);
        builder1.zoom(mapView_zoom);
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder1.build()));
    }

    /**
     * 检查GPS是否打开，未打开时弹窗询问是否打开GPS
     */
    public boolean openGPSSettings(Context context) {
        // Returns at once: false only means the dialog was shown, not that the user refused.
        if (checkGPSIsOpen(context)) {
            return true;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("提示").setMessage("请打开GPS开关,才能获取到最近的社区信息!")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).setPositiveButton("开启", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                context.startActivity(intent);
            }
        }).setCancelable(false).show();
        return false;
    }

    private boolean checkGPSIsOpen(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE) ;
        // Only the GPS provider counts; network location being on does not make this true.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

}
