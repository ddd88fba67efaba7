/*
 * Loads area, subway and house-search data for a city through FindHouseModel and hands each
 * successful result to the view. Each method subscribes to an observable from the model, passes
 * the payload to the matching view success callback, and adds the subscription to mSubscriptions
 * inherited from BasePresenter. The three requests are independent, so no call order is needed,
 * and they share only the model instance and the subscription collection.
 */
package com.valmelin.land.tenant.mvp.presenter;

import com.valmelin.land.tenant.bean.HouseListBean;
import com.valmelin.land.tenant.mvp.contract.FindHouseContract;
import com.valmelin.land.tenant.mvp.model.FindHouseModel;
import com.sytarix.baselib.entity.hf.AreaBean;
import com.sytarix.baselib.entity.hf.SubwaysBean;
import com.sytarix.baselib.mvp.BasePresenter;
import com.teltanor.network.exception.JesException;
import com.teltanor.network.net.JesSubscribe;

import rx.Subscription;

public class FindHousePresenter extends BasePresenter<FindHouseContract.View> implements FindHouseContract.Presenter<FindHouseContract.View> {
    /**
     * Model instance from FindHouseModel.getInstance(), the same accessor MapForHousePresenter
     * uses for its map requests.
     */
    private FindHouseModel mFindHouseModel = FindHouseModel.getInstance();

    @Override
    public void getAreaData(String cityId) {

        // cityId is forwarded unchanged. No subscribeOn or observeOn is applied here, so threading
        // is whatever the model's observable already sets up.
        Subscription subscription = mFindHouseModel.getAreaData(cityId)
                .subscribe(new JesSubscribe<AreaBean>(mView,false) {
                    @Override
                    public void _onSuccess(AreaBean bean) {
                        mView.getAreaDataSuccess(bean);
                    }

                    @Override
                    public void _onError(JesException e) {

                    }
                });

        // Registering the subscription in mSubscriptions keeps it with the presenter's other
        // requests so they can be unsubscribed as a group.
        mSubscriptions.add(subscription);

    }

    @Override
    public void getSubwaysData(String cityId) {

        Subscription subscription = mFindHouseModel.getSubwaysData(cityId)
                .subscribe(new JesSubscribe<SubwaysBean>(mView,false) {
                    @Override
                    public void _onSuccess(SubwaysBean bean) {
                        mView.getSubwaysDataSuccess(bean);
                    }

                    @Override
                    public void _onError(JesException e) {

                    }
                });

        mSubscriptions.add(subscription);

    }

    /**
     * All filter, sort and paging values are forwarded as strings. pageNo is text, not a number.
     */
    @Override
    public void getSearchList(String hiCityId, String type, String pageNo, String location, String minMoney, String maxMoney) {


        // Arguments reach the model in the order received, and the whole HouseListBean page goes
        // to getSearchListSuccess; nothing here merges it with pages loaded earlier.
        Subscription subscription = mFindHouseModel.getSearchList(hiCityId, type, pageNo, location, minMoney, maxMoney)
                .subscribe(new JesSubscribe<HouseListBean>(mView, false) {
                    @Override
                    public void _onSuccess(HouseListBean bean) {
                        mView.getSearchListSuccess(bean);
                    }

                    @Override
                    public void _onError(JesException e) {

                    }
                });

        mSubscriptions.add(subscription);
    }
}
