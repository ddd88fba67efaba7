/*
 * Data holder for a response that wraps a list of rooms. Each room has ids, two prices, the
 * numeric fields shi, ting and mianji, and nested objects for orientation, room type and picture.
 * Only getters exist, so instances are filled from outside, and a field absent from the source
 * keeps its Java default of null, 0 or 0.0.
 */
package com.valmelin.land.tenant.bean;

import java.util.List;

/**
 * 某个门店的特价房间列表
 */
public class CheapProjectRoomListBean {

    /**
     * Null when absent from the data, so callers check it before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * 特价房间
     */
    public static class ListBean {

        /**
         * 房间 id
         */
        private String id;
        /**
         * 楼栋
         */
        private String louNo;
        /**
         * 房号
         */
        private String fangNo;
        /**
         * 特价月租
         */
        private double zujin;
        /**
         * 原价
         */
        private double teJiaPrice;
        /**
         * Unset numeric fields read as 0.
         */
        private int shi;
        private int ting;
        private double mianji;
        /**
         * 朝向，key 为显示文字
         */
        private ChaoxiangBean chaoxiang;
        private HouseRoomTypeBean houseRoomType;
        private PicBean pic;

        public String getId() {
            return id;
        }

        public String getLouNo() {
            return louNo;
        }

        public String getFangNo() {
            return fangNo;
        }

        /**
         * Returns the raw stored double without formatting or rounding.
         */
        public double getZujin() {
            return zujin;
        }

        public double getTeJiaPrice() {
            return teJiaPrice;
        }

        public int getShi() {
            return shi;
        }

        public int getTing() {
            return ting;
        }

        public double getMianji() {
            return mianji;
        }

        public ChaoxiangBean getChaoxiang() {
            return chaoxiang;
        }

        /**
         * Returns null when the nested object is absent.
         */
        public HouseRoomTypeBean getHouseRoomType() {
            return houseRoomType;
        }

        public PicBean getPic() {
            return pic;
        }

        /**
         * Wraps the single key string.
         */
        public static class ChaoxiangBean {

            private String key;

            public String getKey() {
                return key;
            }
        }

        /**
         * Wraps the room type name.
         */
        public static class HouseRoomTypeBean {

            private String roomTypeName;

            public String getRoomTypeName() {
                return roomTypeName;
            }
        }

        /**
         * 图片，房间行用小图
         */
        public static class PicBean {

            /**
             * Small-image address; null when absent.
             */
            private String small;

            public String getSmall() {
                return small;
            }
        }
    }
}
