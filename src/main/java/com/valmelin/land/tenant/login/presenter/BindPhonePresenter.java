/*
 * Drives the bind-phone screen through three server calls in the order a user meets them. First it
 * fetches a picture code, then it requests an SMS code with the picture answer, then it binds the
 * third-party account to the phone. Each method subscribes a JesSubscribe built with mView and
 * forwards success to the matching view callback. The first two also forward failure. Every
 * Subscription is added to the inherited mSubscriptions. The SMS and bind requests go through
 * LoginModel, while the picture code is requested here directly.
 */
package com.valmelin.land.tenant.login.presenter;

import com.valmelin.land.tenant.bean.GetPicCodeResult;
import com.valmelin.land.tenant.bean.UserInfo;
import com.valmelin.land.tenant.login.contract.BindPhoneContract;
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
 * 第三方账号绑定手机号
 */
public class BindPhonePresenter extends BasePresenter<BindPhoneContract.View> implements BindPhoneContract.Presenter<BindPhoneContract.View> {

    /**
     * Points at the shared LoginModel singleton, so this presenter holds no request state of its
     * own.
     */
    private LoginModel mLoginModel;

    public BindPhonePresenter() {
        mLoginModel = LoginModel.getInstance();
    }

    @Override
    public void getPicCode() {
        // The picture-code request needs no parameters, so an empty body is sent.
        HashMap<String, String> map = new HashMap<>();
        // Unlike the model methods, this chain is built in place: the reply is mapped to
        // GetPicCodeResult, subscribed on io and observed on the main thread before the view sees
        // it.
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
        // The model has already set the schedulers, so the subscriber is notified on the main
        // thread.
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

    /**
     * Parameters follow the order BindPhoneActivity passes them: the third-party openId and type,
     * its user name and avatar, then the phone and the SMS code.
     */
    @Override
    public void bindPhone(String openId, String openType, String nickname, String pic, String phone, String code) {
        // A failed bind only gets the subscriber's toast; the contract has no failure callback.
        Subscription subscription = mLoginModel.bindPhone(openId, openType, nickname, pic, phone, code)
                .subscribe(new JesSubscribe<UserInfo>(mView, true) {
                    @Override
                    public void _onSuccess(UserInfo userInfo) {
                        // The returned UserInfo goes to the view unchanged; the presenter does not
                        // store it.
                        mView.bindPhoneSuccess(userInfo);
                    }
                });
        mSubscriptions.add(subscription);
    }
}
