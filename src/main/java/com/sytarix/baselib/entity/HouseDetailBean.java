/*
 * A serializable house-detail response. The top level holds coordinates, a description, picture
 * and room lists and a favourite flag, and a nested content object holds the listing's display
 * strings and feature tags. Each nested type declared here also implements Serializable, so the
 * whole object can be put into an Intent or Bundle as one value. That works only if the
 * PicListBean and ItemTypeBean elements and the list implementations are serializable too.
 */
package com.sytarix.baselib.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 房源详情数据解析实体
 */
public class HouseDetailBean implements Serializable {
    /**
     * 是否收藏
     */
    private String isHouseCollection;

    /**
     * The accessors are named getHouseDetailContent and setHouseDetailContent, so tools that bind
     * through bean properties see houseDetailContent, while tools that read fields directly see
     * houseDetail. Rename either side only with the other in mind.
     */
    private HouseDetailContentBean houseDetail;
    /**
     * Both coordinates are primitive doubles, so when unset they stay 0.0 rather than null, and a
     * 0.0/0.0 pair cannot be told apart from a real point there.
     */
    private double lng;
    private double lat;
    private String desc;//房源描述
    /**
     * Elements have no declared type, so callers must inspect or cast each one. The capitalized
     * field name differs from the property name parentHousePeiZhiList derived from its getter.
     */
    private List<?> ParentHousePeiZhiList;
    private List<PicListBean> picList;
    private List<HezuArrBean> hezuArr;
    /**
     * Untyped like ParentHousePeiZhiList; the two lists are independent fields with their own
     * accessors.
     */
    private List<?> housePeiZhiList;

    public String getIsHouseCollection() {
        return isHouseCollection;
    }

    public void setIsHouseCollection(String isHouseCollection) {
        this.isHouseCollection = isHouseCollection;
    }

    public HouseDetailContentBean getHouseDetailContent() {
        return houseDetail;
    }

    public void setHouseDetailContent(HouseDetailContentBean houseDetail) {
        this.houseDetail = houseDetail;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<?> getParentHousePeiZhiList() {
        return ParentHousePeiZhiList;
    }

    public void setParentHousePeiZhiList(List<?> ParentHousePeiZhiList) {
        this.ParentHousePeiZhiList = ParentHousePeiZhiList;
    }


    public List<PicListBean> getPicList() {
        return picList;
    }

    public void setPicList(List<PicListBean> picList) {
        this.picList = picList;
    }

    public List<HezuArrBean> getHezuArr() {
        return hezuArr;
    }

    public void setHezuArr(List<HezuArrBean> hezuArr) {
        this.hezuArr = hezuArr;
    }

    public List<?> getHousePeiZhiList() {
        return housePeiZhiList;
    }

    public void setHousePeiZhiList(List<?> housePeiZhiList) {
        this.housePeiZhiList = housePeiZhiList;
    }

    /**
     * Display values are kept exactly as received, units included: the sample shows mainji as
     * "55.0㎡" and zujin as "3100/月", so arithmetic needs the number stripped out first. Neither
     * this class nor the outer one declares a serialVersionUID, so Java derives one from each
     * class's shape, and adding or removing a field makes earlier serialized copies fail to load.
     */
    public static class HouseDetailContentBean implements Serializable {
        /**
         * houseId : 298016911
         * name : 三环B座-022
         * fangxing : 复式
         * mainji : 55.0㎡
         * zujin : 3100/月
         * discountPrice : null
         * shi : 1室1厅1卫
         * chaoxiang : 北
         * floor : 10/8
         * tese : [{"name":"地铁","id":"1"},{"name":"新装修","id":"1"},{"name":"精装修","id":"1"}]
         * isShared : null
         * isSharedFlag : 0
         */
        private String houseId;
        private String name;
        private String fangxing;
        private String mainji;
        private String zujin;//租金
        private String discountPrice;
        private String location;//房屋地址
        private String shi;//室
        private String chaoxiang;//朝向
        private String floor;//楼层
        /**
         * isShared and isSharedFlag are separate fields with the same documented meaning. The
         * sample has isShared null while isSharedFlag is 0, so one can be filled without the
         * other.
         */
        private String isShared;//是否合租：0；是，1；否
        private String isSharedFlag;//是否合租：0；是，1；否
        /**
         * Each element is an ItemTypeBean. All three sample entries carry id "1" under different
         * names, so id alone does not identify a tag.
         */
        private List<ItemTypeBean> tese;//特色

        public String getIsSharedFlag() {
            return isSharedFlag;
        }

        public void setIsSharedFlag(String isSharedFlag) {
            this.isSharedFlag = isSharedFlag;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(String discountPrice) {
            this.discountPrice = discountPrice;
        }

        public String getMainji() {
            return mainji;
        }

        public void setMainji(String mainji) {
            this.mainji = mainji;
        }


        public String getFangxing() {
            return fangxing;
        }

        public void setFangxing(String fangxing) {
            this.fangxing = fangxing;
        }

        public String getHouseId() {
            return houseId;
        }

        public void setHouseId(String houseId) {
            this.houseId = houseId;
        }

        public String getShi() {
            return shi;
        }

        public void setShi(String shi) {
            this.shi = shi;
        }

        public String getChaoxiang() {
            return chaoxiang;
        }

        public void setChaoxiang(String chaoxiang) {
            this.chaoxiang = chaoxiang;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getZujin() {
            return zujin;
        }

        public void setZujin(String zujin) {
            this.zujin = zujin;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getFloor() {
            return floor;
        }

        public void setFloor(String floor) {
            this.floor = floor;
        }

        public String getIsShared() {
            return isShared;
        }

        public void setIsShared(String isShared) {
            this.isShared = isShared;
        }

        public List<ItemTypeBean> getTese() {
            return tese;
        }

        public void setTese(List<ItemTypeBean> tese) {
            this.tese = tese;
        }
    }

    /**
     * Every field is a string, including isCurrentRoom and isCheckIn, so checks compare text
     * values rather than booleans.
     */
    public static class HezuArrBean implements Serializable {
        private String id;
        private String gender;
        private String isCurrentRoom;
        private String isCheckIn;
        /**
         * mianji and mainji are two separate fields with their own accessors. Setting one leaves
         * the other unchanged, so a reader must pick the one the data actually fills.
         */
        private String mianji;
        private String mainji;
        private String fangjianName;

        public String getMainji() {
            return mainji;
        }

        public void setMainji(String mainji) {
            this.mainji = mainji;
        }

        public String getMianji() {
            return mianji;
        }

        public void setMianji(String mianji) {
            this.mianji = mianji;
        }

        public String getFangjianName() {
            return fangjianName;
        }

        public void setFangjianName(String fangjianName) {
            this.fangjianName = fangjianName;
        }

        public String getIsCheckIn() {
            return isCheckIn;
        }

        public void setIsCheckIn(String isCheckIn) {
            this.isCheckIn = isCheckIn;
        }


        public String getIsCurrentRoom() {
            return isCurrentRoom;
        }

        public void setIsCurrentRoom(String isCurrentRoom) {
            this.isCurrentRoom = isCurrentRoom;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
