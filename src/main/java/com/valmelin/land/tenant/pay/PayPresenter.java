/*
 * Requests a payment order from the backend for a PayInfo and hands that order to a payment SDK
 * through PayHelper. dispatchPay chooses a request by page type. Each request method posts a
 * parameter map on an IO thread and gets the result on the main thread. It then passes the
 * OrderInfo through parseNoNativeCallBack to startUpNoNativePay, which picks WeChat, Alipay or
 * UnionPay quick pay by PayType code. Request failures call resetView, which undoes the setupView
 * call that dispatchPay makes first. All request subscriptions share one CompositeSubscription,
 * which onDestroy cancels while clearing the context and view.
 */
package com.valmelin.land.tenant.pay;

import android.app.Activity;
import android.util.Log;

import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.bean.base.BaseResult;
import com.valmelin.land.tenant.pay.constans.PayPageType;
import com.valmelin.land.tenant.pay.constans.PayType;
import com.valmelin.land.tenant.pay.helper.PayHelper;
import com.valmelin.land.tenant.pay.in.IPayPresenter;
import com.valmelin.land.tenant.pay.in.IPayView;
import com.valmelin.land.tenant.pay.model.CommonResult;
import com.valmelin.land.tenant.pay.model.OrderInfo;
import com.valmelin.land.tenant.pay.model.PayInfo;
import com.valmelin.land.tenant.utils.NetworkUtils;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.model.Response;
import com.teltanor.network.exception.JesException;
import com.teltanor.network.net.HttpResultFunc;
import com.teltanor.network.net.JesSubscribe;
import com.teltanor.toast.toast.ToastManager;
import com.teltanor.tool.utils.convert.EmptyUtils;
import com.teltanor.ui.dialog.TipMsgDialog;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class PayPresenter implements IPayPresenter {


    /**
     * Activity used to launch the SDK payment screens and the tip dialog; it is null after
     * onDestroy.
     */
    private Activity   mContext;
    private IPayView   mIPayView;
    /**
     * Toast text shown by startUpNoNativePay when the PayInfo is null.
     */
    private String error_tip = "支付信息不全";
    /**
     * Collects every request subscription so that onDestroy can cancel all outstanding calls in
     * one step.
     */
    protected CompositeSubscription mSubscriptions;

    public PayPresenter(Activity context, IPayView payView) {
        mContext = context;
        mIPayView = payView;
        mSubscriptions = new CompositeSubscription();
    }

    /**
     * Unsubscribing here stops pending callbacks from reaching the view after it is nulled. Once
     * unsubscribed, the composite immediately unsubscribes anything added later, so requests made
     * after this never deliver.
     */
    public void onDestroy() {
        mContext = null;
        mIPayView = null;
        mSubscriptions.unsubscribe();
    }


    @Override
    public void dispatchPay(PayInfo info) {
        // setupView runs before routing, and the failure callbacks below call resetView to undo
        // it.
        mIPayView.setupView();
        PayPageType payPageType = info.getPayPageType();
        // RESERVE and SIGNING share the reserve path, and CONTRACT and ORDER share the bill path,
        // which separates them again. LATEFEE bypasses the native check. A null page type makes
        // the enum switch throw NullPointerException.
        switch (payPageType) {
            case RESERVE:
            case SIGNING:
                dispatchYuDingOrderStr(info);
                break;
            case CONTRACT:
            case ORDER:
                dispatchBillOrderStr(info);
                break;
            case LATEFEE:
                getLateFeeOrderStr(info);

                break;
        }
    }

    @Override
    public void dispatchYuDingOrderStr(PayInfo info) {
        // Native mode is read from the PayHelper singleton, not from the PayInfo.
        if (PayHelper.getInstance().isNative()) {
            getNativeOrderStr(info);
        } else {
            getNoNativeOrderStr(info);
        }
    }


    @Override
    public void dispatchBillOrderStr(PayInfo info) {
        Log.e("", " dispatchBillOrderStr  ");
        if (PayHelper.getInstance().isNative()) {
            getNativeBillOrderStr(info);
        } else {
            // In non-native mode CONTRACT and ORDER use separate endpoints; any other page type
            // passed in reaches no request.
            if (PayPageType.CONTRACT.equals(info.getPayPageType())) {
                getContractOrderStr(info);
            } else if (PayPageType.ORDER.equals(info.getPayPageType())) {
                getNoNativeBillOrderStr(info);
            }
        }
    }

    @Override
    public void getNativeOrderStr(PayInfo payInfo) {
    }

    @Override
    public void getNativeBillOrderStr(PayInfo payInfo) {
    }

    @Override
    public void getContractOrderStr(PayInfo payInfo) {
        // Sends the contract id and the PayType code under payMethod, for example "2" for ZFB, to
        // the first-payment endpoint.
        HashMap<String, String> params = new HashMap<>();
        params.put("contractId", payInfo.getContractId());
        params.put("payMethod", payInfo.getPayType().getType());
        // subscribeOn moves the request and the HttpResultFunc mapping onto the IO thread, and
        // observeOn brings the callbacks back to the main thread so they can touch the view.
        Subscription subscription = NetworkUtils.getApiService().getFirstPaymentOrder(NetworkUtils.getRequestBody(params))
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JesSubscribe<BaseResult<OrderInfo>>(mIPayView, true) {
                    @Override
                    public void _onSuccess(BaseResult<OrderInfo> result) {
                        OrderInfo list = result.getList();
                        parseNoNativeCallBack(payInfo, list);
                    }

                    @Override
                    public void _onError(JesException e) {
                        mIPayView.resetView();
                    }

                    // Keeps JesSubscribe's own handling and then restores the view.
                    @Override
                    public boolean onCustomError(JesException e) {
                        super.onCustomError(e);
                        mIPayView.resetView();
                        return false;
                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void getNoNativeBillOrderStr(PayInfo payInfo) {
        HashMap<String, String> params = new HashMap<>();
        // tbsIds and deduction are sent exactly as the PayInfo returns them, with the PayType code
        // under payMethod.
        params.put("tbsIds", payInfo.getTbsIds());
        params.put("payMethod", payInfo.getPayType().getType());
        params.put("deduction", payInfo.getDeduction());
        Subscription subscription = NetworkUtils.getApiService().getOrderStr(NetworkUtils.getRequestBody(params))
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JesSubscribe<BaseResult<OrderInfo>>(mIPayView, true) {
                    @Override
                    public void _onSuccess(BaseResult<OrderInfo> result) {
                       OrderInfo list = result.getList();
                        parseNoNativeCallBack(payInfo, list);
                    }

                    @Override
                    public void _onError(JesException e) {
                        mIPayView.resetView();
                    }

                    @Override
                    public boolean onCustomError(JesException e) {
                        super.onCustomError(e);
                        mIPayView.resetView();
                        return false;
                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void getNoNativeOrderStr(PayInfo payInfo) {

        HashMap<String, String> params = new HashMap<>();
        // The reserve request sends the PayType code under the key type rather than payMethod, and
        // sends the time under endtime.
        params.put("houseShouDingId", payInfo.getHouseShouDingId());
        params.put("houseId", payInfo.getHouseId());
        params.put("endtime", payInfo.getTime());
        params.put("zukeName", payInfo.getZukeName());
        params.put("type", payInfo.getPayType().getType());
        params.put("userId", payInfo.getUserId());
        Subscription subscription = NetworkUtils.getApiService().getReserveOrder(NetworkUtils.getRequestBody(params))
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JesSubscribe<BaseResult<OrderInfo>>(mIPayView, true) {
                    @Override
                    public void _onSuccess(BaseResult<OrderInfo> result) {
                        OrderInfo list = result.getList();
                        parseNoNativeCallBack(payInfo, list);
                    }

                    @Override
                    public void _onError(JesException e) {
                        mIPayView.resetView();
                    }

                    @Override
                    public boolean onCustomError(JesException e) {
                        super.onCustomError(e);
                        mIPayView.resetView();
                        return false;
                    }
                });
        mSubscriptions.add(subscription);
    }

    /**
     * The reserve, contract, bill and late-fee success callbacks all end here. A null OrderInfo
     * from getList is handled in startUpNoNativePay.
     */
    private void parseNoNativeCallBack(PayInfo payInfo, OrderInfo orderInfo) {
       startUpNoNativePay(payInfo, orderInfo);
    }

    @Override
    public void startUpNativePay(PayInfo info, CommonResult.ListBean resultBean) {
        // An empty bean only shows an error; closeView is not called, so the view stays open.
        if (EmptyUtils.isEmpty(resultBean)) {
            ToastManager.error(R.string.pay_error);
            return;
        }
        // The comparison uses code strings, so ZFB matches on "2". Every other type, including YL,
        // takes the WeChat branch.
        if (PayType.ZFB.getType().equals(info.getPayType().getType())) {
            if (EmptyUtils.isNotEmpty(resultBean.zhifubao_sign)) {
                final String zhifubao_sign = resultBean.zhifubao_sign;
                PayHelper.getInstance().nativeAliPay(mContext, zhifubao_sign);
                mIPayView.closeView();
            } else {
                ToastManager.error(R.string.pay_error);
            }
        } else {
            // Any exception from nativeWxPay is turned into an error toast, and closeView still
            // runs afterwards.
            try {
                PayHelper.getInstance().nativeWxPay(mContext, resultBean);
            } catch (Exception e) {
                e.printStackTrace();
                ToastManager.error(R.string.pay_error);
            }
            mIPayView.closeView();
        }
    }

    /**
     * A null order restores the view and shows an error before returning. startUpPay runs before
     * info is checked, so the view can receive a null info.
     */
    @Override
    public void startUpNoNativePay(PayInfo info, OrderInfo orderInfo) {
        if (orderInfo == null) {
            mIPayView.resetView();
            ToastManager.error(R.string.pay_error);
            return;
        }
        mIPayView.startUpPay(info,orderInfo);
        if (info == null) {
            ToastManager.error(error_tip);
            return;
        }
        // Matching uses code strings: "1" starts WeChat, "2" starts Alipay with the QR code from
        // the app pay request, and "3" starts UnionPay quick pay with getTn. If getAppPayRequest
        // is null, the WeChat and Alipay branches start nothing and show no message. Any other
        // code also does nothing.
        if (PayType.WX.getType().equals(info.getPayType().getType())) {
            if (orderInfo.getAppPayRequest() != null)
            PayHelper.getInstance().startWxpay(mContext, orderInfo.getAppPayRequest());
        } else if (PayType.ZFB.getType().equals(info.getPayType().getType())) {
            if (orderInfo.getAppPayRequest() != null)
            PayHelper.getInstance().startAliPay(mContext,orderInfo.getAppPayRequest().getQrCode());
        } else if (PayType.YL.getType().equals(info.getPayType().getType())) {
            PayHelper.getInstance().startCloudQuickPay(mContext, orderInfo.getTn());
        }
    }

    /**
     * Late-fee orders never consult PayHelper's native mode. The request is keyed by chengzuId,
     * with the PayType code under type.
     */
    public void getLateFeeOrderStr(PayInfo payInfo) {
        HashMap<String, String> params = new HashMap<>();
        params.put("chengzuId", payInfo.getChengzuId());
        params.put("type", payInfo.getPayType().getType());
        Subscription subscription = NetworkUtils.getApiService().getLateFeeOrderStr(NetworkUtils.getRequestBody(params))
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JesSubscribe<BaseResult<OrderInfo>>(mIPayView, true) {
                    @Override
                    public void _onSuccess(BaseResult<OrderInfo> result) {
                        OrderInfo info = result.getList();
                        parseNoNativeCallBack(payInfo, info);
                    }

                    @Override
                    public void _onError(JesException e) {
                        mIPayView.resetView();
                    }

                    @Override
                    public boolean onCustomError(JesException e) {
                        super.onCustomError(e);
                        mIPayView.resetView();
                        return false;
                    }
                });
        mSubscriptions.add(subscription);
    }

    /**
     * Turns the exception in an OkGo response into a user message, calling resetView first
     * whatever the cause. The checks run in order. A null exception fails every instanceof test
     * and ends on the unknown-error toast.
     */
    public void showTipsInfo(Response response) {
        mIPayView.resetView();
        Throwable e = response.getException();
        if (e != null) {
            e.printStackTrace();
        }
        if (e instanceof UnknownHostException || e instanceof ConnectException) {
            ToastManager.error("网络链接失败,请链接网络!");
        } else if (e instanceof SocketTimeoutException) {
            ToastManager.error("网络链接超时!");
        } else if (e instanceof HttpException) {
            ToastManager.error("404!找不到服务器!");
        } else if (e instanceof IllegalStateException) {
            // Two specific server messages open a confirm dialog built on mContext, so this must
            // run before onDestroy. Any other message is toasted; a null message appears as the
            // text "null" because of the string concatenation.
            String msg = e.getMessage();
            if (!"您当前已预定一套房源尚未支付，支付完成后可预定其他房源，或20分钟后再预定其他房源".equals(msg) && !"当前社区不支持线上支付，请联系管家进行线下支付".equals(msg)) {
                ToastManager.error("" + msg);
            } else {
                new TipMsgDialog(mContext, true).setBtnName("确定").setTipMsg(msg).showDialog();
            }
        } else if (e instanceof JsonSyntaxException) {
            ToastManager.error("解析错误!");
        } else {
            ToastManager.error("未知错误,请联系管理员!");
        }
    }
}
