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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }
}
