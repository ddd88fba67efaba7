/*
 * City list that can travel in an Intent as a Parcelable, with each city also a Parcelable.
 * Writing and reading must keep the same order and types: the outer object writes its list with
 * writeTypedList and reads it back with createTypedArrayList and CityBean.CREATOR, and each city
 * writes cityId then cityName and reads them in that same order.
 */
package com.sytarix.baselib.entity.home;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 有房源的城市列表。随 Intent 传给城市选择页，所以是 Parcelable。
 */
public class CitysBean implements Parcelable {

    private List<CityBean> cityList;

    public CitysBean() {
    }

    protected CitysBean(Parcel in) {
        // A null list written by writeTypedList is read back here as null, not as an empty list.
        cityList = in.createTypedArrayList(CityBean.CREATOR);
    }

    public static final Creator<CitysBean> CREATOR = new Creator<CitysBean>() {
        @Override
        public CitysBean createFromParcel(Parcel in) {
            return new CitysBean(in);
        }

        @Override
        public CitysBean[] newArray(int size) {
            return new CitysBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(cityList);
    }

    public List<CityBean> getCityList() {
        return cityList;
    }

    /**
     * 城市
     */
    public static class CityBean implements Parcelable {

        private String cityId;
        private String cityName;

        public CityBean() {
        }

        protected CityBean(Parcel in) {
            // Reads must follow the write order; swapping these two lines would swap the id and
            // the name.
            cityId = in.readString();
            cityName = in.readString();
        }

        public static final Creator<CityBean> CREATOR = new Creator<CityBean>() {
            @Override
            public CityBean createFromParcel(Parcel in) {
                return new CityBean(in);
            }

            @Override
            public CityBean[] newArray(int size) {
                return new CityBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(cityId);
            dest.writeString(cityName);
        }

        public String getCityId() {
            return cityId;
        }

        public String getCityName() {
            return cityName;
        }
    }
}
