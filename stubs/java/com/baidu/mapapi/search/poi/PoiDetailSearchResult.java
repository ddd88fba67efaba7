/**
 * Stand-in for the Baidu Map SDK's PoiDetailSearchResult (not served by Maven Central): the
 * answer to a detail search by uid (NO_ERROR when the uid is in the stand-in data).
 */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailSearchResult extends SearchResult {
}
