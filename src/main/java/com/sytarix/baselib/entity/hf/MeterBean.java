/*
 * Carries one usage total as text, so callers parse it before doing arithmetic.
 */
package com.sytarix.baselib.entity.hf;

/**
 * 表计用量
 */
public class MeterBean {

    private String sumYongShuiLiang;

    public String getSumYongShuiLiang() {
        return sumYongShuiLiang;
    }

    public void setSumYongShuiLiang(String sumYongShuiLiang) {
        this.sumYongShuiLiang = sumYongShuiLiang;
    }
}
