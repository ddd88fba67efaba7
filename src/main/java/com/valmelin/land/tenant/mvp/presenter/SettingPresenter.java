/*
 * Uploads a new avatar image and saves the user's avatar and name through the shared MineModel.
 * uploadImage compresses the file with Luban, uploads the result and hands the returned ImageBean
 * to the view; updateUserInfo sends the avatar value and name as a separate call. Network failures
 * in both calls reach no view method, and each Subscription goes into mSubscriptions.
 */
package com.valmelin.land.tenant.mvp.presenter;

import com.valmelin.land.tenant.mvp.contract.SettingContract;
import com.valmelin.land.tenant.mvp.model.MineModel;
import com.valmelin.land.tenant.utils.UIUtils;
import com.sytarix.baselib.entity.ImageBean;
import com.sytarix.baselib.mvp.BasePresenter;
import com.teltanor.network.exception.JesException;
import com.teltanor.network.net.JesSubscribe;

import java.io.File;

import rx.Subscription;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class SettingPresenter extends BasePresenter<SettingContract.View> implements SettingContract.Presenter<SettingContract.View> {
    private MineModel mMineModel = MineModel.getInstance();
    /**
     * file is final because the compression error callback refers to it after uploadImage has
     * returned.
     */
    @Override
    public void uploadImage(final File file) {
        // The image is compressed with Luban first. The compressed file is uploaded, or the
        // original file if compression fails.
        Luban.with(UIUtils.getContext())
                .load(file)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // Inside this callback, file is the one Luban passes in, which shadows the
                        // method argument.
                        Subscription subscription = mMineModel.uploadImage(file)
                                .subscribe(new JesSubscribe<ImageBean>(mView, true) {
                                    @Override
                                    public void _onError(JesException e) {

                                    }

                                    @Override
                                    public void _onSuccess(ImageBean imageBean) {
                                        // The whole ImageBean goes to the view, not just its URL.
                                        mView.uploadImageSuccess(imageBean);
                                    }
                                });
                        mSubscriptions.add(subscription);
                    }

                    // When compression fails the original, uncompressed file is uploaded instead.
                    @Override
                    public void onError(Throwable e) {
                        onSuccess(file);
                    }
                }).launch();
    }

    @Override
    public void updateUserInfo(String avatar, String name) {
        // The presenter takes avatar then name, but the model takes name then avatar, so the
        // arguments are reordered here; callers pass avatar first.
        Subscription subscription = mMineModel.updateUserInfo(name, avatar)
                .subscribe(new JesSubscribe<String>(mView, true) {
                    @Override
                    public void _onError(JesException e) {

                    }

                    @Override
                    public void _onSuccess(String s) {
                        mView.updateUserInfoSuccess(s);
                    }
                });
        mSubscriptions.add(subscription);
    }
}
