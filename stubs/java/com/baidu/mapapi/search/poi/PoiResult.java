/**
 * Stand-in for the Baidu Map SDK's PoiResult (not served by Maven Central): one page of a nearby
 * search over the stand-in data.
 */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class PoiResult extends SearchResult {

    private final List<PoiInfo> mAllPoi;
    private List<CityInfo> mSuggestCityList;

    PoiResult(List<PoiInfo> allPoi) {
        mAllPoi = allPoi;
    }

    public List<PoiInfo> getAllPoi() {
        return mAllPoi;
    }

    /**
     * Only filled for AMBIGUOUS_KEYWORD results, which the stand-in search never gives.
     */
    public List<CityInfo> getSuggestCityList() {
        return mSuggestCityList;
    }
}
