/*
 * Describes one payment option for signing: an id, a display name and a discount description, each
 * a String that stays null until filled.
 */
package com.valmelin.land.tenant.bean;

/**
 * 签约可选的付款方式
 */
public class PaymentType {

    /**
     * 付款方式 id
     */
    private String id;
    /**
     * 付款方式名称
     */
    private String name;
    /**
     * 优惠说明
     */
    private String discountDesc;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDiscountDesc() {
        return discountDesc;
    }
}
