/*
 * Two reservation calls for an IReserveView. getSigningInfo looks up a ReserveInfo for a house and
 * passes it to reqSuccess, or shows the error page on failure. getReserveOrder posts a reservation
 * order built from five string fields. Both build the request body from a map, subscribe on io,
 * observe on the main thread and add the subscription to the view's list. Both construct
 * JesSubscribe with true, where the list presenters pass false.
 */
package com.valmelin.land.tenant.ui.reserve.p;

import com.valmelin.land.tenant.bean.ReserveInfo;
import com.valmelin.land.tenant.ui.reserve.v.IReserveView;
import com.valmelin.land.tenant.utils.NetworkUtils;
import com.teltanor.network.exception.JesException;
import com.teltanor.network.net.HttpResultFunc;
import com.teltanor.network.net.JesSubscribe;
import com.teltanor.ui.base.in.XPresent;

import java.util.HashMap;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReservePresenter extends XPresent<IReserveView> {
    /**
     * houseId is the only request field, and HttpResultFunc unwraps the reply into a single
     * ReserveInfo rather than a list.
     */
    public void getSigningInfo(String houseId){
        HashMap<String ,String> hashMap=new HashMap<>();
        hashMap.put("houseId",houseId);
        Subscription subscription = NetworkUtils.getApiService()
                .getReserveMoney(NetworkUtils.getRequestBody(hashMap))
                .map(new HttpResultFunc<ReserveInfo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JesSubscribe<ReserveInfo>(getV(), true) {

                    @Override
                    public void _onSuccess(ReserveInfo reserveInfo) {
                        getV().reqSuccess(reserveInfo);
                    }

                    @Override
                    public void _onError(JesException je) {
                        getV().showErrorPage();
                    }
                });
        getV().getSubscriptions().add(subscription);
    }

    /**
     * All five arguments are put into the map under their own keys exactly as given, with no
     * checks on null or empty values.
     */
    public void getReserveOrder(String houseShouDingId, String houseId, String endtime, String type, String userId){
        HashMap<String ,String> hashMap=new HashMap<>();
        hashMap.put("houseShouDingId",houseShouDingId);
        hashMap.put("houseId",houseId);
        hashMap.put("endtime",endtime);
        hashMap.put("type",type);
        hashMap.put("userId",userId);
        Subscription subscription = NetworkUtils.getApiService()
                .getReserve(NetworkUtils.getRequestBody(hashMap))
                .map(new HttpResultFunc<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JesSubscribe<String>(getV(), true) {

                    @Override
                    public void _onSuccess(String s) {
                    }

                    @Override
                    public void _onError(JesException je) {
                    }
                });
        getV().getSubscriptions().add(subscription);
    }
}
