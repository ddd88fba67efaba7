/**
 * Stand-in for the Baidu Map SDK's PoiSearch (not served by Maven Central): a plain stand-in for
 * the map search service. It answers from a small data set that a test or the start sets with
 * setStandInPois (empty by default). A nearby search keeps the points whose name or address
 * contains the keyword and that lie within the radius of the option's location, sorts them as
 * asked, and returns the requested page; the result is posted to the listener on the main
 * looper, RESULT_NOT_FOUND when the page is empty.
 */
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {

    private static final List<PoiInfo> sPois = new ArrayList<>();

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener mListener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    /**
     * Stand-in hook: the points every PoiSearch and GeoCoder answer from.
     */
    public static void setStandInPois(List<PoiInfo> pois) {
        sPois.clear();
        if (pois != null) {
            sPois.addAll(pois);
        }
    }

    /**
     * Stand-in hook: the current stand-in points (read by GeoCoder).
     */
    public static List<PoiInfo> getStandInPois() {
        return new ArrayList<>(sPois);
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        mListener = listener;
    }

    public boolean searchNearby(final PoiNearbySearchOption option) {
        if (option.location == null) {
            return false;
        }
        final List<PoiInfo> matches = new ArrayList<>();
        for (PoiInfo poi : sPois) {
            if (poi.location != null && matchesKeyword(poi, option.keyword)
                    && DistanceUtil.getDistance(option.location, poi.location) <= option.radius) {
                matches.add(poi);
            }
        }
        if (option.sortType == PoiSortType.distance_from_near_to_far) {
            Collections.sort(matches, new Comparator<PoiInfo>() {
                @Override
                public int compare(PoiInfo a, PoiInfo b) {
                    return Double.compare(DistanceUtil.getDistance(option.location, a.location),
                            DistanceUtil.getDistance(option.location, b.location));
                }
            });
        }
        int capacity = option.pageCapacity;
        int from = option.pageNum * capacity;
        List<PoiInfo> page = from >= 0 && from < matches.size()
                ? new ArrayList<>(matches.subList(from, Math.min(matches.size(), from + capacity)))
                : new ArrayList<PoiInfo>();
        final PoiResult result = new PoiResult(page);
        result.error = page.isEmpty() ? SearchResult.ERRORNO.RESULT_NOT_FOUND : SearchResult.ERRORNO.NO_ERROR;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onGetPoiResult(result);
                }
            }
        });
        return true;
    }

    public boolean searchPoiDetail(PoiDetailSearchOption option) {
        final PoiDetailSearchResult result = new PoiDetailSearchResult();
        result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        for (PoiInfo poi : sPois) {
            if (poi.uid != null && poi.uid.equals(option.uid)) {
                result.error = SearchResult.ERRORNO.NO_ERROR;
                break;
            }
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onGetPoiDetailResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        mListener = null;
    }

    private static boolean matchesKeyword(PoiInfo poi, String keyword) {
        if (keyword == null || keyword.isEmpty()) {
            return true;
        }
        return (poi.name != null && poi.name.contains(keyword))
                || (poi.address != null && poi.address.contains(keyword));
    }
}
