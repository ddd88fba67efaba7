/**
 * Stand-in for the Baidu Map SDK's GeoCoder (not served by Maven Central): a plain stand-in for
 * the geocoding service. It answers from the same stand-in points as PoiSearch
 * (PoiSearch.setStandInPois): the first point whose name or address equals the option's address
 * (and whose city, when both are set, equals the option's city) gives the location; none gives
 * RESULT_NOT_FOUND. The result is posted to the listener on the main looper.
 */
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.PoiSearch;

public class GeoCoder {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener mListener;
    private boolean mDestroyed;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        mListener = listener;
    }

    public boolean geocode(GeoCodeOption option) {
        if (mDestroyed || option.address == null) {
            return false;
        }
        PoiInfo found = null;
        for (PoiInfo poi : PoiSearch.getStandInPois()) {
            boolean sameCity = option.city == null || poi.city == null || option.city.equals(poi.city);
            if (poi.location != null && sameCity
                    && (option.address.equals(poi.name) || option.address.equals(poi.address))) {
                found = poi;
                break;
            }
        }
        final GeoCodeResult result = new GeoCodeResult(found != null ? found.location : null);
        result.error = found != null ? SearchResult.ERRORNO.NO_ERROR : SearchResult.ERRORNO.RESULT_NOT_FOUND;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!mDestroyed && mListener != null) {
                    mListener.onGetGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        mDestroyed = true;
        mListener = null;
    }
}
