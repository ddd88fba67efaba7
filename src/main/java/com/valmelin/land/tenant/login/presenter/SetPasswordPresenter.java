/*
 * Sends a new password through the SetPasswordModel singleton and reports to the view: success
 * drops the returned UserInfo and calls setPasswordSuccess with no data, while a JesException
 * error calls setPasswordFailed.
 */
package com.valmelin.land.tenant.login.presenter;

import com.valmelin.land.tenant.bean.UserInfo;
import com.valmelin.land.tenant.login.contract.SetPasswordContract;
import com.valmelin.land.tenant.login.model.SetPasswordModel;
import com.sytarix.baselib.mvp.BasePresenter;
import com.teltanor.network.exception.JesException;
import com.teltanor.network.net.JesSubscribe;

import rx.Subscription;

/**
 * 设置密码
 */
public class SetPasswordPresenter extends BasePresenter<SetPasswordContract.View> implements SetPasswordContract.Presenter<SetPasswordContract.View> {


    private SetPasswordModel mSetPasswordModel;

    public SetPasswordPresenter() {
        mSetPasswordModel = SetPasswordModel.getInstance();
    }


    @Override
    public void setPassword(String password) {
        // SetPasswordModel already subscribes on the IO scheduler and observes on the main thread,
        // so these view callbacks run on the UI thread.
        Subscription subscription = mSetPasswordModel.setPassword(password)
                .subscribe(new JesSubscribe<UserInfo>(mView, true) {
                    @Override
                    public void _onSuccess(UserInfo userInfo) {
                        mView.setPasswordSuccess();
                    }

                    @Override
                    public void _onError(JesException t) {
                        mView.setPasswordFailed();
                    }
                });
        // The subscription joins the inherited mSubscriptions, the same as in the other
        // presenters.
        mSubscriptions.add(subscription);
    }
}
