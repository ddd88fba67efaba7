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
     * 有特价房的门店
     */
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
         * 详细地址
         */
        private String hiDetailedAddress;
        /**
         * 最低月租
         */
        private String minPrice;
        /**
         * 剩余特价房套数
         */
        private int teJiaCount;
        private HiCityBean hiCity;
        private PicBean pic;

        public String getId() {
            return id;
        }

        public String getHiItemName() {
            return hiItemName;
        }

        public String getHiDetailedAddress() {
            return hiDetailedAddress;
        }

        public String getMinPrice() {
            return minPrice;
        }

        public int getTeJiaCount() {
            return teJiaCount;
        }

        public HiCityBean getHiCity() {
            return hiCity;
        }

        public PicBean getPic() {
            return pic;
        }

        public static class HiCityBean {

            private String name;

            public String getName() {
                return name;
            }
        }

        public static class PicBean {

            private String big;

            public String getBig() {
                return big;
            }
        }
    }
}
