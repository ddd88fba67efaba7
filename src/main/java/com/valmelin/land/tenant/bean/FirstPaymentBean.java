/*
 * Pairs a contract string with firstPayMoney; both are plain strings with accessors and no logic.
 */
package com.valmelin.land.tenant.bean;

public class FirstPaymentBean {
    private String contract;
    /**
     * Kept as text, so any numeric handling of the amount happens outside this class.
     */
    private String firstPayMoney;

    public String getContract() {
        return contract;
    }

    public void setContract(String contract) {
        this.contract = contract;
    }

    public String getFirstPayMoney() {
        return firstPayMoney;
    }

    public void setFirstPayMoney(String firstPayMoney) {
        this.firstPayMoney = firstPayMoney;
    }
}
