/*
 * Loads the city list through CityChooseModel and reports either getCitySuccess with the CitysBean
 * or getCityFail. Unlike most presenters here, it tells the view when the request fails. The
 * subscription is kept in mSubscriptions.
 */
package com.valmelin.land.tenant.mvp.presenter;

import com.valmelin.land.tenant.mvp.contract.CityChooseContract;
import com.valmelin.land.tenant.mvp.model.CityChooseModel;
import com.sytarix.baselib.entity.home.CitysBean;
import com.sytarix.baselib.mvp.BasePresenter;
import com.teltanor.network.exception.JesException;
import com.teltanor.network.net.JesSubscribe;

import rx.Subscription;

public class CityChoosePresenter extends BasePresenter<CityChooseContract.View> implements CityChooseContract.Presenter<CityChooseContract
        .View> {
    private CityChooseModel mCityChooseModel=CityChooseModel.getInstance();

    @Override
    public void getCity() {
        Subscription subscription=mCityChooseModel.getCity().subscribe(new JesSubscribe<CitysBean>(mView,true) {
            @Override
            public void _onSuccess(CitysBean result) {
                mView.getCitySuccess(result);
            }

            @Override
            public void _onError(JesException e) {
                // The exception itself is not passed on; the view only learns that loading failed.
                mView.getCityFail();
            }
        });
        mSubscriptions.add(subscription);
    }


}
