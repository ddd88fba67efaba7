/*
 * Holds one page of store results plus totalRecord, the overall count, which is independent of how
 * many entries list holds.
 */
package com.valmelin.land.tenant.bean;

import java.util.List;

/**
 * 找房列表（按条件分页）
 */
public class HouseListBean {

    /**
     * 总条数
     */
    private int totalRecord;
    private List<ListBean> list;

    public int getTotalRecord() {
        return totalRecord;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * 门店，字段与首页门店相同
     */
    public static class ListBean extends StoresInfo {
    }
}
