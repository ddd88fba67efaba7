/*
 * Carries the online-signing form through the signing screens as a Parcelable. Setters fill it
 * page by page. writeToParcel and the Parcel constructor move fourteen fields in one fixed order:
 * twelve strings plus the ints emergencyPeoRelation and renewFlag. cotenantList is never written
 * to or read from the Parcel, so a SignInfo rebuilt from an Intent has a null cotenant list. It
 * must be set on that instance before submission.
 */
package com.valmelin.land.tenant.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 在线签约提交的资料，在签约各页之间随 Intent 传递，所以是 Parcelable。同住人列表在提交前才放进来，不随 Intent 传递。
 */
public class SignInfo implements Parcelable {

    /**
     * Written and read first in the Parcel, so it anchors the position of every later field.
     */
    private String userId;
    /**
     * 房间 id
     */
    private String houseId;
    /**
     * 付款方式 id
     */
    private String payTypeId;
    /**
     * 租客来源
     */
    private String source;
    /**
     * 租期起止
     */
    private String startTimeAndEndTime;
    /**
     * 签约人姓名
     */
    private String realName;
    /**
     * 签约人身份证号
     */
    private String idNum;
    /**
     * 紧急联系人
     */
    private String emergencyName;
    /**
     * 紧急联系人电话
     */
    private String emergencyPhone;
    /**
     * 与紧急联系人关系
     */
    private int emergencyPeoRelation;
    /**
     * 家庭地址
     */
    private String homeAddress;
    /**
     * 邮编
     */
    private String postalCode;
    /**
     * 续签时的原租约 id，新签为空
     */
    private String chengzuId;
    /**
     * 1 为续约
     */
    private int renewFlag;
    /**
     * 同住人
     */
    private List<CoResidentInfo> cotenantList;

    /**
     * Starts every field at null or 0, so renewFlag is 0 until setRenewFlag is called.
     */
    public SignInfo() {
    }

    /**
     * A Parcel carries no field names, only values in sequence, so each read here must match
     * writeToParcel one for one. For example, moving readInt from the tenth read shifts
     * homeAddress, postalCode and everything after it onto the wrong values. cotenantList is not
     * read and stays null.
     */
    protected SignInfo(Parcel in) {
        userId = in.readString();
        houseId = in.readString();
        payTypeId = in.readString();
        source = in.readString();
        startTimeAndEndTime = in.readString();
        realName = in.readString();
        idNum = in.readString();
        emergencyName = in.readString();
        emergencyPhone = in.readString();
        // An int read in the tenth slot, matching writeInt at the same position in writeToParcel.
        emergencyPeoRelation = in.readInt();
        homeAddress = in.readString();
        postalCode = in.readString();
        chengzuId = in.readString();
        // The last read, paired with the final writeInt in writeToParcel; a field added to one
        // side must be added to the other in the same place.
        renewFlag = in.readInt();
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild SignInfo objects and
     * arrays from a Parcel.
     */
    public static final Creator<SignInfo> CREATOR = new Creator<SignInfo>() {
        @Override
        public SignInfo createFromParcel(Parcel in) {
            return new SignInfo(in);
        }

        @Override
        public SignInfo[] newArray(int size) {
            return new SignInfo[size];
        }
    };

    /**
     * Returns 0 because none of the written fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in the same order the Parcel constructor reads; cotenantList is left out, so it does
     * not survive an Intent hop.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(houseId);
        dest.writeString(payTypeId);
        dest.writeString(source);
        dest.writeString(startTimeAndEndTime);
        dest.writeString(realName);
        dest.writeString(idNum);
        dest.writeString(emergencyName);
        dest.writeString(emergencyPhone);
        dest.writeInt(emergencyPeoRelation);
        dest.writeString(homeAddress);
        dest.writeString(postalCode);
        dest.writeString(chengzuId);
        dest.writeInt(renewFlag);
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getPayTypeId() {
        return payTypeId;
    }

    public void setPayTypeId(String payTypeId) {
        this.payTypeId = payTypeId;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getStartTimeAndEndTime() {
        return startTimeAndEndTime;
    }

    public void setStartTimeAndEndTime(String startTimeAndEndTime) {
        this.startTimeAndEndTime = startTimeAndEndTime;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdNum() {
        return idNum;
    }

    public void setIdNum(String idNum) {
        this.idNum = idNum;
    }

    public String getEmergencyName() {
        return emergencyName;
    }

    public void setEmergencyName(String emergencyName) {
        this.emergencyName = emergencyName;
    }

    public String getEmergencyPhone() {
        return emergencyPhone;
    }

    public void setEmergencyPhone(String emergencyPhone) {
        this.emergencyPhone = emergencyPhone;
    }

    public int getEmergencyPeoRelation() {
        return emergencyPeoRelation;
    }

    public void setEmergencyPeoRelation(int emergencyPeoRelation) {
        this.emergencyPeoRelation = emergencyPeoRelation;
    }

    public String getHomeAddress() {
        return homeAddress;
    }

    public void setHomeAddress(String homeAddress) {
        this.homeAddress = homeAddress;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getChengzuId() {
        return chengzuId;
    }

    public void setChengzuId(String chengzuId) {
        this.chengzuId = chengzuId;
    }

    public int getRenewFlag() {
        return renewFlag;
    }

    public void setRenewFlag(int renewFlag) {
        this.renewFlag = renewFlag;
    }

    /**
     * Returns null unless setCotenantList was called on this very instance, since unparcelling
     * never restores it.
     */
    public List<CoResidentInfo> getCotenantList() {
        return cotenantList;
    }

    /**
     * Stores the caller's list reference, not a copy, so later changes to that list show up here.
     */
    public void setCotenantList(List<CoResidentInfo> cotenantList) {
        this.cotenantList = cotenantList;
    }
}
