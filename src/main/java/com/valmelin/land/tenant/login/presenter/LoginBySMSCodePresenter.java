/*
 * Backs the SMS-code login screen, which also offers third-party login. getPicCode and getCode run
 * the same picture-then-SMS steps as the bind-phone presenter. loginBySMSCode sends the phone and
 * code, and loginByThirdParty sends an openId and openType. All server work goes through
 * LoginModel except the picture code, which is requested here. Each result reaches mView through a
 * JesSubscribe on the main thread, and every Subscription is added to the inherited
 * mSubscriptions.
 */
package com.valmelin.land.tenant.login.presenter;

import com.valmelin.land.tenant.bean.GetPicCodeResult;
import com.valmelin.land.tenant.bean.UserInfo;
import com.valmelin.land.tenant.login.contract.LoginBySMSCodeContract;
import com.valmelin.land.tenant.login.model.LoginModel;
import com.valmelin.land.tenant.utils.NetworkUtils;
import com.sytarix.baselib.mvp.BasePresenter;
import com.teltanor.network.exception.JesException;
import com.teltanor.network.net.HttpResultFunc;
import com.teltanor.network.net.JesSubscribe;

import java.util.HashMap;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 短信验证码登录和第三方登录
 */
public class LoginBySMSCodePresenter extends BasePresenter<LoginBySMSCodeContract.View> implements LoginBySMSCodeContract.Presenter<LoginBySMSCodeContract.View> {

    /**
     * The shared LoginModel singleton; the same object also serves the bind-phone presenter.
     */
    private LoginModel mLoginModel;

    public LoginBySMSCodePresenter() {
        mLoginModel = LoginModel.getInstance();
    }

    @Override
    public void getPicCode() {
        // The picture-code request needs no parameters, so an empty body is sent.
        HashMap<String, String> map = new HashMap<>();
        // Built the same way as in BindPhonePresenter, so a change to the picture-code request has
        // to be made in both places.
        Subscription subscription = NetworkUtils.getApiService().graphVCode(NetworkUtils.getRequestBody(map))
                .map(new HttpResultFunc<GetPicCodeResult>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JesSubscribe<GetPicCodeResult>(mView, true) {
                    @Override
                    public void _onSuccess(GetPicCodeResult picResult) {
                        mView.getPicCodeSuccess(picResult);
                    }

                    @Override
                    public void _onError(JesException t) {
                        mView.getPicCodeFailed();
                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void getCode(String phoneNum, String pictureKey, String validateCode) {
        // Failure only calls getCodeFailed with no details; the JesException is not passed on.
        Subscription subscription = mLoginModel.getCode(phoneNum, pictureKey, validateCode)
                .subscribe(new JesSubscribe<String>(mView, true) {
                    @Override
                    public void _onSuccess(String s) {
                        mView.getCodeSuccess(s);
                    }

                    @Override
                    public void _onError(JesException t) {
                        mView.getCodeFailed();
                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void loginBySMSCode(String phoneNum, String code) {
        // A failed login only gets the subscriber's toast; the contract has no failure callback.
        Subscription subscription = mLoginModel.loginBySMSCode(phoneNum, code)
                .subscribe(new JesSubscribe<UserInfo>(mView, true) {
                    @Override
                    public void _onSuccess(UserInfo userInfo) {
                        mView.loginSuccess(userInfo);
                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void loginByThirdParty(String openId, String openType) {
        // openType is passed through untouched, and success calls loginByThirdPartySuccess rather
        // than loginSuccess, so the view can tell this path apart from SMS login.
        Subscription subscription = mLoginModel.loginByThirdParty(openId, openType)
                .subscribe(new JesSubscribe<UserInfo>(mView, true) {
                    @Override
                    public void _onSuccess(UserInfo userInfo) {
                        mView.loginByThirdPartySuccess(userInfo);
                    }
                });
        mSubscriptions.add(subscription);
    }
}
