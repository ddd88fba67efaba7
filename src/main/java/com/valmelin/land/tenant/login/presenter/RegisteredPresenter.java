/*
 * Drives the registration screen in three requests: picture code, SMS code and register. Each
 * method starts one Observable and subscribes a JesSubscribe built with the view. It maps success
 * or error onto the matching view callback and adds the subscription to the inherited
 * mSubscriptions. The picture code is fetched here from the API service with explicit IO and
 * main-thread schedulers. The SMS code and register calls go through the RegisteredModel singleton
 * and are subscribed as returned.
 */
package com.valmelin.land.tenant.login.presenter;

import com.valmelin.land.tenant.bean.GetPicCodeResult;
import com.valmelin.land.tenant.bean.UserInfo;
import com.valmelin.land.tenant.login.contract.RegisteredContract;
import com.valmelin.land.tenant.login.model.RegisteredModel;
import com.valmelin.land.tenant.utils.NetworkUtils;
import com.sytarix.baselib.mvp.BasePresenter;
import com.teltanor.network.exception.JesException;
import com.teltanor.network.net.HttpResultFunc;
import com.teltanor.network.net.JesSubscribe;

import java.util.HashMap;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegisteredPresenter extends BasePresenter<RegisteredContract.View> implements RegisteredContract.Presenter<RegisteredContract.View> {


    private RegisteredModel mRegisteredModel;

    public RegisteredPresenter() {
        mRegisteredModel = RegisteredModel.getInstance();
    }

    @Override
    public void getPicCode() {
        HashMap<String, String> map = new HashMap<>();
        // An empty map becomes the request body, so no fields are sent; HttpResultFunc unwraps the
        // reply into GetPicCodeResult before it reaches the view on the main thread.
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
    public void getCode(String account, String signType, String pictureKey, String validateCode) {
        // signType and the picture key and answer pass straight to the model unchanged; the
        // account argument fills the contract's phone number slot.
        Subscription subscription = mRegisteredModel.getCode(account, signType, pictureKey, validateCode)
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
    public void register(String account, String password, String code) {
        Subscription subscription = mRegisteredModel.register(account, password, code)
                .subscribe(new JesSubscribe<UserInfo>(mView, true) {
                    @Override
                    public void _onSuccess(UserInfo userInfo) {
                        mView.registerSuccess(userInfo);
                    }

                    @Override
                    public void _onError(JesException t) {
                        // The exception's message is passed as the failure text;
                        // Throwable.getMessage returns null when the exception was built without
                        // one, so the view must handle null.
                        mView.registerFailed(t.getMessage());
                    }
                });
        mSubscriptions.add(subscription);
    }
}
