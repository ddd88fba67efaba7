/*
 * Holds one store discount as three Strings and moves it between screens through Parcel; the
 * Parcel constructor reads the fields in the same order writeToParcel writes them (typeName,
 * ratio, amountReduced), and the platform calls CREATOR to rebuild instances.
 */
package com.valmelin.land.tenant.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 门店优惠。typeName 为 "1" 时按 amountReduced 立减，否则按 ratio 打折。
 * 随 Intent 传给门店详情页，所以是 Parcelable。
 */
public class DiscountBean implements Parcelable {

    private String typeName;
    private String ratio;
    private String amountReduced;

    public DiscountBean() {
    }

    /**
     * Must read in exactly the write order; because all three fields are Strings, swapping two
     * reads would silently exchange their values with no error.
     */
    protected DiscountBean(Parcel in) {
        typeName = in.readString();
        ratio = in.readString();
        amountReduced = in.readString();
    }

    public static final Creator<DiscountBean> CREATOR = new Creator<DiscountBean>() {
        @Override
        public DiscountBean createFromParcel(Parcel in) {
            return new DiscountBean(in);
        }

        @Override
        public DiscountBean[] newArray(int size) {
            return new DiscountBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(typeName);
        dest.writeString(ratio);
        dest.writeString(amountReduced);
    }

    public String getTypeName() {
        return typeName;
    }

    public String getRatio() {
        return ratio;
    }

    public String getAmountReduced() {
        return amountReduced;
    }
}
