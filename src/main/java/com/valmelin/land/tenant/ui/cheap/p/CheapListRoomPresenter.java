/*
 * Loads the rooms of one special-offer project, given its houseItemId, and passes them to an
 * ICheapListRoomView. The flow matches the project-list presenter: request body, HttpResultFunc
 * unwrap, IO scheduler for the call, and main-thread delivery to callBackCheapProjectRoomList. The
 * subscription is then added to the view's collection.
 */
package com.valmelin.land.tenant.ui.cheap.p;

import com.valmelin.land.tenant.bean.CheapProjectRoomListBean;
import com.valmelin.land.tenant.ui.cheap.v.ICheapListRoomView;
import com.valmelin.land.tenant.utils.NetworkUtils;
import com.teltanor.network.exception.JesException;
import com.teltanor.network.net.HttpResultFunc;
import com.teltanor.network.net.JesSubscribe;
import com.teltanor.ui.base.in.XPresent;

import java.util.HashMap;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CheapListRoomPresenter extends XPresent<ICheapListRoomView> {

    /**
     * 特价房项目房间列表
     *
     * @param houseItemId
     */
    public void getCheapProjectRoomListInfo(String houseItemId) {

        // The only parameter is the project id, which takes its value from houseItemId of the
        // caller.
        HashMap<String, String> map = new HashMap<>();
        map.put("houseItemId", houseItemId);

        // Results and callbacks reach the view on the main thread because of observeOn, while the
        // request itself runs on Schedulers.io().
        Subscription subscription = NetworkUtils.getApiService().getProjectCheapRoomList(NetworkUtils.getRequestBody(map))
                .map(new HttpResultFunc<CheapProjectRoomListBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JesSubscribe<CheapProjectRoomListBean>(getV(), false) {
                    @Override
                    public void _onSuccess(CheapProjectRoomListBean model) {
                        // The view has to be reachable through getV() when the response comes
                        // back, not only when the call starts.
                        getV().callBackCheapProjectRoomList(model);
                    }

                    @Override
                    public void _onError(JesException e) {
                    }

                });

        // getV() must not be null at call time, because the subscription is registered on it right
        // away.
        getV().getSubscriptions().add(subscription);
    }
}
