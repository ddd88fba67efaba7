/*
 * Models one deposit reservation: ids, renter details, a pay-type int, a deadline String and a
 * nested room tree. HouseJsonBean links to the orientation, the store and the room type through
 * three small nested types, so display code walks getHouseJson() and then one of these, checking
 * each level for null. These nested types are separate classes from the like-named ones in
 * MakeAppointmentListInfo even where the fields match, and chaoxiang differs in shape: here it is
 * an object with a key, there a plain String.
 */
package com.valmelin.land.tenant.bean;

/**
 * 我的预定（交定金的房间）
 */
public class ReserveListInfo {

    /**
     * 预定记录 id，支付定金时作为 houseShouDingId
     */
    private String id;
    /**
     * 房间 id
     */
    private String houseId;
    /**
     * 租客姓名
     */
    private String zukeName;
    /**
     * 租客电话
     */
    private String zukePhone;
    /**
     * 1 已付定金待签约，2 待支付定金
     */
    private int zukePayType;
    /**
     * 最晚签约入住时间
     */
    private String endtime;
    private PicObjBean picObj;
    /**
     * 房间
     */
    private HouseJsonBean houseJson;

    public String getId() {
        return id;
    }

    public String getHouseId() {
        return houseId;
    }

    public String getZukeName() {
        return zukeName;
    }

    public String getZukePhone() {
        return zukePhone;
    }

    /**
     * An absent value reads 0, which matches neither case in the field comment.
     */
    public int getZukePayType() {
        return zukePayType;
    }

    /**
     * A String, so any comparison with the current time needs parsing first.
     */
    public String getEndtime() {
        return endtime;
    }

    public PicObjBean getPicObj() {
        return picObj;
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
     * 房间
     */
    public static class HouseJsonBean {

        /**
         * 房号
         */
        private String roomNo;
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
         * 朝向，key 为显示文字
         */
        private ChaoxiangBean chaoxiang;
        /**
         * 门店
         */
        private ItemJsonBean itemJson;
        /**
         * 房型
         */
        private HouseRoomTypeBean houseRoomType;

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
         * A double here but a String in RoomDetailBean and RoomListBean, so the same rent needs
         * different handling per bean.
         */
        public double getZujin() {
            return zujin;
        }

        public double getMianji() {
            return mianji;
        }

        /**
         * Returns the wrapper; the display text is getKey() on it, and either step may be null.
         */
        public ChaoxiangBean getChaoxiang() {
            return chaoxiang;
        }

        public ItemJsonBean getItemJson() {
            return itemJson;
        }

        public HouseRoomTypeBean getHouseRoomType() {
            return houseRoomType;
        }

        public static class ChaoxiangBean {

            private String key;

            public String getKey() {
                return key;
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
         * Carries only the room-type name; no other room-type data travel in this bean.
         */
        public static class HouseRoomTypeBean {

            private String roomTypeName;

            public String getRoomTypeName() {
                return roomTypeName;
            }
        }
    }
}
