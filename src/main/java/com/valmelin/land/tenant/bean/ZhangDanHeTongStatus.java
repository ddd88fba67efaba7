/*
 * Carries two isAgree flags as strings rather than booleans, each with a plain getter and setter.
 * The class does not interpret their values, which stay null until set.
 */
package com.valmelin.land.tenant.bean;

public class ZhangDanHeTongStatus {

    private String isAgreePushBalance;
    private String isAgreePushContract;

    public String getIsAgreePushBalance() {
        return isAgreePushBalance;
    }

    public void setIsAgreePushBalance(String isAgreePushBalance) {
        this.isAgreePushBalance = isAgreePushBalance;
    }

    public String getIsAgreePushContract() {
        return isAgreePushContract;
    }

    public void setIsAgreePushContract(String isAgreePushContract) {
        this.isAgreePushContract = isAgreePushContract;
    }
}
