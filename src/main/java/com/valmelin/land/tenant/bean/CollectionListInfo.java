/*
 * Models one favourites entry by reusing every StoresInfo field and adding room-type fields, so
 * one type serves both store entries and room-type entries; whichever side is not filled stays
 * null or 0.
 */
package com.valmelin.land.tenant.bean;

/**
 * 收藏列表一项：收藏门店时用门店字段（与首页门店相同），收藏房型时用房型字段
 */
public class CollectionListInfo extends StoresInfo {

    /**
     * 房型名称
     */
    private String roomTypeName;
    /**
     * 房型最低月租
     */
    private String minzujin;
    /**
     * shi and ting are ints here, unlike the String versions in other room beans, so an absent
     * value reads 0.
     */
    private int shi;
    private int ting;
    private String mianji;
    /**
     * 房型图片
     */
    private PicBean pics;

    public String getRoomTypeName() {
        return roomTypeName;
    }

    public String getMinzujin() {
        return minzujin;
    }

    public int getShi() {
        return shi;
    }

    public int getTing() {
        return ting;
    }

    public String getMianji() {
        return mianji;
    }

    public PicBean getPics() {
        return pics;
    }
}
