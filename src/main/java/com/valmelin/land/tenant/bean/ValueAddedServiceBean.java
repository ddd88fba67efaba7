/*
 * Describes one value-added service type and is passed between the service screens as a
 * Parcelable. Besides the server fields it carries a local selected flag, and that flag travels
 * through the Parcel too. Reads and writes use the same order: three strings, then one byte.
 */
package com.valmelin.land.tenant.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 增值服务类型。随 Intent 在服务页之间传递，所以是 Parcelable。
 */
public class ValueAddedServiceBean implements Parcelable {

    /**
     * 服务名称，预约时作为 serviceType 提交
     */
    private String serviceType;
    /**
     * 服务介绍网页地址
     */
    private String url;
    /**
     * 服务介绍图片地址，没有网页地址时使用
     */
    private String pictureUrl;
    /**
     * 本地选中状态
     */
    private boolean selected;

    public ValueAddedServiceBean() {
    }

    /**
     * The read order must match writeToParcel exactly, because the Parcel holds values in sequence
     * without field names.
     */
    protected ValueAddedServiceBean(Parcel in) {
        serviceType = in.readString();
        url = in.readString();
        pictureUrl = in.readString();
        // Parcel is written here without a boolean, so the flag travels as a byte and any non-zero
        // value reads back as true.
        selected = in.readByte() != 0;
    }

    public static final Creator<ValueAddedServiceBean> CREATOR = new Creator<ValueAddedServiceBean>() {
        @Override
        public ValueAddedServiceBean createFromParcel(Parcel in) {
            return new ValueAddedServiceBean(in);
        }

        @Override
        public ValueAddedServiceBean[] newArray(int size) {
            return new ValueAddedServiceBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(serviceType);
        dest.writeString(url);
        dest.writeString(pictureUrl);
        // Writes 1 for selected and 0 otherwise, the pair the constructor decodes.
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getUrl() {
        return url;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Changes only this object; selection is not sent anywhere from this class.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
