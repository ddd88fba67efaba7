package com.valmelin.land.tenant.pay.constans;

/**
 * Native modes use non-positive codes. NO_INIT uses 999, which is outside the range of real modes.
 */
public enum PayMode {
    NATIVE_WXPAY(-2),  //原生微信支付
    NATIVE_ALIPAY(-1), //原生支付宝支付
    NATIVE(0), // 原生支付
    YL_ADN_YS(1), // 银联，银盛
    YS(2), //银盛
    YS_ALIPAY(3), //银盛支付宝
    YS_WXPAY(4),  //银盛的微信
    NO_INIT(999); //尚未初始化
    int type;
    PayMode(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
