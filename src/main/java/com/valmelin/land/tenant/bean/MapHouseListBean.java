/*
 * Lists stores as map points, each with an id, a name, lat/lng doubles and an optional
 * DiscountBean.
 */
package com.valmelin.land.tenant.bean;

import java.util.List;

/**
 * 地图找房：门店坐标列表
 */
public class MapHouseListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        /**
         * 门店 id
         */
        private String id;
        /**
         * 门店名称
         */
        private String hiItemName;
        /**
         * lat and lng default to 0.0 when absent, which is a real coordinate, so a missing
         * position cannot be told apart from one at 0,0.
         */
        private double lat;
        private double lng;
        private DiscountBean discount;

        public String getId() {
            return id;
        }

        public String getHiItemName() {
            return hiItemName;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }

        public DiscountBean getDiscount() {
            return discount;
        }
    }
}
