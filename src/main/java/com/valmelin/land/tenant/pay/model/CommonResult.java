/*
 * Wraps the native payment order response in a single ListBean. The WeChat fields and the Alipay
 * signed string sit side by side, and a caller reads whichever its pay channel needs.
 */
package com.valmelin.land.tenant.pay.model;

/**
 * 原生支付下单结果：list 里是微信支付参数或支付宝签名串
 */
public class CommonResult {

    private ListBean list;

    /**
     * 字段名与服务端返回一致，直接按字段读取
     */
    public static class ListBean {
        public String appid;
        public String mch_id;
        public String nonce_str;
        public String prepay_id;
        public String sign;
        public String timestamp;
        /**
         * 支付宝签名订单串
         */
        public String zhifubao_sign;
    }
}
