/*
 * Starts payments through the Alipay, WeChat, UnionPay and unified-pay SDKs, and routes their
 * results back to the screens that are waiting. The static PayConstants.PAY_MODE is shared state:
 * setPayType or switchPayMode writes it, and the isContains and getDefPayType checks read it to
 * decide which channels to offer. Native Alipay results go out on EventBus under PAY_RESULT_TAG.
 * UnionPay results and order-status queries go through the fan-out listener to every bound
 * PayCallBackListener. A missing WeChat app is reported both ways.
 */
package com.valmelin.land.tenant.pay.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.valmelin.land.tenant.bean.QueryOrderResult;
import com.valmelin.land.tenant.pay.constans.PayConstants;
import com.valmelin.land.tenant.pay.constans.PayMode;
import com.valmelin.land.tenant.pay.constans.PayStatus;
import com.valmelin.land.tenant.pay.constans.PayType;
import com.valmelin.land.tenant.pay.in.PayCallBackListener;
import com.valmelin.land.tenant.pay.model.BusPayResult;
import com.valmelin.land.tenant.pay.model.CommonResult;
import com.valmelin.land.tenant.pay.model.OrderInfo;
import com.valmelin.land.tenant.pay.model.PayInfo;
import com.valmelin.land.tenant.pay.model.PayResult;
import com.valmelin.land.tenant.utils.NetworkUtils;
import com.google.gson.Gson;
import com.teltanor.network.exception.JesException;
import com.teltanor.network.inf.INetView;
import com.teltanor.network.net.HttpResultFunc;
import com.teltanor.network.net.JesSubscribe;
import com.teltanor.toast.toast.ToastManager;
import com.teltanor.tool.utils.convert.EmptyUtils;
import com.teltanor.tool.utils.log.LogUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;

import rx.Subscription;

import static com.valmelin.land.tenant.pay.constans.PayConstants.PAY_MODE;
import static com.valmelin.land.tenant.pay.constans.PayMode.NATIVE;
import static com.valmelin.land.tenant.pay.constans.PayMode.NATIVE_ALIPAY;
import static com.valmelin.land.tenant.pay.constans.PayMode.NATIVE_WXPAY;
import static com.valmelin.land.tenant.pay.constans.PayMode.YL_ADN_YS;
import static com.valmelin.land.tenant.pay.constans.PayMode.YS;
import static com.valmelin.land.tenant.pay.constans.PayMode.YS_ALIPAY;
import static com.valmelin.land.tenant.pay.constans.PayMode.YS_WXPAY;
import static com.valmelin.land.tenant.pay.constans.PayType.WX;
import static com.valmelin.land.tenant.pay.constans.PayType.YL;
import static com.valmelin.land.tenant.pay.constans.PayType.ZFB;

/**
 * One instance holds the list of bound listeners, so every caller must reach it through
 * getInstance for callbacks to arrive in one place.
 */
public class PayHelper {

    private PayHelper() {
    }

    private static PayHelper instance;

    /**
     * Creates the instance lazily on the first call, with no locking.
     */
    public static PayHelper getInstance() {
        if (instance == null) {
            instance = new PayHelper();
        }
        return instance;
    }

    /******************************************************支付模式区分********************************************************/

    /**
     * 是否是原生支付
     */
    public boolean isNative() {
        // Relies on the order of the type codes in PayMode: every mode whose type is at or below
        // NATIVE's counts as native.
        return PAY_MODE.getType() <= PayMode.NATIVE.getType();
    }

    /**
     * 切换支付模式
     */
    public void switchPayMode() {
        // Stays empty if the current mode is not one of the five in the cycle (for example
        // YS_ALIPAY), so the toast then shows no name and PAY_MODE is left as it was.
        String tag = "";
        // Steps through a fixed cycle NATIVE → YL_ADN_YS → YS → NATIVE_ALIPAY → NATIVE_WXPAY →
        // NATIVE, one step per call.
        if (PAY_MODE.getType() == NATIVE.getType()) {
            PAY_MODE = PayMode.YL_ADN_YS;
            tag = "银联+银商";
        } else if (PAY_MODE.getType() == YL_ADN_YS.getType()) {
            PAY_MODE = PayMode.YS;
            tag = "银商";
        } else if (PAY_MODE.getType() == YS.getType()) {
            PAY_MODE = PayMode.NATIVE_ALIPAY;
            tag = "原生-支付宝";
        } else if (PAY_MODE.getType() == PayMode.NATIVE_ALIPAY.getType()) {
            PAY_MODE = PayMode.NATIVE_WXPAY;
            tag = "原生-微信";
        } else if (PAY_MODE.getType() == PayMode.NATIVE_WXPAY.getType()) {
            PAY_MODE = PayMode.NATIVE;
            tag = "原生-支付宝+微信";
        }
        ToastManager.info("切换到:  " + tag);
        LogUtil.i("切换到: " + tag);

    }


    /**
     * True for the native WeChat mode, the combined NATIVE mode, both unified-pay modes YL_ADN_YS
     * and YS, and YS_WXPAY.
     */
    public boolean isContainsWx() {
        int type = PAY_MODE.getType();
        return type == NATIVE_WXPAY.getType() || type == NATIVE.getType() || type == YL_ADN_YS.getType() || type == YS.getType() || type == YS_WXPAY.getType();
    }

    public boolean isContainsAlipay() {
        int type = PAY_MODE.getType();
        return type == NATIVE_ALIPAY.getType() || type == NATIVE.getType() || type == YL_ADN_YS.getType() || type == YS.getType() || type == YS_ALIPAY.getType();
    }

    /**
     * Only the combined UnionPay mode offers the UnionPay channel; YS alone does not.
     */
    public boolean isContainsYl() {
        int type = PAY_MODE.getType();
        return type == YL_ADN_YS.getType();
    }

    /**
     * Alipay is the default only in the two Alipay-only modes; every other mode, including the
     * combined ones and NO_INIT, falls back to WeChat.
     */
    public PayType getDefPayType() {
        int type = PAY_MODE.getType();
        if (type == NATIVE_WXPAY.getType() || type == YS_WXPAY.getType()) {
            return WX;
        } else if (type == NATIVE_ALIPAY.getType() || type == YS_ALIPAY.getType()) {
            return ZFB;
        }
        return PayType.WX;
    }

    /******************************************************原生支付********************************************************/

    //原生支付宝
    public void nativeAliPay(final Activity activity, String orderStr) {
        // The map step runs on the io scheduler because payV2 blocks until the Alipay screen
        // returns, and the result is then handled on the main thread.
        Observable.just(orderStr)
                .observeOn(Schedulers.io())
                .map(new Function<String, PayResult>() {
                    @Override
                    public PayResult apply(String orderInfo) throws Exception {
                        // 还原订单串中被转义或替换的分隔符
                        orderInfo = orderInfo.replace("&amp;", "&");
                        // Swaps a fixed placeholder token back to "&timestamp" so the order string
                        // has its timestamp parameter again before it is signed and sent.
                        orderInfo = orderInfo.replace("wanliu20180506", "&timestamp");
                        LogUtil.i("orderInfo==>" + orderInfo);
                        // Stays null if PayTask throws, and PayResult is then built from null.
                        Map<String, String> result = null;
                        try {
                            PayTask alipay = new PayTask(activity);
                            // The second argument asks the SDK to show its own loading UI while it
                            // works.
                            result = alipay.payV2(orderInfo, true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        return new PayResult(result);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PayResult>() {
                    @Override
                    public void accept(PayResult payResult) throws Exception {
                        String resultStatus = payResult.getResultStatus();
                        if (payResult == null) {
                            EventBus.getDefault().post(new BusPayResult(PayConstants.PAY_FAIL, PayType.ZFB), PayConstants.PAY_RESULT_TAG);
                        } else if (PayStatus.PAY_SUCESS_STATUS_CODE.equals(resultStatus)) {
                            EventBus.getDefault().post(new BusPayResult(PayConstants.PAY_SUCCESS, PayType.ZFB), PayConstants.PAY_RESULT_TAG);
                        } else if (PayStatus.PAY_CANCEL.equals(resultStatus)) {
                            EventBus.getDefault().post(new BusPayResult(PayConstants.PAY_CANCEL, PayType.ZFB), PayConstants.PAY_RESULT_TAG);
                        } else {
                            EventBus.getDefault().post(new BusPayResult(PayConstants.PAY_FAIL, PayType.ZFB), PayConstants.PAY_RESULT_TAG);
                        }
                    }
                });
    }

    public void nativeWxPay(Context context, CommonResult.ListBean dataBean) {
        String appId = PayConstants.WX_APP_ID;
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        // Registration and the request are only attempted when the WeChat app is installed;
        // otherwise the failure is reported at once.
        if (api.isWXAppInstalled()) {
            api.registerApp(appId);
            PayReq req = new PayReq();
            // Every signing field comes from the server's prepay response; the app only copies
            // them across and signs nothing itself.
            req.appId = dataBean.appid;
            req.partnerId = dataBean.mch_id;
            req.nonceStr = dataBean.nonce_str;
            // WeChat's SDK expects this fixed package value for app payments.
            req.packageValue = "Sign=WXPay";
            req.prepayId = dataBean.prepay_id;
            req.sign = dataBean.sign;
            req.timeStamp = dataBean.timestamp;
            api.sendReq(req);
        } else {
            // The missing-app failure reaches both the bound listeners and EventBus subscribers,
            // so screens using either path see it.
            if (listener != null) {
                listener.onPayCallBack(PayType.WX, PayConstants.PAY_FAIL_NO_INSTALL);
            }
            EventBus.getDefault().post(new BusPayResult(PayConstants.PAY_FAIL_NO_INSTALL, PayType.WX), PayConstants.PAY_RESULT_TAG);
        }
    }


    /******************************************************银商支付********************************************************/

    //微信支付
    public void ylWXpay(Context context, String contentString) {
        try {
            UnifyPayRequest msg = new UnifyPayRequest();
            // The channel code chooses the wallet inside the unified-pay plugin; ylAliPaypay sends
            // the same kind of request with "02".
            msg.payChannel = "01";
            msg.payData = contentString;
            // Exceptions from the plugin are only printed, so the caller gets no signal that the
            // request failed.
            UnifyPayPlugin.getInstance(context).sendPayRequest(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //支付宝支付
    public void ylAliPaypay(Context context, String contentString) {
        UnifyPayRequest msg = new UnifyPayRequest();
        msg.payChannel = "02";
        msg.payData = contentString;
        UnifyPayPlugin.getInstance(context).sendPayRequest(msg);
    }


    /**
     * Takes a transaction number issued by the server; the result comes back later through the
     * activity result and unionPayCallBackParse.
     */
    public void startCloudQuickPay(Context context, String tn) {
        ToastManager.info("正在调起银联支付...");
        if (EmptyUtils.isNotEmpty(tn)) {
            try {
                // The two null arguments leave the SDK's optional parameters unset.
                UPPayAssistEx.startPay(context, null, null, tn, "00");
                Log.d("test", "云闪付支付 tn = " + tn);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ToastManager.error("未知错误");
        }
    }

    public void startAliPay(Context context, String qrCode) {
        if (EmptyUtils.isNotEmpty(qrCode)) {
            ToastManager.info("正在调起支付宝...");
            // Wraps the code as a one-field JSON object, e.g. qrCode "abc" becomes
            // {"qrCode":"abc"}, which becomes the plugin's payData.
            ylAliPaypay(context, "{\"qrCode\":\"" + qrCode + "\"}");
        } else {
            ToastManager.error("未知错误");
        }
    }

    public void startWxpay(Context context, OrderInfo.AppPayRequestBean bean) {
        if (EmptyUtils.isNotEmpty(bean)) {
            ToastManager.info("正在调起微信支付...");
            // The whole request bean is serialized to JSON and passed on unchanged as payData.
            String body = new Gson().toJson(bean);
            ylWXpay(context, body);
        } else {
            ToastManager.info("未知错误");
        }
    }

    /******************************************************支付相关********************************************************/


    public void setPayType(int type) {
        // Resets first, so any code other than 0–3 leaves PAY_MODE as NO_INIT; e.g. setPayType(5)
        // gives NO_INIT.
        PAY_MODE = PayMode.NO_INIT;
        if (type == 0) {
            PAY_MODE = PayMode.YL_ADN_YS;
        } else if (type == 1) {
            PAY_MODE = PayMode.NATIVE_ALIPAY;
        } else if (type == 2) {
            PAY_MODE = PayMode.NATIVE_WXPAY;
        } else if (type == 3) {
            PAY_MODE = PayMode.NATIVE;
        }
    }


    /******************************************************支付返回监听********************************************************/

    private ArrayList<PayCallBackListener> listeners = new ArrayList<>();

    /**
     * Duplicates are not checked, so binding the same listener twice makes it receive each result
     * twice.
     */
    public void bindPayListener(PayCallBackListener listener) {
        if (listeners != null) {
            listeners.add(listener);
        }
    }

    public void unBindPayListener(PayCallBackListener listener) {
        try {
            if (listeners != null) {
                // ArrayList.remove(Object) removes only the first match, so a listener bound twice
                // must be unbound twice.
                listeners.remove(listener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fans each result out to every bound listener in the order they were bound; code here that
     * reports a result calls this dispatcher, not the list.
     */
    private PayCallBackListener listener = new PayCallBackListener() {
        @Override
        public void onPayCallBack(PayType payType, int result) {
            for (PayCallBackListener listener : listeners) {
                listener.onPayCallBack(payType, result);
            }
        }
    };

    /**
     * Lets outside code, such as a WeChat result handler, feed results into the same fan-out.
     */
    public PayCallBackListener getPayCallBackListener() {
        return listener;
    }


    /**
     * Reads the "pay_result" extra that the UnionPay control puts in the activity result; any
     * value other than success, fail or cancel (case-insensitive) is ignored and no listener is
     * called.
     */
    public void unionPayCallBackParse(Intent data) {
        String result = data.getExtras().getString("pay_result");
        // 根据支付控件返回的结果来显示支付结果
        if (result.equalsIgnoreCase("success")) {
            listener.onPayCallBack(PayType.YL, PayConstants.PAY_SUCCESS);
        } else if (result.equalsIgnoreCase("fail")) {
            listener.onPayCallBack(PayType.YL, PayConstants.PAY_FAIL);
        } else if (result.equalsIgnoreCase("cancel")) {
            listener.onPayCallBack(PayType.YL, PayConstants.PAY_CANCEL);
        }
    }


    /**
     * Only non-UnionPay payments with a merchant order id are queried; otherwise it returns null,
     * so callers must check for null before unsubscribing.
     */
    public Subscription checkIsNeedQuery(PayInfo payInfo, OrderInfo orderInfo, INetView view){
        if (payInfo!=null&&!YL.equals(payInfo.getPayType())&&EmptyUtils.isNotEmpty(orderInfo)&&EmptyUtils.isNotEmpty(orderInfo.getMerOrderId())){
            return queryOrder(payInfo,orderInfo.getMerOrderId(),view);
        }else{
            return null;
        }
    }

    /**
     * Returns the Subscription so the caller can cancel it if the screen closes before the query
     * answers.
     */
    public Subscription queryOrder(PayInfo payInfo,String merOrderId, INetView view) {
        HashMap<String,String> params = new HashMap<>();
        params.put("houseId",payInfo.getHouseId());
        params.put("merOrderId",merOrderId);
        // Uses RxJava 1 types, unlike the RxJava 2 chain in nativeAliPay, because the API service
        // and JesSubscribe are built on it.
        return NetworkUtils.getApiService().queryOrderStatus(NetworkUtils.getRequestBody(params))
                .map(new HttpResultFunc<QueryOrderResult>())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new JesSubscribe<QueryOrderResult>(view,true) {
                    @Override
                    public void _onSuccess(QueryOrderResult queryResult) {
                        if (EmptyUtils.isNotEmpty(queryResult)){
                            // Only the exact status "TRADE_SUCCESS" counts as paid; any other
                            // status, an empty result, or a network error is reported as PAY_FAIL
                            // for the payment's own type.
                            if ("TRADE_SUCCESS".equals(queryResult.getStatus())){
                                listener.onPayCallBack(payInfo.getPayType(), PayConstants.PAY_SUCCESS);
                            }else{
                                listener.onPayCallBack(payInfo.getPayType(), PayConstants.PAY_FAIL);
                            }
                        }else{
                            listener.onPayCallBack(payInfo.getPayType(), PayConstants.PAY_FAIL);
                        }

                    }
                    @Override
                    public void _onError(JesException e) {
                        listener.onPayCallBack(payInfo.getPayType(), PayConstants.PAY_FAIL);
                    }
                });
    }


}
