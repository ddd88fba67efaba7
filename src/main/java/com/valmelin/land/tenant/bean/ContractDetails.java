/*
 * Carries one contract's details for display as thirteen read-only String fields; the class never
 * assigns them itself, so a fresh instance returns null from every getter, and money and dates
 * stay as text rather than numbers.
 */
package com.valmelin.land.tenant.bean;

/**
 * 我的合同详情
 */
public class ContractDetails {

    /**
     * 门店名称
     */
    private String itemName;
    /**
     * 房型名称
     */
    private String roomTypeName;
    /**
     * 承租人姓名
     */
    private String renterName;
    /**
     * 承租人电话
     */
    private String renterPhone;
    /**
     * 承租人证件号
     */
    private String IDCardNo;
    /**
     * 楼层房号
     */
    private String floorInfo;
    /**
     * 地址
     */
    private String address;
    /**
     * 租期
     */
    private String duration;
    /**
     * 合同编号
     */
    private String contractNo;
    /**
     * 月租
     */
    private String monthPrice;
    /**
     * 押金
     */
    private String deposit;
    /**
     * 起租日期
     */
    private String beginDate;
    /**
     * 专项维修金，没有时为空
     */
    private String specialMainFund;

    public String getItemName() {
        return itemName;
    }

    public String getRoomTypeName() {
        return roomTypeName;
    }

    public String getRenterName() {
        return renterName;
    }

    public String getRenterPhone() {
        return renterPhone;
    }

    public String getIDCardNo() {
        return IDCardNo;
    }

    public String getFloorInfo() {
        return floorInfo;
    }

    public String getAddress() {
        return address;
    }

    public String getDuration() {
        return duration;
    }

    public String getContractNo() {
        return contractNo;
    }

    /**
     * monthPrice and deposit are Strings, so any arithmetic on them needs parsing first and must
     * cope with null or non-numeric text.
     */
    public String getMonthPrice() {
        return monthPrice;
    }

    public String getDeposit() {
        return deposit;
    }

    public String getBeginDate() {
        return beginDate;
    }

    /**
     * A plain String here, whereas PaymentDetails holds the same name as a money-and-term object,
     * so the two cannot be passed to each other directly.
     */
    public String getSpecialMainFund() {
        return specialMainFund;
    }
}
