/*
 * Payment channels whose string codes "1" to "3" are sent to the backend and compared.
 */
package com.valmelin.land.tenant.pay.constans;

/**
 * 支付类型，
 */

public enum PayType {
    WX("1"), ZFB("2"),  YL("3");

    String type;
    PayType(String s) {
        type = s;
    }

    public String getType(){
        return type;
    }
}
