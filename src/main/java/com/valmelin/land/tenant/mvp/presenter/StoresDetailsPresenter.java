/*
 * Loads a store's details and facilities, and adds, removes or checks the store in the user's
 * collection, all through the StoresDetailsModel singleton. Each method subscribes to a model
 * observable with a JesSubscribe bound to mView and routes success and failure to matching view
 * callbacks. It then records the Subscription in mSubscriptions from BasePresenter. The three
 * collection calls take the same store id, token and integer type, and on failure they first show
 * the exception message and then call their failure callback.
 */
package com.valmelin.land.tenant.mvp.presenter;

import com.valmelin.land.tenant.bean.FacilitiesListBean;
import com.valmelin.land.tenant.bean.StoresDetailsBean;
import com.valmelin.land.tenant.bean.base.BaseArrayResult;
import com.valmelin.land.tenant.bean.base.CollectionBean;
import com.valmelin.land.tenant.mvp.contract.StoresDetailsContract;
import com.valmelin.land.tenant.mvp.model.StoresDetailsModel;
import com.sytarix.baselib.mvp.BasePresenter;
import com.teltanor.network.exception.JesException;
import com.teltanor.network.net.JesSubscribe;

import rx.Subscription;

/**
 * Describe: StoresDetailsPresenter
 */

public class StoresDetailsPresenter extends BasePresenter<StoresDetailsContract.View> implements StoresDetailsContract.Presenter<StoresDetailsContract.View> {

    private StoresDetailsModel mStoresDetailsModel;

    public StoresDetailsPresenter() {
        // One model instance serves every request of this presenter.
        mStoresDetailsModel = StoresDetailsModel.getInstance();
    }

    @Override
    public void getStoresDetails(String storesId) {
        // Only the store id is sent; unlike the configuration and collection calls, no token is
        // passed.
        Subscription subscribe = mStoresDetailsModel.getStoresDetails(storesId)
                .subscribe(new JesSubscribe<StoresDetailsBean>(mView, true) {
                    @Override
                    public void _onSuccess(StoresDetailsBean bean) {
                        // The JesSubscribe flag is true for the details and configuration requests
                        // and false for the three collection requests.
                        mView.getStoresDetailSuccess(bean);
                    }

                    @Override
                    public void _onError(JesException e) {
                        mView.getStoresDetailFail();
                    }
                });
        mSubscriptions.add(subscribe);
    }

    @Override
    public void getStoresConfiguration(String storesId, String token) {
        // Store id and token are passed in that order, and the view hears from this request only
        // when it fails.
        Subscription subscribe = mStoresDetailsModel.getStoresConfiguration(storesId, token)
                .subscribe(new JesSubscribe<BaseArrayResult<FacilitiesListBean>>(mView, true) {
                    @Override
                    public void _onSuccess(BaseArrayResult<FacilitiesListBean> bean) {
                    }

                    @Override
                    public void _onError(JesException e) {
                        mView.getStoresConfigurationFail();
                    }
                });
        mSubscriptions.add(subscribe);
    }

    @Override
    public void collect(String storesId, String token,int type) {
        // The type integer is passed through unchanged, and the same store id, token and type are
        // what cancelCollect and isCollection take.
        Subscription subscribe = mStoresDetailsModel.collect(storesId, token,type)
                .subscribe(new JesSubscribe<String>(mView, false) {
                    @Override
                    public void _onSuccess(String bean) {
                        mView.collectSuccess(bean);
                    }

                    @Override
                    public void _onError(JesException e) {
                        mView.showMessage(e.getMessage());
                        mView.collectFailed();
                    }
                });
        mSubscriptions.add(subscribe);
    }

    @Override
    public void cancelCollect(String storesId, String token ,int type) {
        Subscription subscribe = mStoresDetailsModel.cancelCollect(storesId, token,type)
                .subscribe(new JesSubscribe<String>(mView, false) {
                    @Override
                    public void _onSuccess(String bean) {
                        // The server's string reply is handed to the view as is.
                        mView.cancelCollectSuccess(bean);
                    }

                    @Override
                    public void _onError(JesException e) {
                        mView.showMessage(e.getMessage());
                        mView.cancelCollectFailed();
                    }
                });
        mSubscriptions.add(subscribe);
    }

    @Override
    public void isCollection(String storesId, String token ,int type) {
        Subscription subscribe = mStoresDetailsModel.isCollection(storesId, token,type)
                .subscribe(new JesSubscribe<CollectionBean>(mView, false) {
                    @Override
                    public void _onSuccess(CollectionBean bean) {
                        mView.isCollectionSuccess(bean);
                    }

                    @Override
                    public void _onError(JesException e) {
                        mView.showMessage(e.getMessage());
                        mView.isCollectionFail();
                    }
                });
        mSubscriptions.add(subscribe);
    }
}
