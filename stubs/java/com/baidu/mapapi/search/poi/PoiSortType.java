/**
 * Stand-in for the Baidu Map SDK's PoiSortType (not served by Maven Central): comprehensive keeps
 * the stand-in data's order, distance_from_near_to_far sorts nearest first.
 */
package com.baidu.mapapi.search.poi;

public enum PoiSortType {
    comprehensive,
    distance_from_near_to_far
}
