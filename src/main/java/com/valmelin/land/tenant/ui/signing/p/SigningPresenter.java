/*
 * Loads the data behind the signing screen: the signing information for a house, the payment types
 * for a chosen duration, the first payment, the bill details and the data of a lease being
 * renewed. Every method puts its arguments as strings into a map and posts it through
 * NetworkUtils. It maps the reply with HttpResultFunc, runs on the io scheduler and calls back the
 * attached ISigningView on the main thread. getSigningInfo, getPaymentType and getFirstpayment
 * switch the view to its content page on success and to its error page in _onError, while
 * getBillDetails and getRenewalRentData leave the page state alone. Every Subscription is stored
 * in the view's subscription collection.
 */
package com.valmelin.land.tenant.ui.signing.p;

import com.valmelin.land.tenant.bean.FirstPaymentBean;
import com.valmelin.land.tenant.bean.PaymentDetails;
import com.valmelin.land.tenant.bean.PaymentType;
import com.valmelin.land.tenant.bean.RenewalRentBean;
import com.valmelin.land.tenant.bean.SignInfo;
import com.valmelin.land.tenant.bean.SigningBean;
import com.valmelin.land.tenant.bean.base.BaseArrayResult;
import com.valmelin.land.tenant.bean.base.BaseResult;
import com.valmelin.land.tenant.ui.signing.v.ISigningView;
import com.valmelin.land.tenant.utils.NetworkUtils;
import com.teltanor.network.exception.JesException;
import com.teltanor.network.net.HttpResultFunc;
import com.teltanor.network.net.JesSubscribe;
import com.teltanor.tool.utils.log.LogUtil;
import com.teltanor.ui.base.in.XPresent;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SigningPresenter extends XPresent<ISigningView> {

    /*
     * 获取租房信息
     * @param userId
     * @param houseId
     */
    public void getSigningInfo(final String userId, final String houseId, final int renewFlag, final String chengzuId, final boolean isNew) {


        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("houseId", houseId);
        map.put("renewFlag", renewFlag + "");
        // A fixed version value is sent with this request, unlike the other requests in this
        // class.
        map.put("version", "20230914");
        // isNew picks the key for the contract id: true sends newChengzuId, false sends chengzuId;
        // getFirstpayment and getBillDetails always use chengzuId.
        if (isNew)
            map.put("newChengzuId", chengzuId);
        else
            map.put("chengzuId", chengzuId);
        Subscription subscription = NetworkUtils
                .getApiService()
                .getSigningInfo(NetworkUtils.getRequestBody(map))
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JesSubscribe<SigningBean>(getV(), true) {
                    @Override
                    public void _onSuccess(SigningBean data) {
                        // The page is switched to content before the data is delivered, so
                        // reqSuccess runs with the content page already showing.
                        getV().showContentPage();
                        getV().reqSuccess(data);
                    }

                    @Override
                    public void _onError(JesException error) {
                        getV().showErrorPage();
                    }

                    // Custom errors get the inherited handling first and are then passed to the
                    // view's own onCustomError, so the view sees the exception after the
                    // superclass has dealt with it.
                    @Override
                    public boolean onCustomError(JesException e) {
                        super.onCustomError(e);
                        getV().onCustomError(e);
                        return false;
                    }
                });


        getV().getSubscriptions().add(subscription);

    }


    /**
     * durationId selects the lease duration whose payment types are listed; the list is taken out
     * of the BaseArrayResult wrapper before it reaches the view.
     */
    public void getPaymentType(String userId, String houseId, String durationId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("houseId", houseId);
        map.put("durationId", durationId);
        Subscription subscription = NetworkUtils
                .getApiService()
                .getPaymentInfo(NetworkUtils.getRequestBody(map))
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JesSubscribe<BaseArrayResult<PaymentType>>(getV(), true) {
                    @Override
                    public void _onSuccess(BaseArrayResult<PaymentType> data) {
                        getV().showContentPage();
                        ArrayList<PaymentType> list = data.getList();
                        getV().reqPaymentSuccess(list);
                    }

                    @Override
                    public void _onError(JesException error) {
                        getV().showErrorPage();
                        LogUtil.i("_onError");
                    }
                });


        getV().getSubscriptions().add(subscription);
    }


    /**
     * renewFlag is sent as text, so 1 becomes "1"; payMonthId, beginDate and chengzuId are put in
     * without checks, so a null argument is stored as a null map value.
     */
    public void getFirstpayment(String userId, final String houseId, final String durationId, final String payMonthId, final String beginDate, final int renewFlag, String chengzuId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("houseId", houseId);
        map.put("durationId", durationId);
        map.put("payMonthId", payMonthId);
        map.put("beginDate", beginDate);
        map.put("renewFlag", renewFlag + "");
        map.put("chengzuId", chengzuId);
        Subscription subscription = NetworkUtils
                .getApiService()
                .getFirstpayment(NetworkUtils.getRequestBody(map))
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JesSubscribe<FirstPaymentBean>(getV(), true) {
                    @Override
                    public void _onSuccess(FirstPaymentBean data) {
                        getV().showContentPage();
                        getV().reqFirstPayment(data);
                    }

                    @Override
                    public void _onError(JesException error) {
                        getV().showErrorPage();
                        LogUtil.i("_onError");
                    }

                    // Only the superclass handling runs for custom errors; unlike getSigningInfo,
                    // the view is not told.
                    @Override
                    public boolean onCustomError(JesException e) {
                        super.onCustomError(e);

                        return false;
                    }
                });


        getV().getSubscriptions().add(subscription);

    }


    /**
     * signInfo is not sent to the server; it is carried along and handed back with the
     * PaymentDetails in reqBillDetailsSuccess, so the view receives both together.
     */
    public void getBillDetails(String userId, String houseId, String durationId, String payTypeId, String beginDate, final SignInfo signInfo, int renewFlag, String chengzuId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("houseId", houseId);
        map.put("durationId", durationId);
        map.put("payTypeId", payTypeId);
        map.put("beginDate", beginDate);
        map.put("renewFlag", renewFlag + "");
        map.put("chengzuId", chengzuId);
        Subscription subscription = NetworkUtils
                .getApiService()
                .getBillDetail(NetworkUtils.getRequestBody(map))
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JesSubscribe<PaymentDetails>(getV(), true) {
                    @Override
                    public void _onSuccess(PaymentDetails data) {
                        getV().reqBillDetailsSuccess(data, signInfo);
                    }

                    // On error only a log line is written; the view gets no callback and its page
                    // state is left as it was.
                    @Override
                    public void _onError(JesException error) {

                        LogUtil.i("_onError");
                    }
                });


        getV().getSubscriptions().add(subscription);

    }

    /**
     * Only the contract id is sent, and the RenewalRentBean is read from the BaseResult wrapper's
     * getList. There is no error override here, so failures get only the inherited JesSubscribe
     * handling.
     */
    public void getRenewalRentData(String chengzuId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("chengzuId", chengzuId);
        Subscription subscription = NetworkUtils
                .getApiService()
                .getRenewalRentData(NetworkUtils.getRequestBody(map))
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JesSubscribe<BaseResult<RenewalRentBean>>(getV(), true) {
                    @Override
                    public void _onSuccess(BaseResult<RenewalRentBean> data) {

                        RenewalRentBean list = data.getList();
                        getV().onRenewalDataSuccess(list);
                    }


                });


        getV().getSubscriptions().add(subscription);
    }
}
