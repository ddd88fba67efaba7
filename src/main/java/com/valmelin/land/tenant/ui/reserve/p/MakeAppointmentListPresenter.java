/*
 * Loads the current user's appointment list for an IMakeAppointmentListView. getReserveList puts
 * the user's phone into a one-entry map and turns it into the request body. It runs the
 * makeAppointmentList call on the io scheduler and unwraps the response with HttpResultFunc. The
 * view then gets either the renter array or the error page on the main thread.
 */
package com.valmelin.land.tenant.ui.reserve.p;

import com.valmelin.land.tenant.bean.MakeAppointmentListInfo;
import com.valmelin.land.tenant.bean.base.BaseResutlList;
import com.valmelin.land.tenant.help.UserInfoManager;
import com.valmelin.land.tenant.ui.reserve.v.IMakeAppointmentListView;
import com.valmelin.land.tenant.utils.NetworkUtils;
import com.teltanor.network.exception.JesException;
import com.teltanor.network.net.HttpResultFunc;
import com.teltanor.network.net.JesSubscribe;
import com.teltanor.ui.base.in.XPresent;

import java.util.HashMap;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MakeAppointmentListPresenter extends XPresent<IMakeAppointmentListView> {

    /**
     * Needs an attached view, because getV() is dereferenced when subscribing and again inside
     * both callbacks. The subscription goes into the view's subscription list, which ties its
     * lifetime to that view.
     */
    public void getReserveList() {
        HashMap<String,String> hashMap=new HashMap<>();
        hashMap.put("phone",UserInfoManager.getInstance().getPhone());
        Subscription subscription = NetworkUtils.getApiService()
                .makeAppointmentList(NetworkUtils.getRequestBody(hashMap))
                .map(new HttpResultFunc<BaseResutlList<MakeAppointmentListInfo>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JesSubscribe<BaseResutlList<MakeAppointmentListInfo>>(getV(), false) {
                    @Override
                    public void _onSuccess(BaseResutlList<MakeAppointmentListInfo> makeAppointmentListInfoBaseResutlList) {
                        // This endpoint's payload is read through getRenterInfoArr, not a generic
                        // list getter.
                        getV().reqSuccess(makeAppointmentListInfoBaseResutlList.getRenterInfoArr());
                    }
                    @Override
                    public void _onError(JesException je) {
                        // Any JesException ends in the error page, and no partial list is
                        // delivered.
                        getV().showErrorPage();
                    }
                });
        getV().getSubscriptions().add(subscription);
    }
}
