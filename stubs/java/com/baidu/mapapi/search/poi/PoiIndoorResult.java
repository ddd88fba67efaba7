/**
 * Stand-in for the Baidu Map SDK's PoiIndoorResult (not served by Maven Central); the stand-in
 * search does no indoor searches.
 */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {
}
