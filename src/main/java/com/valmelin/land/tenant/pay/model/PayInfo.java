/*
 * Mutable carrier for one payment request: ids, a deduction string, page and pay types, a bill
 * flag, renter details and a time string, all passed to presenter and view calls as one object.
 * Every field starts as null, or false for the flag, until its setter runs, and nothing checks
 * that the fields agree with each other.
 */
package com.valmelin.land.tenant.pay.model;

import android.widget.Button;

import com.valmelin.land.tenant.pay.constans.PayPageType;
import com.valmelin.land.tenant.pay.constans.PayType;

public class PayInfo {
    private String tbsIds;
    private String deduction;
    private PayPageType payPageType;
    private String userId;
    private String contractId;

    private PayType payType;
    private boolean isBill;
    /**
     * Holds a live Button, so an instance is tied to the screen that owns that widget and should
     * not outlive it.
     */
    private Button btnSubmit;
    private String houseId;
    private String zukeName;
    private String zukePhone;

    /**
     * The time is kept as a plain String, and no format is enforced here.
     */
    private String time;


    private String chengzuId;
    private String houseShouDingId;

    public String getChengzuId() {
        return chengzuId;
    }

    public void setChengzuId(String chengzuId) {
        this.chengzuId = chengzuId;
    }

    public String getTbsIds() {
        return tbsIds;
    }

    public void setTbsIds(String tbsIds) {
        this.tbsIds = tbsIds;
    }

    public String getDeduction() {
        return deduction;
    }

    public void setDeduction(String deduction) {
        this.deduction = deduction;
    }

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public PayPageType getPayPageType() {
        return payPageType;
    }

    public void setPayPageType(PayPageType payPageType) {
        this.payPageType = payPageType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public PayType getPayType() {
        return payType;
    }

    public void setPayType(PayType payType) {
        this.payType = payType;
    }

    /**
     * The getter and setter follow the boolean bean pattern isBill()/setBill(boolean) rather than
     * matching the field name.
     */
    public boolean isBill() {
        return isBill;
    }

    public void setBill(boolean bill) {
        isBill = bill;
    }

    public Button getBtnSubmit() {
        return btnSubmit;
    }

    public void setBtnSubmit(Button btnSubmit) {
        this.btnSubmit = btnSubmit;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }


    public String getZukeName() {
        return zukeName;
    }

    public void setZukeName(String zukeName) {
        this.zukeName = zukeName;
    }

    public String getZukePhone() {
        return zukePhone;
    }

    public void setZukePhone(String zukePhone) {
        this.zukePhone = zukePhone;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getHouseShouDingId() {
        return houseShouDingId;
    }

    public void setHouseShouDingId(String houseShouDingId) {
        this.houseShouDingId = houseShouDingId;
    }
}
