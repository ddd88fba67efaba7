/*
 * Five string fields and no methods; default serialization writes them all by field name.
 */
package com.sytarix.baselib.entity;

import java.io.Serializable;

/**
 * 字典项（如房源特色）。房源详情整体可序列化，所以也是 Serializable。
 */
public class ItemTypeBean implements Serializable {

    private String id;
    private String type;
    /**
     * 显示文字
     */
    private String key;
    private String value;
    private String mark;
}
