/*
 * Holds the single value read back from an image upload.
 */
package com.sytarix.baselib.entity;

/**
 * 图片上传结果（上传接口直接返回，不带 code/msg 外壳）
 */
public class ImageBean {

    private String url;

    public String getUrl() {
        return url;
    }
}
