/*
 * Drives the appointment, repair and complaint forms: images are compressed with Luban and then
 * uploaded through ServiceModel. Each form submission is forwarded to the matching ServiceModel
 * call, and each success goes to its own view callback. The _onError overrides are empty, so the
 * view hears nothing from this presenter on failure. Every subscription, including the one created
 * inside the compression callback, is added to mSubscriptions.
 */
package com.valmelin.land.tenant.mvp.presenter;

import com.valmelin.land.tenant.mvp.contract.AppointmentServiceContract;
import com.valmelin.land.tenant.mvp.model.ServiceModel;
import com.valmelin.land.tenant.utils.UIUtils;
import com.sytarix.baselib.entity.ImageBean;
import com.sytarix.baselib.mvp.BasePresenter;
import com.teltanor.network.exception.JesException;
import com.teltanor.network.net.JesSubscribe;

import java.io.File;

import rx.Subscription;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class AppointmentServicePresenter extends BasePresenter<AppointmentServiceContract.View> implements AppointmentServiceContract.Presenter<AppointmentServiceContract
        .View> {
    private ServiceModel mServiceModel=ServiceModel.getInstance();
    @Override
    public void uploadImage(final File file) {
        // The image is compressed with Luban first. The upload starts in onSuccess; if
        // compression fails, the original file is uploaded instead.
        Luban.with(UIUtils.getContext())
                .load(file)
                .setCompressListener(new OnCompressListener() {
                    // onStart does nothing, so this presenter gives the view no signal while
                    // compression runs.
                    @Override
                    public void onStart() {

                    }

                    // This file parameter shadows the method's own. Here it is Luban's compressed
                    // output, or the original when onError forwards it.
                    @Override
                    public void onSuccess(File file) {
                        Subscription subscription =mServiceModel.uploadImage(file)
                                .subscribe(new JesSubscribe<ImageBean>(mView,true) {
                                    @Override
                                    public void _onSuccess(ImageBean result) {
                                        mView.uploadImageSuccess(result);
                                    }

                                    @Override
                                    public void _onError(JesException e) {

                                    }
                                });
                        // The upload's subscription exists only once compression has finished, so
                        // nothing in mSubscriptions tracks the work before that point.
                        mSubscriptions.add(subscription);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // file here is the outer final parameter, because onError's own parameter
                        // is e, so the uncompressed original goes through the same upload path.
                        onSuccess(file);
                    }
                }).launch();
    }

    @Override
    public void appointCleaningService(String expectCompletionTime, String userid, String houseId, String repairServiceContent, String customer, String phone, String picList) {
        // All seven form values pass straight to ServiceModel in the same order; the server's
        // string reply goes to appointCleaningServiceSuccess.
        Subscription subscription =mServiceModel.appointCleaningService(expectCompletionTime,userid,houseId,repairServiceContent,customer,phone,picList)
                .subscribe(new JesSubscribe<String>(mView,true) {
                    @Override
                    public void _onSuccess(String result) {
                        mView.appointCleaningServiceSuccess(result);
                    }

                    @Override
                    public void _onError(JesException e) {

                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void complaintAndSuggestions(String userid, String houseId, String repairServiceContent, String customer, String phone, String picList) {
        // Same pattern without a completion time; the reply goes to
        // complaintAndSuggestionsSuccess.
        Subscription subscription =mServiceModel.complaintAndSuggestions(userid,houseId,repairServiceContent,customer,phone,picList)
                .subscribe(new JesSubscribe<String>(mView,true) {
                    @Override
                    public void _onSuccess(String result) {
                        mView.complaintAndSuggestionsSuccess(result);
                    }

                    @Override
                    public void _onError(JesException e) {

                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void appointRepairService(String expectCompletionTime, String userid, String houseId, String repairServiceContent, String customer, String phone, String picList) {
        // Mirrors appointCleaningService but calls the repair endpoint and reports through
        // appointRepairServiceSuccess.
        Subscription subscription =mServiceModel.appointRepairService(expectCompletionTime,userid,houseId,repairServiceContent,customer,phone,picList)
                .subscribe(new JesSubscribe<String>(mView,true) {
                    @Override
                    public void _onSuccess(String result) {
                        mView.appointRepairServiceSuccess(result);
                    }

                    @Override
                    public void _onError(JesException e) {

                    }
                });
        mSubscriptions.add(subscription);
    }
}
