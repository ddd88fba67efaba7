/*
 * Runs password login through the LoginModel singleton and reports to the login view, adding the
 * subscription to the inherited mSubscriptions.
 */
package com.valmelin.land.tenant.login.presenter;

import com.valmelin.land.tenant.bean.UserInfo;
import com.valmelin.land.tenant.login.contract.LoginContract;
import com.valmelin.land.tenant.login.model.LoginModel;
import com.sytarix.baselib.mvp.BasePresenter;
import com.teltanor.network.exception.JesException;
import com.teltanor.network.net.JesSubscribe;

import rx.Subscription;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter<LoginContract.View> {


    private LoginModel mLoginModel;

    public LoginPresenter() {
        mLoginModel = LoginModel.getInstance();
    }


    @Override
    public void login(String account, String password) {
        Subscription subscription = mLoginModel.login(account, password)
                .subscribe(new JesSubscribe<UserInfo>(mView, true) {
                    @Override
                    public void _onSuccess(UserInfo userInfo) {
                        mView.loginSucess(userInfo);
                    }

                    // After super.onError has handled the error, the no-argument loginFailed is
                    // called for each error passed to this method.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.loginFailed();
                    }

					// Custom error codes reach the view as the JesException itself through the
					// overloaded loginFailed, and the method returns false to JesSubscribe.
					@Override
					public boolean onCustomError(JesException e) {
						mView.loginFailed(e);
						return false;
					}
				});
        mSubscriptions.add(subscription);
    }
}
