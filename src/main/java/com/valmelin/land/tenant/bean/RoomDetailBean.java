/*
 * Holds one room's details as Strings plus a ChaoxiangBean wrapper; numbers such as mianji and
 * zujin arrive as text, and nothing in the class parses or checks them.
 */
package com.valmelin.land.tenant.bean;

/**
 * 房间详情
 */
public class RoomDetailBean {

    /**
     * 房间 id
     */
    private String id;
    /**
     * 为空表示可以签约，否则是不能签约的提示文字
     */
    private String isAllowSign;
    /**
     * 门店电话
     */
    private String mendianphone;
    /**
     * 楼层
     */
    private String loucengA;
    /**
     * 房号
     */
    private String fangNo;
    private String shi;
    private String ting;
    /**
     * 面积
     */
    private String mianji;
    /**
     * 月租
     */
    private String zujin;
    /**
     * 景观
     */
    private String scenery;
    /**
     * 朝向，key 为显示文字
     */
    private ChaoxiangBean chaoxiang;
    /**
     * 房间图片地址
     */
    private String pic;

    public String getId() {
        return id;
    }

    /**
     * Because the rule is emptiness rather than a flag, an absent value also reads as allowed.
     */
    public String getIsAllowSign() {
        return isAllowSign;
    }

    public String getMendianphone() {
        return mendianphone;
    }

    public String getLoucengA() {
        return loucengA;
    }

    public String getFangNo() {
        return fangNo;
    }

    public String getShi() {
        return shi;
    }

    public String getTing() {
        return ting;
    }

    public String getMianji() {
        return mianji;
    }

    public String getZujin() {
        return zujin;
    }

    public String getScenery() {
        return scenery;
    }

    /**
     * Returns null when no orientation object exists; the text is getKey() on the result.
     */
    public ChaoxiangBean getChaoxiang() {
        return chaoxiang;
    }

    public String getPic() {
        return pic;
    }

    /**
     * A separate class from RoomListBean.ChaoxiangBean and not Parcelable, so it cannot be written
     * to a Parcel as is.
     */
    public static class ChaoxiangBean {

        private String key;

        public String getKey() {
            return key;
        }
    }
}
