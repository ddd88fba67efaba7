/*
 * Fetches the about-us content through the shared MineModel and hands a successful AboutOurBean to
 * the view. success is the only view method this presenter calls, because its _onError override is
 * empty.
 */
package com.valmelin.land.tenant.mvp.presenter;

import com.valmelin.land.tenant.mvp.contract.AboutOurContract;
import com.valmelin.land.tenant.mvp.model.MineModel;
import com.sytarix.baselib.entity.hf.AboutOurBean;
import com.sytarix.baselib.mvp.BasePresenter;
import com.teltanor.network.exception.JesException;
import com.teltanor.network.net.JesSubscribe;

import rx.Subscription;

public class AboutOurPresenter extends BasePresenter<AboutOurContract.View> implements AboutOurContract.Presenter<AboutOurContract
        .View> {

    private MineModel mMineModel = MineModel.getInstance();

    @Override
    public void aboutOur() {
        Subscription subscription = mMineModel.aboutOur()
                .subscribe(new JesSubscribe<AboutOurBean>(mView, true) {
                    @Override
                    public void _onSuccess(AboutOurBean result) {
                        mView.success(result);
                    }

                    @Override
                    public void _onError(JesException e) {

                    }
                });
        // Stored in mSubscriptions so this request is tracked with the presenter's other
        // subscriptions.
        mSubscriptions.add(subscription);
    }
}
