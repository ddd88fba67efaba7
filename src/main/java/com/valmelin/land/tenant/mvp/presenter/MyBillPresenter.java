/*
 * Loads pending and historical bill lists through MineModel for a MyBillContract.View. Both
 * requests deliver to the same getBillListSuccess callback, so the view has to track which list it
 * last asked for. getSubscriptions exposes the inherited mSubscriptions to callers.
 */
package com.valmelin.land.tenant.mvp.presenter;

import com.valmelin.land.tenant.mvp.contract.MyBillContract;
import com.valmelin.land.tenant.mvp.model.MineModel;
import com.sytarix.baselib.entity.hf.MyBillBean;
import com.sytarix.baselib.mvp.BasePresenter;
import com.teltanor.network.exception.JesException;
import com.teltanor.network.net.JesSubscribe;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class MyBillPresenter extends BasePresenter<MyBillContract.View> implements MyBillContract.Presenter<MyBillContract.View> {
    private MineModel mMineModel = MineModel.getInstance();


    /**
     * Returns the presenter's own CompositeSubscription, not a copy. Callers that add to it or
     * unsubscribe it therefore affect this presenter's requests.
     */
    public CompositeSubscription getSubscriptions() {
        return mSubscriptions;
    }

    /**
     * 获取待支付列表
     */
    @Override
    public void getPendingBillList() {

        Subscription subscription = mMineModel.getPendingBillList()
                .subscribe(new JesSubscribe<MyBillBean>(mView,false) {
                    @Override
                    public void _onSuccess(MyBillBean bean) {
                        mView.getBillListSuccess(bean);
                    }

                    @Override
                    public void _onError(JesException e) {

                    }
                });

        mSubscriptions.add(subscription);

    }

    /**
     * 获取历史账单列表
     */
    @Override
    public void getHistoryBillList() {

        // Uses the same view callback as getPendingBillList. If both are in flight, results arrive
        // in whatever order the requests complete.
        Subscription subscription = mMineModel.getHistoryBillList()
                .subscribe(new JesSubscribe<MyBillBean>(mView,false) {
                    @Override
                    public void _onSuccess(MyBillBean bean) {
                        mView.getBillListSuccess(bean);
                    }

                    @Override
                    public void _onError(JesException e) {

                    }
                });

        mSubscriptions.add(subscription);

    }
}
