package com.valmelin.land.tenant.pay.in;

import com.valmelin.land.tenant.pay.constans.PayType;

public interface PayCallBackListener {
    /**
     * Receives the selected PayType along with an int result code.
     */
    void onPayCallBack(PayType payType, int resultCode);
}
