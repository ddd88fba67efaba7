/*
 * Host callback run before payment starts; rightClose does nothing by default, so overriding it is
 * optional.
 */
package com.valmelin.land.tenant.pay.in;

import com.valmelin.land.tenant.pay.model.OrderInfo;
import com.valmelin.land.tenant.pay.model.PayInfo;

public interface PayDialogListener {
    void beforeStartupPayment(PayInfo payInfo, OrderInfo orderInfo);

    default void rightClose() {

    }
}
