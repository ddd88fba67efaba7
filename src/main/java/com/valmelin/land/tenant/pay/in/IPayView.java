/*
 * A view contract that extends INetView and lets the payment flow set up, reset or close its
 * screen, and start payment with an order.
 */
package com.valmelin.land.tenant.pay.in;

import com.valmelin.land.tenant.pay.model.OrderInfo;
import com.valmelin.land.tenant.pay.model.PayInfo;
import com.teltanor.network.inf.INetView;

public interface IPayView extends INetView {

    void closeView();

    void startUpPay(PayInfo payInfo, OrderInfo orderInfo);

    void setupView();

    void resetView();
}
