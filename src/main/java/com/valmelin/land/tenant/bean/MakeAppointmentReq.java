/*
 * Collects the fields of one appointment request as strings with plain getters and setters.
 * Nothing is validated or converted here.
 */
package com.valmelin.land.tenant.bean;

public class MakeAppointmentReq {

    private String houseId;
    /**
     * Kept as a string; this class neither parses nor checks its format.
     */
    private String seeTime;
    private String name;
    private String phone;
    private String needRemark;
    private String roomTypeId;
    /**
     * Defaults to "1", so a request built without calling setIsJizhong still carries a value.
     * Every other field starts null.
     */
    private String isJizhong = "1";

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIsJizhong() {
        return isJizhong;
    }

    public void setIsJizhong(String isJizhong) {
        this.isJizhong = isJizhong;
    }

    public String getRoomTypeId() {
        return roomTypeId;
    }

    public void setRoomTypeId(String roomTypeId) {
        this.roomTypeId = roomTypeId;
    }

    public String getSeeTime() {
        return seeTime;
    }

    public void setSeeTime(String seeTime) {
        this.seeTime = seeTime;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getNeedRemark() {
        return needRemark;
    }

    public void setNeedRemark(String needRemark) {
        this.needRemark = needRemark;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
