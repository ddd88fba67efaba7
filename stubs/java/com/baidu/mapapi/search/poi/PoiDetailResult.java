/**
 * Stand-in for the Baidu Map SDK's PoiDetailResult (not served by Maven Central): the older
 * detail-result type of OnGetPoiSearchResultListener; the stand-in search answers detail
 * searches with PoiDetailSearchResult.
 */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}
