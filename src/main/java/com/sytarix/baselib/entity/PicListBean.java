/*
 * One picture's id plus its large and small image addresses, with no methods.
 */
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
}
