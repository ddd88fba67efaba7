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

    public void setId(String id) {
        this.id = id;
    }

    public String getIsAllowSign() {
        return isAllowSign;
    }

    public void setIsAllowSign(String isAllowSign) {
        this.isAllowSign = isAllowSign;
    }

    public String getMendianphone() {
        return mendianphone;
    }

    public void setMendianphone(String mendianphone) {
        this.mendianphone = mendianphone;
    }

    public String getLoucengA() {
        return loucengA;
    }

    public void setLoucengA(String loucengA) {
        this.loucengA = loucengA;
    }

    public String getFangNo() {
        return fangNo;
    }

    public void setFangNo(String fangNo) {
        this.fangNo = fangNo;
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

    public String getMianji() {
        return mianji;
    }

    public void setMianji(String mianji) {
        this.mianji = mianji;
    }

    public String getZujin() {
        return zujin;
    }

    public void setZujin(String zujin) {
        this.zujin = zujin;
    }

    public String getScenery() {
        return scenery;
    }

    public void setScenery(String scenery) {
        this.scenery = scenery;
    }

    public ChaoxiangBean getChaoxiang() {
        return chaoxiang;
    }

    public void setChaoxiang(ChaoxiangBean chaoxiang) {
        this.chaoxiang = chaoxiang;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public static class ChaoxiangBean {

        private String key;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }
    }

    /**
     * 图片
     */
    public static class PicBean {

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
}
