/*
 * The two late-fee values, read through getters only; neither is numeric, so any sum needs a parse
 * first.
 */
package com.sytarix.baselib.entity.hf;

/**
 * 滞纳金：money 为金额文字，chengzuId 为支付滞纳金时用的承租 id
 */
public class LateFeeBean {

    private String money;
    private String chengzuId;

    public String getMoney() {
        return money;
    }

    public String getChengzuId() {
        return chengzuId;
    }
}
