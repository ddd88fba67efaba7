/*
 * Serves a view through HouseDetailsContract, loading house details and house configuration from
 * HouseDetailsModel. Details are unwrapped from BaseResult with getList before they reach the
 * view. A failure of either call goes to its own fail callback on the view. Both subscriptions are
 * tracked in mSubscriptions.
 */
package com.valmelin.land.tenant.mvp.presenter;

import com.valmelin.land.tenant.bean.FacilitiesListBean;
import com.valmelin.land.tenant.bean.RoomDetailBean;
import com.valmelin.land.tenant.bean.base.BaseArrayResult;
import com.valmelin.land.tenant.bean.base.BaseResult;
import com.valmelin.land.tenant.mvp.contract.HouseDetailsContract;
import com.valmelin.land.tenant.mvp.model.HouseDetailsModel;
import com.sytarix.baselib.mvp.BasePresenter;
import com.teltanor.network.exception.JesException;
import com.teltanor.network.net.JesSubscribe;

import rx.Subscription;

/**
 * 智能门锁
 */

public class DoorLocksPresenter extends BasePresenter<HouseDetailsContract.View> implements HouseDetailsContract.Presenter<HouseDetailsContract
        .View> {
    private HouseDetailsModel mHouseDetailsModel=HouseDetailsModel.getInstance();
    @Override
    public void getHouseDetails(String houseId) {
        // Only what result.getList() returns reaches the view, not the BaseResult wrapper itself.
        Subscription subscription=mHouseDetailsModel.getHouseDetails(houseId).subscribe(new JesSubscribe<BaseResult<RoomDetailBean>>(mView,true) {
            @Override
            public void _onSuccess(BaseResult<RoomDetailBean> result) {
                mView.getHouseDetailSuccess(result.getList());
            }

            @Override
            public void _onError(JesException e) {
                mView.getHousesDetailFail();
            }
        });
        mSubscriptions.add(subscription);
    }

    @Override
    public void getHouseConfiguration(String houseId, String type) {
        // A successful configuration reply is not forwarded to the view; this call reports only
        // getHouseConfigurationFail.
        Subscription subscription=mHouseDetailsModel.getHouseConfiguration(houseId,type).subscribe(new JesSubscribe<BaseArrayResult<FacilitiesListBean>>(mView,true) {
            @Override
            public void _onSuccess(BaseArrayResult<FacilitiesListBean> result) {

            }

            @Override
            public void _onError(JesException e) {
                mView.getHouseConfigurationFail();
            }
        });
        mSubscriptions.add(subscription);
    }
}
