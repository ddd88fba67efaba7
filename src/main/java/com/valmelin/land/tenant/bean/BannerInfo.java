/*
 * Read-only holder for one field, big, which has a getter and no setter.
 */
package com.valmelin.land.tenant.bean;

/**
 * 门店/房型轮播图片，big 为大图地址
 */
public class BannerInfo {

    private String big;

    public String getBig() {
        return big;
    }
}
