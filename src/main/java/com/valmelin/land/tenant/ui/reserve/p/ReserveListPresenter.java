/*
 * Fetches the user's reservation list for an IReserveListView, in the same shape as the
 * appointment list. A map of fields becomes the request body, and getReserveList runs on the io
 * scheduler. The unwrapped BaseResutlList then reaches the view on the main thread.
 */
package com.valmelin.land.tenant.ui.reserve.p;

import com.valmelin.land.tenant.bean.ReserveListInfo;
import com.valmelin.land.tenant.bean.base.BaseResutlList;
import com.valmelin.land.tenant.help.UserInfoManager;
import com.valmelin.land.tenant.ui.reserve.v.IReserveListView;
import com.valmelin.land.tenant.utils.NetworkUtils;
import com.teltanor.network.exception.JesException;
import com.teltanor.network.net.HttpResultFunc;
import com.teltanor.network.net.JesSubscribe;
import com.teltanor.ui.base.in.XPresent;

import java.util.HashMap;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReserveListPresenter extends XPresent<IReserveListView> {

    public void getReserveList() {
        HashMap<String,String> hashMap=new HashMap<>();
        // The server key here is zukePhone, not phone as in the appointment list. isUsed is fixed
        // to "0", so only entries with that flag value are requested.
        hashMap.put("zukePhone",UserInfoManager.getInstance().getPhone());
        hashMap.put("isUsed","0");
        Subscription subscription = NetworkUtils.getApiService()
                .getReserveList(NetworkUtils.getRequestBody(hashMap))
                .map(new HttpResultFunc<BaseResutlList<ReserveListInfo>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JesSubscribe<BaseResutlList<ReserveListInfo>>(getV(), false) {
                    @Override
                    public void _onSuccess(BaseResutlList<ReserveListInfo> reserveListInfoBaseResutlList) {
                        // This payload is read through getList; a failure instead routes to
                        // showErrorPage.
                        getV().reqSuccess(reserveListInfoBaseResutlList.getList());
                    }
                    @Override
                    public void _onError(JesException je) {
                        getV().showErrorPage();
                    }
                });
        // Tracked in the view's subscriptions, like every request in these presenters.
        getV().getSubscriptions().add(subscription);
    }
}
