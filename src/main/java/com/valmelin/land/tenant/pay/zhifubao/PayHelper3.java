/*
 * Runs an Alipay payment for an order string and reports the outcome to a PayListener. getInstance
 * lazily creates one shared instance. pay rewrites the order string, calls PayTask.payV2 on an
 * RxJava io-scheduler thread and wraps the returned map in a PayResult. It then switches to the
 * Android main thread and maps resultStatus to onPaySucceed, onPayCancel or onPayFail. h5Pay
 * separately opens H5PayDemoActivity with a fixed url extra.
 */
package com.valmelin.land.tenant.pay.zhifubao;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.valmelin.land.tenant.pay.model.PayResult;
import com.teltanor.tool.utils.log.LogUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * 支付宝 辅助类
 */
public class PayHelper3 {

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static PayHelper3 getInstance() {
        if (PayHelper == null) {
            PayHelper = new PayHelper3();
        }
        return PayHelper;
    }

    private static PayHelper3 PayHelper;

    private PayHelper3() {
        super();
    }

    /**
     * 支付
     *
     * @param activity
     * @param orderStr
     */
    public void pay(final Activity activity, String orderStr, PayListener payListener) {
        // Observable.just captures orderStr on the calling thread. The following observeOn moves
        // the map step onto the io scheduler, because payV2 blocks until the payment flow ends and
        // must not run on the main thread.
        Observable.just(orderStr)
                .observeOn(Schedulers.io())//在异步线程上面执行
                .map(new Function<String, PayResult>() {
                    @Override
                    public PayResult apply(String o) throws Exception {
                        // Turns HTML-escaped ampersands back into plain ones before the SDK parses
                        // the string, e.g. "a=1&amp;b=2" becomes "a=1&b=2".
                        o = o.replace("&amp;", "&");
                        // Every occurrence of the literal marker becomes "&timestamp". If the
                        // marker is absent, the string passes through unchanged.
                        o = o.replace("wanliu20180506", "&timestamp");

                        LogUtil.i("orderInfo==>" + o);
                        // 构造PayTask 对象
                        Map<String, String> result = null;
                        // If PayTask construction or payV2 throws, the stack trace is printed and
                        // result stays null. That null is still wrapped in a PayResult and passed
                        // downstream.
                        try {
                            PayTask alipay = new PayTask(activity);
                            // 调用支付接口，获取支付结果
                            result = alipay.payV2(o, true);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return new PayResult(result);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())//回到主线程进行更新UI等操作
                .subscribe(new Consumer<PayResult>() {
                    @Override
                    public void accept(PayResult payResult) throws Exception {
                        /**
                         * 获取支付结果信息
                         */
                        String resultStatus = payResult.getResultStatus();
                        /**
                         * 判断resultStatus 为“9000”则代表支付成功
                         */
                        if (payResult == null) {
                            if (payListener != null) {
                                payListener.onPayFail();
                            }
                        } else {
                            // Trace: a resultStatus of "9000" calls onPaySucceed with the whole
                            // PayResult, "6001" calls onPayCancel, and any other value, null
                            // included, calls onPayFail. Each callback is skipped when payListener
                            // is null.
                            if (TextUtils.equals(resultStatus, "9000")) {
                                if (payListener != null) {
                                    payListener.onPaySucceed(payResult);
                                }
                            } else {
                                /**
                                 * “6001”代表用户取消支付，其他值判断为支付失败
                                 */
                                if (TextUtils.equals(resultStatus, "6001")) {
                                    if (payListener != null) {
                                        payListener.onPayCancel();
                                    }
                                } else {
                                    if (payListener != null) {
                                        payListener.onPayFail();
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Starts H5PayDemoActivity from the given activity with one string extra under the key "url".
     * It does not use pay or any listener.
     */
    public void h5Pay(Activity activity) {
        Intent intent = new Intent(activity, H5PayDemoActivity.class);
        Bundle extras = new Bundle();
        extras.putString("url", "http://m.taobao.com");
        intent.putExtras(extras);
        activity.startActivity(intent);
    }

    /**
     * pay invokes these callbacks from the main thread, at most one per payment.
     */
    public interface PayListener {
        /**
         * 支付成功
         */
        void onPaySucceed(PayResult payResult);

        /**
         * 支付失败
         */
        void onPayFail();

        /**
         * 取消支付
         */
        void onPayCancel();
    }
}
