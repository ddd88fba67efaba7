/*
 * Loads banners and store lists through HomeModel and reports to a HomeContract.View, keeping each
 * subscription in mSubscriptions from BasePresenter. getBanner picks its view callbacks by
 * userType for both success and failure, so one method serves both the banner and the preferential
 * areas. getStoresList reports failures through getStoresFail.
 */
package com.valmelin.land.tenant.mvp.presenter;

import com.valmelin.land.tenant.bean.StoresInfo;
import com.valmelin.land.tenant.bean.base.BaseArrayResult;
import com.valmelin.land.tenant.mvp.contract.HomeContract;
import com.valmelin.land.tenant.mvp.model.HomeModel;
import com.sytarix.baselib.entity.BannerBean;
import com.sytarix.baselib.mvp.BasePresenter;
import com.teltanor.network.exception.JesException;
import com.teltanor.network.net.JesSubscribe;

import rx.Subscription;

public class HomePresenter2 extends BasePresenter<HomeContract.View> implements HomeContract.Presenter<HomeContract.View> {
    private HomeModel mHomeModel = HomeModel.getInstance();

    @Override
    public void getBanner(String bannerType, String userType) {

        Subscription subscription = mHomeModel.getBanner(bannerType, userType)
                .subscribe(new JesSubscribe<BannerBean>(mView,true) {
                    @Override
                    public void _onSuccess(BannerBean bean) {
                        // userType "1" maps to getBannerSuccess and "2" to getPreferentialSuccess.
                        // bannerType does not affect routing, and any other userType produces no
                        // callback.
                        if ("1".equals(userType)) {
                            mView.getBannerSuccess(bean);
                        } else if ("2".equals(userType)) {
                            mView.getPreferentialSuccess(bean);
                        }
                    }

                    @Override
                    public void _onError(JesException e) {
                        // Failures follow the same userType split, so a banner request never
                        // reports through getPreferentialFail and a preferential request never
                        // through getBannerFail.
                        if ("1".equals(userType)) {
                            mView.getBannerFail();
                        } else if ("2".equals(userType)) {
                            mView.getPreferentialFail();
                        }
                    }
                });

        mSubscriptions.add(subscription);
    }

    @Override
    public void getStoresList() {

        // Takes no arguments, unlike HomePresenter.getListData, which sends cityId, lat and lng
        // itself.
        Subscription subscription = mHomeModel.getStoresList()
                .subscribe(new JesSubscribe<BaseArrayResult<StoresInfo>>(mView,true) {
                    @Override
                    public void _onSuccess(BaseArrayResult<StoresInfo> bean) {

                    }

                    @Override
                    public void _onError(JesException e) {
                        mView.getStoresFail();
                    }
                });

        mSubscriptions.add(subscription);

    }
}
