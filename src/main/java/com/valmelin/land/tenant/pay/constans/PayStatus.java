package com.valmelin.land.tenant.pay.constans;

/**
 * 支付状态码
 */

public interface PayStatus {
    // 若返回码为 9000，则代表支付成功；若返回码为 6001，则代表用户取消支付。
    String PAY_SUCESS_STATUS_CODE = "9000";
    /**
     * Status codes are strings, so compare them with equals against the returned status.
     */
    String PAY_CANCEL = "6001"; //取消
}
