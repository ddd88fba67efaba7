package com.sytarix.baselib.entity;

import java.io.Serializable;

/**
 * 房源图片。房源详情整体可序列化，所以也是 Serializable。
 */
public class PicListBean implements Serializable {

    private String id;
    /**
     * 大图地址
     */
    private String big;
    /**
     * 小图地址
     */
    private String small;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBig() {
        return big;
    }

    public void setBig(String big) {
        this.big = big;
    }

    public String getSmall() {
        return small;
    }

    public void setSmall(String small) {
        this.small = small;
    }
}
