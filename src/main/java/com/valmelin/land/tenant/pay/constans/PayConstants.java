/*
 * Shared payment constants: the result tag, integer result codes 0 to 3, the WeChat app id, and
 * the current PayMode.
 */
package com.valmelin.land.tenant.pay.constans;

/**
 * 支付相关常量
 */

public class PayConstants {


    public static final String PAY_RESULT_TAG = "pay_result_tag";

    public static final int PAY_SUCCESS = 0;
    public static final int PAY_CANCEL = 1;
    public static final int PAY_FAIL = 2;
    public static final int PAY_FAIL_NO_INSTALL = 3;


    //微支付平台id
    public static String WX_APP_ID = "YOUR_WX_APP_ID";

    // 当前所采用的支付方式
    public static PayMode PAY_MODE = PayMode.YL_ADN_YS;
}
