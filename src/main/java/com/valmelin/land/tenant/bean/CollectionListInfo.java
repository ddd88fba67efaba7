package com.valmelin.land.tenant.bean;

/**
 * 收藏列表一项：收藏门店时用门店字段，收藏房型时用房型字段
 */
public class CollectionListInfo {

    /**
     * 门店或房型 id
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
     * 门店最低月租
     */
    private String minPrice;
    private HiCityBean hiCity;
    /**
     * 门店图片
     */
    private PicBean pic;
    private DiscountBean discount;
    /**
     * 房型名称
     */
    private String roomTypeName;
    /**
     * 房型最低月租
     */
    private String minzujin;
    private int shi;
    private int ting;
    private String mianji;
    /**
     * 房型图片
     */
    private PicBean pics;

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
