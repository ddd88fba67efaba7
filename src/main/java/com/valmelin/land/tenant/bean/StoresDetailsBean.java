/*
 * Nests the data for one store view: a HouseItemDetailBean, a HouseDetailBean, a list of
 * RoomTypeListBean entries, a BannerInfo picture list, a teJiaCount int and a minZuJin string.
 * Each nested type is a static class holding only fields and accessors, so it can be built on its
 * own without an outer StoresDetailsBean. Nothing is computed, validated or defaulted: object and
 * list fields stay null until set, and numeric fields start at zero. Only PicsBean implements
 * Serializable; the outer class and the other nested types do not.
 */
package com.valmelin.land.tenant.bean;

import java.io.Serializable;
import java.util.List;

public class StoresDetailsBean {


    /**
     * Primitive int, so a missing count reads as 0.
     */
    private int teJiaCount;
    private HouseItemDetailBean houseItemDetail;
    private HouseDetailBean houseDetail;

    /**
     * Held as text here, while HouseDetailBean.zujin is a double; no code in this class links the
     * two.
     */
    private String minZuJin;
    /**
     * The list getters return the stored reference directly, so a caller that modifies the
     * returned list changes this object's state.
     */
    private List<RoomTypeListBean> roomTypeList;

    private List<BannerInfo> pic;

    public int getTeJiaCount() {
        return teJiaCount;
    }

    public void setTeJiaCount(int teJiaCount) {
        this.teJiaCount = teJiaCount;
    }

    public HouseItemDetailBean getHouseItemDetail() {
        return houseItemDetail;
    }

    public void setHouseItemDetail(HouseItemDetailBean houseItemDetail) {
        this.houseItemDetail = houseItemDetail;
    }

    public HouseDetailBean getHouseDetail() {
        return houseDetail;
    }

    public void setHouseDetail(HouseDetailBean houseDetail) {
        this.houseDetail = houseDetail;
    }

    public String getMinZuJin() {
        return minZuJin;
    }

    public void setMinZuJin(String minZuJin) {
        this.minZuJin = minZuJin;
    }

    public List<RoomTypeListBean> getRoomTypeList() {
        return roomTypeList;
    }

    public void setRoomTypeList(List<RoomTypeListBean> roomTypeList) {
        this.roomTypeList = roomTypeList;
    }

    public List<BannerInfo> getPic() {
        return pic;
    }

    public void setPic(List<BannerInfo> pic) {
        this.pic = pic;
    }

    /**
     * Static nested holder for store-level details: descriptive strings, a coordinate pair, a
     * DiscountBean, and link and VR strings.
     */
    public static class HouseItemDetailBean {


        private String id;
        private String mendianPhone;
        private String hiItemDesc;
        /**
         * lat and lng are primitive doubles that default to 0.0. An unset pair therefore reads as
         * 0.0, 0.0 and cannot be told apart from a real zero coordinate.
         */
        private double lat;
        private double lng;
        /**
         * Stays null if never set; getDiscount returns it without any fallback.
         */
        private DiscountBean discount;
        private String xuanchuanText;
        private String hiItemName;
        private String hiZhoubianDesc;
        private String hiTraffic;
        private String hiDetailedAddress;
        /**
         * The link and vrUrl strings are stored as given, without format checks.
         */
        private String mendianLink;

        private String vrUrl;

        public String getVrUrl() {
            return vrUrl;
        }

        public void setVrUrl(String vrUrl) {
            this.vrUrl = vrUrl;
        }

        public String getHiItemName() {
            return hiItemName;
        }

        public void setHiItemName(String hiItemName) {
            this.hiItemName = hiItemName;
        }

        public String getHiZhoubianDesc() {
            return hiZhoubianDesc;
        }

        public void setHiZhoubianDesc(String hiZhoubianDesc) {
            this.hiZhoubianDesc = hiZhoubianDesc;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public String getXuanchuanText() {
            return xuanchuanText;
        }

        public void setXuanchuanText(String xuanchuanText) {
            this.xuanchuanText = xuanchuanText;
        }

        public DiscountBean getDiscount() {
            return discount;
        }

        public void setDiscount(DiscountBean discount) {
            this.discount = discount;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMendianPhone() {
            return mendianPhone;
        }

        public void setMendianPhone(String mendianPhone) {
            this.mendianPhone = mendianPhone;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public String getHiItemDesc() {
            return hiItemDesc;
        }

        public void setHiItemDesc(String hiItemDesc) {
            this.hiItemDesc = hiItemDesc;
        }

        public String getHiTraffic() {
            return hiTraffic;
        }

        public void setHiTraffic(String hiTraffic) {
            this.hiTraffic = hiTraffic;
        }

        public String getHiDetailedAddress() {
            return hiDetailedAddress;
        }

        public void setHiDetailedAddress(String hiDetailedAddress) {
            this.hiDetailedAddress = hiDetailedAddress;
        }

        public String getMendianLink() {
            return mendianLink;
        }

        public void setMendianLink(String mendianLink) {
            this.mendianLink = mendianLink;
        }

        /**
         * All four values, including ratio and amountReduced, are strings, so this class does no
         * arithmetic or rounding on them.
         */
        public static class DiscountBean {

            private String typeName;
            private String ratio;
            private String amountReduced;
            private String activeName;

            public String getActiveName() {
                return activeName;
            }

            public void setActiveName(String activeName) {
                this.activeName = activeName;
            }

            public String getAmountReduced() {
                return amountReduced;
            }

            public void setAmountReduced(String amountReduced) {
                this.amountReduced = amountReduced;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public String getRatio() {
                return ratio;
            }

            public void setRatio(String ratio) {
                this.ratio = ratio;
            }
        }
    }

    /**
     * Static nested holder for one house: identifiers as strings, counts as ints, measures as
     * doubles, plus three nested beans.
     */
    public static class HouseDetailBean {


        private String id;
        /**
         * shi, ting and loucengA are ints that read 0 when unset.
         */
        private int shi;
        /**
         * zujin, mianji and teJiaPrice are binary doubles, so a value such as 0.1 is held only
         * approximately. An unset value reads as 0.0.
         */
        private double zujin;
        /**
         * fangNo and louNo are strings, so leading zeros and non-digit characters are preserved as
         * given.
         */
        private String fangNo;
        private String louNo;
        private double mianji;
        private double teJiaPrice;
        /**
         * chaoxiang, huxing and houseRoomType are nested objects that stay null until set, so
         * their getters can return null.
         */
        private ChaoxiangBean chaoxiang;
        private HuxingBean huxing;
        private HouseRoomTypeBean houseRoomType;
        private int ting;
        private int loucengA;
        private String scenery;

        public String getLouNo() {
            return louNo;
        }

        public void setLouNo(String louNo) {
            this.louNo = louNo;
        }

        public ChaoxiangBean getChaoxiang() {
            return chaoxiang;
        }

        public void setChaoxiang(ChaoxiangBean chaoxiang) {
            this.chaoxiang = chaoxiang;
        }

        public int getShi() {
            return shi;
        }

        public void setShi(int shi) {
            this.shi = shi;
        }

        public HuxingBean getHuxing() {
            return huxing;
        }

        public void setHuxing(HuxingBean huxing) {
            this.huxing = huxing;
        }

        public double getTeJiaPrice() {
            return teJiaPrice;
        }

        public void setTeJiaPrice(double teJiaPrice) {
            this.teJiaPrice = teJiaPrice;
        }

        public int getLoucengA() {
            return loucengA;
        }

        public void setLoucengA(int loucengA) {
            this.loucengA = loucengA;
        }

        public int getTing() {
            return ting;
        }

        public void setTing(int ting) {
            this.ting = ting;
        }

        public double getZujin() {
            return zujin;
        }

        public void setZujin(double zujin) {
            this.zujin = zujin;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getScenery() {
            return scenery;
        }

        public void setScenery(String scenery) {
            this.scenery = scenery;
        }

        public String getFangNo() {
            return fangNo;
        }

        public void setFangNo(String fangNo) {
            this.fangNo = fangNo;
        }

        public double getMianji() {
            return mianji;
        }

        public void setMianji(double mianji) {
            this.mianji = mianji;
        }

        public HouseRoomTypeBean getHouseRoomType() {
            return houseRoomType;
        }

        public void setHouseRoomType(HouseRoomTypeBean houseRoomType) {
            this.houseRoomType = houseRoomType;
        }

        /**
         * Holds a room type's id and name, an int roomTypeUseType, and two cycle date strings.
         */
        public static class HouseRoomTypeBean {

            private String id;
            private String roomTypeName;
            /**
             * Reads 0 when never set.
             */
            private int roomTypeUseType;

            /**
             * Both cycle dates are plain strings. Nothing here parses them or checks that the
             * start comes before the end.
             */
            private String cycleStartDate;
            private String cycleEndDate;

            public String getCycleStartDate() {
                return cycleStartDate;
            }

            public void setCycleStartDate(String cycleStartDate) {
                this.cycleStartDate = cycleStartDate;
            }

            public String getRoomTypeName() {
                return roomTypeName;
            }

            public void setRoomTypeName(String roomTypeName) {
                this.roomTypeName = roomTypeName;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getRoomTypeUseType() {
                return roomTypeUseType;
            }

            public void setRoomTypeUseType(int roomTypeUseType) {
                this.roomTypeUseType = roomTypeUseType;
            }

            public String getCycleEndDate() {
                return cycleEndDate;
            }

            public void setCycleEndDate(String cycleEndDate) {
                this.cycleEndDate = cycleEndDate;
            }
        }

        /**
         * HuxingBean and ChaoxiangBean declare the same five string fields but are separate types,
         * so one cannot be passed where the other is expected.
         */
        public static class HuxingBean {

            private String id;
            private String type;
            private String value;
            private String key;
            private String mark;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public String getMark() {
                return mark;
            }

            public void setMark(String mark) {
                this.mark = mark;
            }
        }

        /**
         * Same field set as HuxingBean, but a distinct type used for the chaoxiang field.
         */
        public static class ChaoxiangBean {

            private String id;
            private String type;
            private String value;
            private String key;
            private String mark;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public String getMark() {
                return mark;
            }

            public void setMark(String mark) {
                this.mark = mark;
            }
        }
    }

    /**
     * Static nested summary of one room type in the list: shi and ting counts, name strings, a
     * nested ZhuangXiuBean and PicsBean, and mianji.
     */
    public static class RoomTypeListBean {

        /**
         * Spelled minzujin with a lower-case j, unlike minZuJin in the outer class; each accessor
         * follows its own field's spelling.
         */
        private String minzujin;
        private int shi;
        private ZhuangXiuBean zhuangXiu;
        private String houseItemName;
        private String roomTypeName;
        private int ting;
        private String id;
        private PicsBean pics;
        /**
         * A double that reads 0.0 when unset.
         */
        private double mianji;

        public String getMinzujin() {
            return minzujin;
        }

        public void setMinzujin(String minzujin) {
            this.minzujin = minzujin;
        }

        public int getShi() {
            return shi;
        }

        public void setShi(int shi) {
            this.shi = shi;
        }

        public ZhuangXiuBean getZhuangXiu() {
            return zhuangXiu;
        }

        public void setZhuangXiu(ZhuangXiuBean zhuangXiu) {
            this.zhuangXiu = zhuangXiu;
        }

        public String getHouseItemName() {
            return houseItemName;
        }

        public void setHouseItemName(String houseItemName) {
            this.houseItemName = houseItemName;
        }

        public String getRoomTypeName() {
            return roomTypeName;
        }

        public void setRoomTypeName(String roomTypeName) {
            this.roomTypeName = roomTypeName;
        }

        public int getTing() {
            return ting;
        }

        public void setTing(int ting) {
            this.ting = ting;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public PicsBean getPics() {
            return pics;
        }

        public void setPics(PicsBean pics) {
            this.pics = pics;
        }

        public double getMianji() {
            return mianji;
        }

        public void setMianji(double mianji) {
            this.mianji = mianji;
        }

        /**
         * Declares no fields or methods, so an instance carries no data.
         */
        public static class ZhuangXiuBean {
        }

        /**
         * The only Serializable type in this file, and all its fields are strings. No
         * serialVersionUID is declared, so the JVM derives one from the class shape; adding or
         * removing a field stops earlier serialized instances from loading.
         */
        public static class PicsBean implements Serializable {

            /**
             * big, small and middle are independent strings; none is derived from another.
             */
            private String big;
            private String small;
            private String middle;
            private String id;
            /**
             * Held as a string, so comparing two values as text orders "10" before "9".
             */
            private String indexNumber;

            public String getBig() {
                return big;
            }

            public void setBig(String big) {
                this.big = big;
            }

            public String getSmall() {
                return small;
            }

            public void setSmall(String small) {
                this.small = small;
            }

            public String getMiddle() {
                return middle;
            }

            public void setMiddle(String middle) {
                this.middle = middle;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getIndexNumber() {
                return indexNumber;
            }

            public void setIndexNumber(String indexNumber) {
                this.indexNumber = indexNumber;
            }
        }
    }
}
