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

    public void setSeeTime(String seeTime) {
        this.seeTime = seeTime;
    }

    public RoomTypeJsonBean getRoomTypeJson() {
        return roomTypeJson;
    }

    public void setRoomTypeJson(RoomTypeJsonBean roomTypeJson) {
        this.roomTypeJson = roomTypeJson;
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

        public void setId(String id) {
            this.id = id;
        }

        public String getRoomTypeName() {
            return roomTypeName;
        }

        public void setRoomTypeName(String roomTypeName) {
            this.roomTypeName = roomTypeName;
        }

        public PicObjBean getPicObj() {
            return picObj;
        }

        public void setPicObj(PicObjBean picObj) {
            this.picObj = picObj;
        }

        public ItemJsonBean getItemJson() {
            return itemJson;
        }

        public void setItemJson(ItemJsonBean itemJson) {
            this.itemJson = itemJson;
        }

        public HouseJsonBean getHouseJson() {
            return houseJson;
        }

        public void setHouseJson(HouseJsonBean houseJson) {
            this.houseJson = houseJson;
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

            public void setBig(String big) {
                this.big = big;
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

            public void setHiItemName(String hiItemName) {
                this.hiItemName = hiItemName;
            }

            public String getHiDetailedAddress() {
                return hiDetailedAddress;
            }

            public void setHiDetailedAddress(String hiDetailedAddress) {
                this.hiDetailedAddress = hiDetailedAddress;
            }

            public String getMendianPhone() {
                return mendianPhone;
            }

            public void setMendianPhone(String mendianPhone) {
                this.mendianPhone = mendianPhone;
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

            public void setRoomNo(String roomNo) {
                this.roomNo = roomNo;
            }

            public String getShi() {
                return shi;
            }

            public void setShi(String shi) {
                this.shi = shi;
            }

            public String getTing() {
                return ting;
            }

            public void setTing(String ting) {
                this.ting = ting;
            }

            public String getLoucengA() {
                return loucengA;
            }

            public void setLoucengA(String loucengA) {
                this.loucengA = loucengA;
            }

            public double getZujin() {
                return zujin;
            }

            public void setZujin(double zujin) {
                this.zujin = zujin;
            }

            public double getMianji() {
                return mianji;
            }

            public void setMianji(double mianji) {
                this.mianji = mianji;
            }

            public String getChaoxiang() {
                return chaoxiang;
            }

            public void setChaoxiang(String chaoxiang) {
                this.chaoxiang = chaoxiang;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
