/**
 * Stand-in for the Baidu Location SDK's BDLocation (not served by Maven Central): one location
 * fix in bd09ll. A test or the start builds one with the setters and hands it to
 * LocationClient.setStandInLocation.
 */
package com.baidu.location;

public class BDLocation {

    /** A GPS fix. */
    public static final int TypeGpsLocation = 61;
    /** No usable location source: coordinates 0, no address. */
    public static final int TypeCriteriaException = 62;

    private int mLocType = TypeCriteriaException;
    private double mLatitude;
    private double mLongitude;
    private float mRadius;
    private String mCity;
    private String mAddrStr;

    public BDLocation() {
    }

    BDLocation(BDLocation other) {
        mLocType = other.mLocType;
        mLatitude = other.mLatitude;
        mLongitude = other.mLongitude;
        mRadius = other.mRadius;
        mCity = other.mCity;
        mAddrStr = other.mAddrStr;
    }

    public void setLocType(int locType) {
        mLocType = locType;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public void setLatitude(double latitude) {
        mLatitude = latitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public void setLongitude(double longitude) {
        mLongitude = longitude;
    }

    public float getRadius() {
        return mRadius;
    }

    public String getCity() {
        return mCity;
    }

    public void setCity(String city) {
        mCity = city;
    }

    public String getAddrStr() {
        return mAddrStr;
    }

    public void setAddrStr(String addrStr) {
        mAddrStr = addrStr;
    }

    @Override
    public String toString() {
        return "BDLocation{locType=" + mLocType + ", latitude=" + mLatitude + ", longitude=" + mLongitude
                + ", radius=" + mRadius + ", city=" + mCity + ", addr=" + mAddrStr + "}";
    }
}
