/*
 * Pairs one left-column label with the FilterEntity items shown on the right when it is picked.
 * The list is stored as given, so a change made through getList is seen by every holder of this
 * object.
 */
package com.valmelin.land.tenant.mvp.ui.search.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 二级筛选的左侧一项：type 为显示文字（区域名或地铁线路名），list 为右侧的子项
 */
public class FilterTwoEntity implements Serializable {

    private String type;
    private List<FilterEntity> list;

    public FilterTwoEntity(String type, List<FilterEntity> list) {
        this.type = type;
        this.list = list;
    }

    public String getType() {
        return type;
    }

    public List<FilterEntity> getList() {
        return list;
    }
}
