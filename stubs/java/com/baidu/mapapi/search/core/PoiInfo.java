/**
 * Stand-in for the Baidu Map SDK's PoiInfo (not served by Maven Central): one point of interest
 * of the stand-in search data (PoiSearch.setStandInPois).
 */
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {

    public String uid;
    public String name;
    public String address;
    public String city;
    public LatLng location;
}
