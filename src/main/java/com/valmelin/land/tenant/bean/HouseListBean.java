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
     * 门店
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
        private HiCityBean hiCity;
        private PicBean pic;
        private DiscountBean discount;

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

        public HiCityBean getHiCity() {
            return hiCity;
        }

        public PicBean getPic() {
            return pic;
        }

        public DiscountBean getDiscount() {
            return discount;
        }

        /**
         * 门店所在城市
         */
        public static class HiCityBean {

            private String name;

            public String getName() {
                return name;
            }
        }

        /**
         * 图片，big 为大图地址
         */
        public static class PicBean {

            private String big;

            public String getBig() {
                return big;
            }
        }
    }
}
