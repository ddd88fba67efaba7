/*
 * Two-level filter data for one city: areas, each holding its business districts. Areas have
 * setters for id, name and district list, so the tree can be built or changed in code, while
 * districts are read-only.
 */
package com.sytarix.baselib.entity.hf;

import java.util.List;

/**
 * 城市商圈（区域筛选）
 */
public class AreaBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * 区域
     */
    public static class ListBean {

        private String eareId;
        private String eareName;
        private List<HouseItemDistrictListBean> houseItemDistrictList;

        /**
         * The id can be set but has no getter here.
         */
        public void setEareId(String eareId) {
            this.eareId = eareId;
        }

        public String getEareName() {
            return eareName;
        }

        public void setEareName(String eareName) {
            this.eareName = eareName;
        }

        /**
         * Returns the stored list itself, not a copy, so changes through it show in this area;
         * null when never set.
         */
        public List<HouseItemDistrictListBean> getHouseItemDistrictList() {
            return houseItemDistrictList;
        }

        public void setHouseItemDistrictList(List<HouseItemDistrictListBean> houseItemDistrictList) {
            this.houseItemDistrictList = houseItemDistrictList;
        }

        /**
         * 商圈
         */
        public static class HouseItemDistrictListBean {

            private String districtId;
            private String districtName;

            public String getDistrictId() {
                return districtId;
            }

            public String getDistrictName() {
                return districtName;
            }
        }
    }
}
