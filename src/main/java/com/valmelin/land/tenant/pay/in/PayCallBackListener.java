package com.valmelin.land.tenant.pay.in;

import com.valmelin.land.tenant.pay.constans.PayType;

public interface PayCallBackListener {
    /**
     * Receives the selected PayType along with an int row index.
     */
    void onPayCallBack(PayType payType, int row);
}
