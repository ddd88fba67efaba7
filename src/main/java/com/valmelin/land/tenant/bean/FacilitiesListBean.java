/*
 * Pairs a facility name with an icon address; the one-argument constructor leaves picBig null for
 * name-only entries.
 */
package com.valmelin.land.tenant.bean;

/**
 * 门店/房型/房间配置（设施）一项：key 为名称，picBig 为图标地址
 */
public class FacilitiesListBean {

    private String key;
    private String picBig;

    public FacilitiesListBean() {
    }

    /**
     * 只有名称的条目，用作“更多”/“收起”按钮
     */
    public FacilitiesListBean(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public String getPicBig() {
        return picBig;
    }
}
