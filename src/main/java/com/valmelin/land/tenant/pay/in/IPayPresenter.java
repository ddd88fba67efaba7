/*
 * Declares a presenter contract in which every call takes a PayInfo. It covers requests for order
 * strings, dispatch methods that route a PayInfo, and start-up methods that also take an OrderInfo
 * or a CommonResult.ListBean.
 */
package com.valmelin.land.tenant.pay.in;

import com.valmelin.land.tenant.pay.model.CommonResult;
import com.valmelin.land.tenant.pay.model.OrderInfo;
import com.valmelin.land.tenant.pay.model.PayInfo;

public interface IPayPresenter {

    void getContractOrderStr(PayInfo payInfo);

    void getNativeOrderStr(PayInfo payInfo);

    void getNativeBillOrderStr(PayInfo payInfo);

    void getNoNativeOrderStr(PayInfo payInfo);

    void getNoNativeBillOrderStr(PayInfo payInfo);

    void dispatchPay(PayInfo payInfo);

    void startUpNoNativePay(PayInfo payInfo, OrderInfo model);

    void startUpNativePay(PayInfo payInfo, CommonResult.ListBean model);

    void dispatchYuDingOrderStr(PayInfo payInfo);

    void dispatchBillOrderStr(PayInfo payInfo);
}
