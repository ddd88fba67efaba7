/*
 * Requests a house's facility configuration through HouseDetailsModel and keeps the subscription
 * in mSubscriptions inherited from BasePresenter. Responses are typed as a BaseArrayResult of
 * FacilitiesListBean.
 */
package com.valmelin.land.tenant.mvp.presenter;

import com.valmelin.land.tenant.bean.FacilitiesListBean;
import com.valmelin.land.tenant.bean.base.BaseArrayResult;
import com.valmelin.land.tenant.mvp.contract.HouseDetailsContract;
import com.valmelin.land.tenant.mvp.model.HouseDetailsModel;
import com.sytarix.baselib.mvp.BasePresenter;
import com.teltanor.network.exception.JesException;
import com.teltanor.network.net.JesSubscribe;

import rx.Subscription;

public class HouseDetailsPresenter extends BasePresenter<HouseDetailsContract.View> implements HouseDetailsContract.Presenter<HouseDetailsContract.View> {

    /**
     * Model instance from HouseDetailsModel.getInstance(), fetched once when the presenter is
     * created and held for its lifetime.
     */
    private HouseDetailsModel mHouseDetailsModel = HouseDetailsModel.getInstance();


    @Override
    public void getHouseDetails(String houseId) {

    }

    @Override
    public void getHouseConfiguration(String type, String houseId) {

        // type and houseId are forwarded unchanged. A failure is reported to the view through
        // getHouseConfigurationFail.
        Subscription subscription = mHouseDetailsModel.getHouseConfiguration(type, houseId)
                .subscribe(new JesSubscribe<BaseArrayResult<FacilitiesListBean>>(mView,true) {
                    @Override
                    public void _onSuccess(BaseArrayResult<FacilitiesListBean> bean) {

                    }

                    @Override
                    public void _onError(JesException e) {
                        mView.getHouseConfigurationFail();
                    }
                });

        // Added to mSubscriptions so the request is grouped with the presenter's other
        // subscriptions.
        mSubscriptions.add(subscription);

    }
}
