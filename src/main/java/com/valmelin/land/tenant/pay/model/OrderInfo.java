/*
 * Exposes three read-only results, one for each kind of pay call. With no setters or constructor,
 * the fields can be set only by reflective filling such as JSON parsing. AppPayRequestBean gives
 * direct access to qrCode alone.
 */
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

    public String getTn() {
        return tn;
    }

    public AppPayRequestBean getAppPayRequest() {
        return appPayRequest;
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

        public String getQrCode() {
            return qrCode;
        }
    }
}
