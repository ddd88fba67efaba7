/*
 * Requests the details of one house for an IRoomView. The request carries the house id and the
 * current user id, and the result list is handed back on the main thread.
 */
package com.valmelin.land.tenant.ui.store.p;

import com.valmelin.land.tenant.bean.RoomDetailBean;
import com.valmelin.land.tenant.bean.base.BaseResult;
import com.valmelin.land.tenant.help.UserInfoManager;
import com.valmelin.land.tenant.ui.store.v.IRoomView;
import com.valmelin.land.tenant.utils.NetworkUtils;
import com.teltanor.network.exception.JesException;
import com.teltanor.network.net.HttpResultFunc;
import com.teltanor.network.net.JesSubscribe;
import com.teltanor.ui.base.in.XPresent;

import java.util.HashMap;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RoomPresenter extends XPresent<IRoomView> {


    /**
     * 房源详情
     */
    public void getRoomDetails(String houseId){
        // The user id is read from UserInfoManager at request time, so the server sees whoever is
        // logged in when the call is made.
        HashMap<String, String> map = new HashMap<>();
        map.put("houseId", houseId);
        map.put("userId", UserInfoManager.getInstance().getUserId());
        // The request runs on the IO scheduler and is observed on the main thread, so
        // callBackRoomDetails can touch views. Errors reach _onError, which does nothing, so the
        // view gets no callback on failure.
        Subscription subscransion = NetworkUtils.getApiService().getRoomDetails(NetworkUtils.getRequestBody(map))
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JesSubscribe<BaseResult<RoomDetailBean>>(getV(), true) {
                    @Override
                    public void _onSuccess(BaseResult<RoomDetailBean> roomDetailBeanBaseResult) {
                        getV().callBackRoomDetails(roomDetailBeanBaseResult.getList());
                    }

                    @Override
                    public void _onError(JesException e) {

                    }
                });
        // The subscription is registered with the view's subscription list rather than kept in the
        // presenter.
        getV().getSubscriptions().add(subscransion);
    }
}
