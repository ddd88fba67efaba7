/*
 * Static helpers that hand an already prepared pay-data string to a payment SDK. Two of them build
 * a UnifyPayRequest with a fixed channel code and send it through UnifyPayPlugin. The third passes
 * the string to UPPayAssistEx.startPay. None returns a result.
 */
package com.valmelin.land.tenant.pay.util;

import android.content.Context;
import android.util.Log;

import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.teltanor.toast.toast.ToastManager;
import com.teltanor.tool.utils.convert.EmptyUtils;
import com.unionpay.UPPayAssistEx;

public class PayUtils {
    /**
     * 微信支付
     *
     * @param mContext
     * @param payData
     */
    public static void payWX(Context mContext, String payData) {
        // Any exception from building or sending the request is printed and swallowed, so the
        // caller gets no signal that the request failed.
        try {
            UnifyPayRequest msg = new UnifyPayRequest();
            msg.payChannel = "01";
            msg.payData = payData;
            UnifyPayPlugin.getInstance(mContext).sendPayRequest(msg);


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 支付宝支付
     *
     * @param mContext
     * @param payData
     */
    public static void payAliPay(Context mContext, String payData) {
        //参数：Context,字符串，@payData 支付时穿的params参数
        UnifyPayRequest msg = new UnifyPayRequest();
        msg.payChannel = "02";
        msg.payData = payData;
        // Unlike payWX, there is no try block here, so an exception from the plugin reaches the
        // caller.
        UnifyPayPlugin.getInstance(mContext).sendPayRequest(msg);
    }

    /**
     * 银联支付
     *
     * @param mContext
     * @param payData
     */
    public static void payCloudQuickPay(Context mContext, String payData) {
        // An empty payData never reaches the SDK; the user sees an error toast instead.
        if (EmptyUtils.isNotEmpty(payData)) {
            try {

                UPPayAssistEx.startPay(mContext, null, null, payData, "00");

                Log.d("test", "云闪付支付 tn = " + payData);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ToastManager.error("未知错误");
        }
    }
}
