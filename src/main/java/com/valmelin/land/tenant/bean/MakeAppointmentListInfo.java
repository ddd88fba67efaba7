/*
 * Models one viewing appointment as a time plus a nested room-type tree: RoomTypeJsonBean links to
 * its picture, its store and its room through three nested types. All values are read-only and the
 * class never assigns them, so any missing branch of the tree comes back null, and callers must
 * check each level before going deeper, as in getRoomTypeJson().getHouseJson().getRoomNo(). These
 * nested types are separate from the like-named ones in ReserveListInfo, so a change to one does
 * not carry over to the other.
 */
package com.valmelin.land.tenant.bean;

/**
 * 我的预约看房
 */
public class MakeAppointmentListInfo {

    /**
     * 预约看房时间
     */
    private String seeTime;
    /**
     * 预约的房型
     */
    private RoomTypeJsonBean roomTypeJson;

    public String getSeeTime() {
        return seeTime;
    }

    public RoomTypeJsonBean getRoomTypeJson() {
        return roomTypeJson;
    }

    /**
     * 房型
     */
    public static class RoomTypeJsonBean {

        /**
         * 房型 id
         */
        private String id;
        private String roomTypeName;
        /**
         * Null when no picture object is present, so getBig() needs a null check on this first.
         */
        private PicObjBean picObj;
        /**
         * 门店
         */
        private ItemJsonBean itemJson;
        /**
         * 房间
         */
        private HouseJsonBean houseJson;

        public String getId() {
            return id;
        }

        public String getRoomTypeName() {
            return roomTypeName;
        }

        public PicObjBean getPicObj() {
            return picObj;
        }

        public ItemJsonBean getItemJson() {
            return itemJson;
        }

        public HouseJsonBean getHouseJson() {
            return houseJson;
        }

        /**
         * 图片
         */
        public static class PicObjBean {

            /**
             * 大图地址
             */
            private String big;

            public String getBig() {
                return big;
            }
        }

        /**
         * 门店
         */
        public static class ItemJsonBean {

            /**
             * 门店名称
             */
            private String hiItemName;
            /**
             * 详细地址
             */
            private String hiDetailedAddress;
            /**
             * 门店电话
             */
            private String mendianPhone;

            public String getHiItemName() {
                return hiItemName;
            }

            public String getHiDetailedAddress() {
                return hiDetailedAddress;
            }

            public String getMendianPhone() {
                return mendianPhone;
            }
        }

        /**
         * 房间
         */
        public static class HouseJsonBean {

            /**
             * 房号
             */
            private String roomNo;
            /**
             * shi and ting are Strings in this class, where CollectionListInfo uses ints for the
             * same names.
             */
            private String shi;
            private String ting;
            /**
             * 楼层
             */
            private String loucengA;
            /**
             * 月租
             */
            private double zujin;
            /**
             * 面积
             */
            private double mianji;
            /**
             * 朝向
             */
            private String chaoxiang;
            /**
             * 房间状态：10、11、20 可预约，其余已出租
             */
            private int status;

            public String getRoomNo() {
                return roomNo;
            }

            public String getShi() {
                return shi;
            }

            public String getTing() {
                return ting;
            }

            public String getLoucengA() {
                return loucengA;
            }

            /**
             * Returns a double that is 0.0 when the value was absent, so a zero rent and a missing
             * one look the same; getMianji behaves alike.
             */
            public double getZujin() {
                return zujin;
            }

            public double getMianji() {
                return mianji;
            }

            /**
             * A plain String here, whereas ReserveListInfo and RoomDetailBean wrap the same name
             * in a type whose key holds the text.
             */
            public String getChaoxiang() {
                return chaoxiang;
            }

            /**
             * An int, so an absent status reads 0, which is none of 10, 11 or 20.
             */
            public int getStatus() {
                return status;
            }
        }
    }
}
