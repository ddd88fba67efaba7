/*
 * Wraps a single recommend code, kept as a String even though the sample value is numeric.
 */
package com.sytarix.baselib.entity.mine;

public class MyRecommendCodeBean {
    /**
     * recommendCode : 10922
     */

    private String recommendCode;

    public String getRecommendCode() {
        return recommendCode;
    }

    public void setRecommendCode(String recommendCode) {
        this.recommendCode = recommendCode;
    }
}
