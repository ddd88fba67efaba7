/**
 * Stand-in for the Baidu Map SDK's CityInfo (not served by Maven Central): a city suggested by
 * an ambiguous-keyword search result.
 */
package com.baidu.mapapi.search.core;

public class CityInfo {

    public String city;
}
