/*
 * Fetches the list of special-offer housing projects for a city and hands the result to an
 * ICheapListView. The request runs on the IO scheduler, is unwrapped by HttpResultFunc and is
 * delivered on the Android main thread. A success goes to callBackCheapRoomList. The subscription
 * is stored in the view's subscription collection.
 */
package com.valmelin.land.tenant.ui.cheap.p;

import com.valmelin.land.tenant.bean.CheapRoomListBean;
import com.valmelin.land.tenant.ui.cheap.v.ICheapListView;
import com.valmelin.land.tenant.utils.NetworkUtils;
import com.teltanor.network.exception.JesException;
import com.teltanor.network.net.HttpResultFunc;
import com.teltanor.network.net.JesSubscribe;
import com.teltanor.ui.base.in.XPresent;

import java.util.HashMap;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CheapListPresenter extends XPresent<ICheapListView> {

    /**
     * 特价房项目列表
     *
     * @param sendDate
     */
    public void getCheapRoomListInfo(String sendDate, String hiCityId) {

        // Each call builds new request parameters, so one request never carries values from
        // another.
        HashMap<String, String> map = new HashMap<>();
        map.put("sendDate", sendDate);
        map.put("hiCityId", hiCityId);
        // hasTejia is always sent as "1", so this request is always filtered for special-offer
        // projects.
        map.put("hasTejia", "1");

        // subscribeOn moves the network call off the caller's thread, and observeOn lets
        // _onSuccess touch the view on the main thread.
        Subscription subscription = NetworkUtils.getApiService().getCheapRoomList(NetworkUtils.getRequestBody(map))
                .map(new HttpResultFunc<CheapRoomListBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JesSubscribe<CheapRoomListBean>(getV(), false) {
                    @Override
                    public void _onSuccess(CheapRoomListBean model) {
                        // getV() is read again when the response arrives, so the view must still
                        // be attached at that time.
                        getV().callBackCheapRoomList(model);
                    }

                    @Override
                    public void _onError(JesException e) {
                    }

                });

        // The subscription is kept in the view's collection rather than dropped.
        getV().getSubscriptions().add(subscription);
    }


}
