/*
 * Supplies the house map screen with house-type lists and location-based house lists. Both are
 * fetched through the FindHouseModel that FindHousePresenter also uses. Each result is handed to
 * the view, and each subscription is added to mSubscriptions from BasePresenter.
 */
package com.valmelin.land.tenant.mvp.presenter;

import com.valmelin.land.tenant.bean.MapHouseListBean;
import com.valmelin.land.tenant.mvp.contract.MapForHouseContract;
import com.valmelin.land.tenant.mvp.model.FindHouseModel;
import com.sytarix.baselib.entity.hf.HouseTypeListBean;
import com.sytarix.baselib.mvp.BasePresenter;
import com.teltanor.network.exception.JesException;
import com.teltanor.network.net.JesSubscribe;

import rx.Subscription;

public class MapForHousePresenter extends BasePresenter<MapForHouseContract.View> implements MapForHouseContract.Presenter<MapForHouseContract.View> {
    private FindHouseModel mFindHouseModel = FindHouseModel.getInstance();

    @Override
    public void getHouseTypeList(String cityId) {

        // House types are looked up by cityId alone; no location is involved.
        Subscription subscription = mFindHouseModel.getHouseTypeList(cityId)
                .subscribe(new JesSubscribe<HouseTypeListBean>(mView,false) {
                    @Override
                    public void _onSuccess(HouseTypeListBean bean) {
                        mView.getHouseTypeListSuccess(bean);
                    }

                    @Override
                    public void _onError(JesException e) {

                    }
                });

        mSubscriptions.add(subscription);

    }


    @Override
    public void getMapHouseList(String lat,String lng,String hiCityId) {

        Subscription subscription = mFindHouseModel.getMapHouseList(lat,lng,hiCityId)
                .subscribe(new JesSubscribe<MapHouseListBean>(mView,false) {
                    @Override
                    public void _onSuccess(MapHouseListBean bean) {
                        // The request's lat, lng and hiCityId are captured by the callback and
                        // passed back with the result, so the view receives the coordinates and
                        // city that this list was fetched for.
                        mView.getMapHouseListSuccessForTianMap(lat,lng,hiCityId,bean);
                    }

                    @Override
                    public void _onError(JesException e) {

                    }
                });

        mSubscriptions.add(subscription);
    }
}
