/*
 * Subway lines for a city filter, each line holding its stations. Lines have setters for name,
 * city and station list, while stations are read-only. The station type shares its class name with
 * AreaBean's district type but is a separate class with its own fields.
 */
package com.sytarix.baselib.entity.hf;

import java.util.List;

/**
 * 城市地铁线路（地铁筛选）
 */
public class SubwaysBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * 线路
     */
    public static class ListBean {

        /**
         * 线路名
         */
        private String line;
        /**
         * city can be set but has no getter here.
         */
        private String city;
        private List<HouseItemDistrictListBean> houseItemDistrictList;

        public String getLine() {
            return line;
        }

        public void setLine(String line) {
            this.line = line;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public List<HouseItemDistrictListBean> getHouseItemDistrictList() {
            return houseItemDistrictList;
        }

        /**
         * Stores the given list, not a copy, so later changes to that list show here.
         */
        public void setHouseItemDistrictList(List<HouseItemDistrictListBean> houseItemDistrictList) {
            this.houseItemDistrictList = houseItemDistrictList;
        }

        /**
         * 站点
         */
        public static class HouseItemDistrictListBean {

            /**
             * 站名
             */
            private String station;
            /**
             * 筛选时提交的值
             */
            private String data;

            public String getStation() {
                return station;
            }

            public String getData() {
                return data;
            }
        }
    }
}
