/*
 * Updates the user's avatar and nickname in three steps. The picked image is compressed with
 * Luban, the compressed file is uploaded through PersonDataModel, and then the nickname is sent
 * with the returned image URL. uploadAvatar starts the chain and setUserNickName finishes it;
 * setUserNickName is also public and can be called alone with an existing URL. A failure at any
 * step ends the chain with onFailed on the view, and each network Subscription goes into
 * mSubscriptions.
 */
package com.valmelin.land.tenant.mvp.presenter;

import com.valmelin.land.tenant.mvp.contract.PersonDataContract;
import com.valmelin.land.tenant.mvp.model.PersonDataModel;
import com.valmelin.land.tenant.utils.UIUtils;
import com.sytarix.baselib.entity.ImageBean;
import com.sytarix.baselib.mvp.BasePresenter;
import com.teltanor.network.exception.JesException;
import com.teltanor.network.net.JesSubscribe;

import java.io.File;

import rx.Subscription;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class PersonDataPresenter extends BasePresenter<PersonDataContract.View> implements PersonDataContract.Presenter<PersonDataContract.View> {
    private PersonDataModel mPersonDataModel = PersonDataModel.getInstance();


    /**
     * nickName is final because the nested callbacks hold on to it until the upload returns.
     */
    @Override
    public void uploadAvatar(final String nickName, File file) {
        Luban.with(UIUtils.getContext())
                .load(file)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // The file here is the compressed output, which shadows the method's file
                        // argument.
                        Subscription subscription = mPersonDataModel.uploadAvatar(file)
                                .subscribe(new JesSubscribe<ImageBean>(mView, true) {
                                    @Override
                                    public void _onError(JesException e) {
                                        mView.onFailed();
                                    }

                                    @Override
                                    public void _onSuccess(ImageBean imageBean) {
                                        // getUrl of the uploaded image becomes the avatar value
                                        // sent with the nickname.
                                        setUserNickName(nickName, imageBean.getUrl());
                                    }
                                });
                        mSubscriptions.add(subscription);
                    }

                    // When compression fails the flow ends here. No upload starts and onFailed is
                    // called.
                    @Override
                    public void onError(Throwable e) {
                        mView.onFailed();
                    }
                }).launch();
    }

    @Override
    public void setUserNickName(String nickName, final String url) {
        Subscription subscription = mPersonDataModel.updateUserInfo(nickName, url)
                .subscribe(new JesSubscribe<String>(mView, true) {
                    @Override
                    public void _onError(JesException e) {
                        mView.onFailed();
                    }

                    @Override
                    public void _onSuccess(String result) {
                        // The view gets the URL that was sent, which is why url is final; the
                        // result string is not used.
                        mView.callbackUpdateUserInfo(url);
                    }
                });
        mSubscriptions.add(subscription);
    }
}
