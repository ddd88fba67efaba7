/*
 * Mutable holder that pairs an int result code with a PayType and an optional payload of any type.
 * The two-argument constructor leaves obj null. The fields are public, so direct field access and
 * the accessors read and write the same state.
 */
package com.valmelin.land.tenant.pay.model;

import com.valmelin.land.tenant.pay.constans.PayType;

public class BusPayResult {

    public int code;
    public PayType payType;
    /**
     * The payload is untyped, so a reader must cast it to whatever type the sender stored.
     */
    public Object obj;

    public BusPayResult(int code, PayType payType) {
        this.code = code;
        this.payType = payType;
    }

    public BusPayResult(int code, PayType payType, Object obj) {
        this.code = code;
        this.payType = payType;
        this.obj = obj;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public PayType getPaytype() {
        return payType;
    }

    public void setPayType(PayType payType) {
        this.payType = payType;
    }

    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }
}
