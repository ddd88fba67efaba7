/**
 * Stand-in for the Baidu Map SDK's ReverseGeoCodeResult (not served by Maven Central); the
 * stand-in GeoCoder does no reverse geocoding, so none is ever delivered.
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {
}
