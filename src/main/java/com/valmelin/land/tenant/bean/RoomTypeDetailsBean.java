/*
 * Groups data for one room type: a nested RoomTypeDetailBean, a list of RoomListBean entries, a
 * BannerInfo picture list and some string fields. Every member is a plain accessor. No list is
 * copied or defaulted, so each list getter returns null until its setter runs.
 */
package com.valmelin.land.tenant.bean;

import java.util.ArrayList;
import java.util.List;

public class RoomTypeDetailsBean {

    private String hiItemName;
    private RoomTypeDetailBean roomTypeDetail;
    private String mendianphone;
    /**
     * Kept as a string; no numeric parsing happens here.
     */
    private String minZuJin;
    /**
     * Declared as ArrayList rather than List, so setHouseList only accepts an ArrayList.
     */
    private ArrayList<RoomListBean> houseList;
    /**
     * The getter returns the same list instance that was set, so changes made through it are
     * visible here.
     */
    private List<BannerInfo> roomTypePic;

    public String getHiItemName() {
        return hiItemName;
    }

    public void setHiItemName(String hiItemName) {
        this.hiItemName = hiItemName;
    }

    public RoomTypeDetailBean getRoomTypeDetail() {
        return roomTypeDetail;
    }

    public void setRoomTypeDetail(RoomTypeDetailBean roomTypeDetail) {
        this.roomTypeDetail = roomTypeDetail;
    }

    public String getMendianphone() {
        return mendianphone;
    }

    public void setMendianphone(String mendianphone) {
        this.mendianphone = mendianphone;
    }

    public String getMinZuJin() {
        return minZuJin;
    }

    public void setMinZuJin(String minZuJin) {
        this.minZuJin = minZuJin;
    }

    public ArrayList<RoomListBean> getHouseList() {
        return houseList;
    }

    public void setHouseList(ArrayList<RoomListBean> houseList) {
        this.houseList = houseList;
    }

    public List<BannerInfo> getRoomTypePic() {
        return roomTypePic;
    }

    public void setRoomTypePic(List<BannerInfo> roomTypePic) {
        this.roomTypePic = roomTypePic;
    }

    /**
     * Static nested holder for the room type's id, name, intro and vrUrl strings. It does not
     * reference any outer instance.
     */
    public static class RoomTypeDetailBean {

        private String id;
        private String roomTypeName;
        private String roomTypeIntro;
        private String vrUrl;

        public String getVrUrl() {
            return vrUrl;
        }

        public void setVrUrl(String vrUrl) {
            this.vrUrl = vrUrl;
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

        public String getRoomTypeIntro() {
            return roomTypeIntro;
        }

        public void setRoomTypeIntro(String roomTypeIntro) {
            this.roomTypeIntro = roomTypeIntro;
        }
    }

}
