package com.valmelin.land.tenant.pay.model;

/**
 * 银商支付下单结果
 */
public class OrderInfo {

    /**
     * 商户订单号，用于支付后查询订单状态
     */
    private String merOrderId;
    /**
     * 云闪付交易流水号
     */
    private String tn;
    /**
     * 微信/支付宝调起参数
     */
    private AppPayRequestBean appPayRequest;

    public String getMerOrderId() {
        return merOrderId;
    }

    public void setMerOrderId(String merOrderId) {
        this.merOrderId = merOrderId;
    }

    public String getTn() {
        return tn;
    }

    public void setTn(String tn) {
        this.tn = tn;
    }

    public AppPayRequestBean getAppPayRequest() {
        return appPayRequest;
    }

    public void setAppPayRequest(AppPayRequestBean appPayRequest) {
        this.appPayRequest = appPayRequest;
    }

    /**
     * 微信支付时整个对象转成 JSON 交给支付插件；支付宝只用 qrCode
     */
    public static class AppPayRequestBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        private String sign;
        private String qrCode;

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getQrCode() {
            return qrCode;
        }

        public void setQrCode(String qrCode) {
            this.qrCode = qrCode;
        }
    }
}
