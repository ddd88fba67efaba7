/*
 * Converts coordinates between the Baidu system and the Gaode one, and builds route-planning links
 * for the Baidu, Gaode and Tencent map apps and their web pages. Every builder takes an optional
 * start point (lat, lon and a start name) and a destination (destLat, destLon, desc). It appends
 * them as query parameters to a StringBuilder. The Gaode and Tencent builders first pass each
 * point through baiduToGaode, so callers supply Baidu coordinates throughout, while the Baidu
 * builders write them unchanged. A start latitude of exactly 0 drops the start point from every
 * link.
 */
package com.valmelin.land.tenant.utils;

import android.content.Context;

import com.baidu.mapapi.model.LatLng;

public class MapNavigationUtil {
    /**
     * Application package names of the Baidu, Gaode and Tencent map apps, one for each of the
     * three link families built below.
     */
    public static final String BAIDU_MAP_PACKAGE_NAME = "com.baidu.BaiduMap";
    public static final String GAODE_MAP_PACKAGE_NAME = "com.autonavi.minimap";
    public static final String TENCENT_MAP_PACKAGE_NAME = "com.tencent.map";

    /**
     * 高德转百度（GCJ02）
     */
    private static double[] gaoDeToBaidu(double lng, double lat) {
        // Shifts the radius and angle of (lng, lat) by small sine and cosine terms of the other
        // axis, then adds fixed offsets. The result is [longitude, latitude], in the same order as
        // the arguments.
        double[] gps = new double[2];
        double x = lng, y = lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * (Math.PI * 3000.0 / 180.0));
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * (Math.PI * 3000.0 / 180.0));
        double bd_lon = z * Math.cos(theta) + 0.0065;
        double bd_lat = z * Math.sin(theta) + 0.006;
        gps[0] = bd_lon;
        gps[1] = bd_lat;
        return gps;
    }

    /**
     * 百度转高德，返回 [纬度, 经度]
     */
    public static double[] baiduToGaode(double lng, double lat) {
        // Mirrors gaoDeToBaidu in reverse: it removes the fixed offsets first, then subtracts the
        // perturbation terms. The result is [latitude, longitude] while the arguments are (lng,
        // lat), and every caller below reads gps[0] as latitude. Example: (0.0065, 0.006) gives x
        // = y = 0, so z = 0 and the result is [0, 0].
        double[] gps = new double[2];
        double x = lng - 0.0065;
        double y = lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * (Math.PI * 3000.0 / 180.0));
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * (Math.PI * 3000.0 / 180.0));
        double gg_lat = z * Math.sin(theta);
        double gg_lon = z * Math.cos(theta);
        gps[0] = gg_lat;
        gps[1] = gg_lon;
        return gps;
    }


    /**
     * Same steps as the private array version, but it reads and returns LatLng, whose constructor
     * takes latitude first.
     */
    public static LatLng gaodeToBaidu(LatLng geoPoint) {
        double x = geoPoint.longitude, y = geoPoint.latitude;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * (Math.PI * 3000.0 / 180.0));
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * (Math.PI * 3000.0 / 180.0));
        double bd_lat = 0.006 + (z * Math.sin(theta));
        double bd_lon = 0.0065 + (z * Math.cos(theta));
        return new LatLng(bd_lat, bd_lon);
    }


    /**
     * Builds an amapuri route-plan link; the destination is always written as dlat, dlon and dname
     * after conversion.
     */
    public static String getGaoDeNaviUri(Context context, double lat, double lon, String homCity, double destLat, double destLon, String desc) {
        StringBuilder url = new StringBuilder();
        url.append("amapuri://route/plan?");
        url.append("sourceApplication=" + "sampleapp");

        // Only a nonzero start latitude adds sname, slat and slon; the start longitude is not
        // checked.
        if (lat != 0) {
            double[] gps = baiduToGaode(lon, lat);
            double startLat = gps[0];
            double startLon = gps[1];
            String startAddress = homCity;
            url.append("&sname=").append(startAddress);
            url.append("&slat=").append(startLat);
            url.append("&slon=").append(startLon);
        }

        double[] gps = baiduToGaode(destLon, destLat);
        double endLat = gps[0];
        double endLon = gps[1];
        url.append("&dlat=").append(endLat);
        url.append("&dlon=").append(endLon);
        url.append("&dname=").append(desc);

        url.append("&dev=0").append("&t=0");


        return url.toString();
    }

    /**
     * Builds the Gaode web navigation link, where each point is one parameter written longitude
     * first, then latitude, then name, as in from=lon,lat,name.
     */
    public static String getGaoDeNaviWebUri(Context context, double lat, double lon, String homCity, double destLat, double destLon, String desc) {
        StringBuilder url = new StringBuilder();
        url.append("https://uri.amap.com/navigation?");

        if (lat != 0) {
            double[] gps = baiduToGaode(lon, lat);
            double startLat = gps[0];
            double startLon = gps[1];
            String startAddress = homCity;

            url.append("&from=").append(startLon).append(",").append(startLat).append(",").append(startAddress);
        }
        double[] gps = baiduToGaode(destLon, destLat);
        double endLat = gps[0];
        double endLon = gps[1];
        url.append("&to=").append(endLon).append(",").append(endLat).append(",").append(desc);

        // src carries this app's package name from the context, and coordinate is set to gaode,
        // the system the points were converted into above.
        url.append("&mode=car").append("&policy=1").
                append("&src=" + context.getPackageName()).append("&callnative=0").append("&coordinate=gaode");

        return url.toString();
    }


    /**
     * Builds the Tencent app route-plan link; unlike the Gaode web link, fromcoord and tocoord put
     * latitude before longitude.
     */
    public static String getTencentMapNavigationUri(Context context, double lat, double lon, String homeAddress, double destLat, double destLon, String desc) {
        StringBuilder url = new StringBuilder();
        url.append("qqmap://map/routeplan?");

        url.append("type=drive").append("&policy=0")
                .append("&referer=samplereferer");

        if (lat != 0) {
            double[] gps = baiduToGaode(lon, lat);
            double startLat = gps[0];
            double startLon = gps[1];
            String startAddress = homeAddress;
            url.append("&from=").append(startAddress);
            url.append("&fromcoord=").append(startLat).append(",").append(startLon);
        }

        double[] gps = baiduToGaode(destLon, destLat);
        double endLat = gps[0];
        double endLon = gps[1];
        url.append("&to=").append(desc);
        url.append("&tocoord=").append(endLat).append(",").append(endLon);
        return url.toString();
    }

    /**
     * Web counterpart of the Tencent app link with the same coordinate order, but referer is this
     * app's package name and the type and policy fields come last.
     */
    public static String getTencentNavigationWebUri(Context context, double lat, double lon, String homeAddress, double destLat, double destLon, String desc) {
        StringBuilder url = new StringBuilder();
        url.append("https://apis.map.qq.com/uri/v1/routeplan?");

        if (lat != 0) {
            double[] gps = baiduToGaode(lon, lat);
            double startLat = gps[0];
            double startLon = gps[1];
            String startAddress = homeAddress;
            url.append("&fromcoord=").append(startLat).append(",").append(startLon);
            url.append("&from=" + startAddress);
        }
        double[] gps = baiduToGaode(destLon, destLat);
        double endLat = gps[0];
        double endLon = gps[1];
        url.append("&tocoord=").append(endLat).append(",").append(endLon);
        url.append("&to=" + desc);
        url.append("&type=drive").append("&policy=0").append("&referer=" + context.getPackageName());
        return url.toString();
    }

    /**
     * Builds the Baidu app direction link from the raw inputs with no conversion; each point is
     * written as name|latlng:lat,lon.
     */
    public static String getBaiDuNaviUri(Context context, double lat, double lon, String homeAddress, double destLat, double destLon, String desc) {
        StringBuilder url = new StringBuilder();
        url.append("baidumap://map/direction?");
        if (lat != 0) {
            String startLeftStr = "origin=" + homeAddress + "|latlng:";
            url.append(startLeftStr).append(lat).append(",").append(lon);
        }

        String startRightStr = "destination=" + desc + "|latlng:";
        url.append("&").append(startRightStr).append(destLat).append(",").append(destLon);
        url.append("&output=html").append("&mode=driving").append("&src=" + context.getPackageName());
        return url.toString();
    }

    /**
     * Same layout as getBaiDuNaviUri, sent to the web direction endpoint over http.
     */
    public static String getBaiDuWebNaviUri(Context context, double lat, double lon, String homeAddress, double destLat, double destLon, String desc) {
        StringBuilder url = new StringBuilder();
        url.append("http://api.map.baidu.com/direction?");
        if (lat != 0) {
            String startLeftStr = "origin=" + homeAddress + "|latlng:";
            url.append(startLeftStr).append(lat).append(",").append(lon);
        }

        String startRightStr = "destination=" + desc + "|latlng:";
        url.append("&").append(startRightStr).append(destLat).append(",").append(destLon);
        url.append("&output=html").append("&mode=driving").append("&src=" + context.getPackageName());
        return url.toString();
    }


}
