/*
 * Requests account cancellation through MineModel and passes the server's string reply to the view
 * via accountCancelSuccess. The _onError override is empty, so no view method is called on
 * failure.
 */
package com.valmelin.land.tenant.mvp.presenter;

import com.valmelin.land.tenant.mvp.contract.AccountSafeContract;
import com.valmelin.land.tenant.mvp.model.MineModel;
import com.sytarix.baselib.mvp.BasePresenter;
import com.teltanor.network.exception.JesException;
import com.teltanor.network.net.JesSubscribe;

import rx.Subscription;

public class AccountSafePresenter extends BasePresenter<AccountSafeContract.View> implements AccountSafeContract.Presenter<AccountSafeContract
        .View> {

    private MineModel mMineModel = MineModel.getInstance();

    @Override
    public void accountCancel() {
        // Nothing is sent until subscribe runs here, because the model's Observable is cold.
        Subscription subscription = mMineModel.accountCancel()
                .subscribe(new JesSubscribe<String>(mView, true) {
                    @Override
                    public void _onSuccess(String result) {
                        mView.accountCancelSuccess(result);
                    }

                    @Override
                    public void _onError(JesException e) {

                    }
                });
        mSubscriptions.add(subscription);
    }
}
