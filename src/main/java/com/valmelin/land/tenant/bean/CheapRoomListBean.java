/*
 * Wraps one list of stores, where each ListBean is a StoresInfo carrying one extra count.
 */
package com.valmelin.land.tenant.bean;

import java.util.List;

/**
 * 特价房项目（门店）列表
 */
public class CheapRoomListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * 有特价房的门店，门店字段与首页门店相同
     */
    public static class ListBean extends StoresInfo {

        /**
         * 剩余特价房套数
         */
        private int teJiaCount;

        /**
         * An int, so it reads 0 rather than null when the value is absent.
         */
        public int getTeJiaCount() {
            return teJiaCount;
        }
    }
}
