package com.valmelin.land.tenant.bean;

/**
 * 首页门店（热门门店列表一项）
 */
public class StoresInfo {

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
    /**
     * 优惠，typeName 为空表示没有优惠
     */
    private DiscountBean discount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public HiCityBean getHiCity() {
        return hiCity;
    }

    public void setHiCity(HiCityBean hiCity) {
        this.hiCity = hiCity;
    }

    public PicBean getPic() {
        return pic;
    }

    public void setPic(PicBean pic) {
        this.pic = pic;
    }

    public DiscountBean getDiscount() {
        return discount;
    }

    public void setDiscount(DiscountBean discount) {
        this.discount = discount;
    }

    /**
     * 门店所在城市
     */
    public static class HiCityBean {

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public void setBig(String big) {
            this.big = big;
        }
    }
}
