/*
 * Holds one filter choice as a label to show and a value to query with. Both are fixed at
 * construction, and there are no setters.
 */
package com.valmelin.land.tenant.mvp.ui.search.entity;

import java.io.Serializable;

/**
 * 一个筛选项：key 为显示文字，value 为查询用的值（商圈id、地铁站值或价格档位）
 */
public class FilterEntity implements Serializable {

    private String key;
    private String value;

    public FilterEntity(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
