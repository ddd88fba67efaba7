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
    private final int mCurrentPageNum;
    private final int mTotalPageNum;
    private final int mTotalPoiNum;
    private List<CityInfo> mSuggestCityList;

    PoiResult(List<PoiInfo> allPoi, int currentPageNum, int totalPageNum, int totalPoiNum) {
        mAllPoi = allPoi;
        mCurrentPageNum = currentPageNum;
        mTotalPageNum = totalPageNum;
        mTotalPoiNum = totalPoiNum;
    }

    public List<PoiInfo> getAllPoi() {
        return mAllPoi;
    }

    public int getCurrentPageNum() {
        return mCurrentPageNum;
    }

    public int getTotalPageNum() {
        return mTotalPageNum;
    }

    public int getTotalPoiNum() {
        return mTotalPoiNum;
    }

    /**
     * Only filled for AMBIGUOUS_KEYWORD results, which the stand-in search never gives.
     */
    public List<CityInfo> getSuggestCityList() {
        return mSuggestCityList;
    }
}
