/*
 * Asks the server, through the ServiceModel singleton, to send an SMS for a door lock, and submits
 * a lock password change. updateDoorLockPassword sends an SMS code together with the lock id, old
 * and new password and lock type. Both methods add their Subscription to mSubscriptions from
 * BasePresenter, and only a successful reply reaches the view.
 */
package com.valmelin.land.tenant.mvp.presenter;

import com.valmelin.land.tenant.mvp.contract.UpdatePasswordForLockContract;
import com.valmelin.land.tenant.mvp.model.ServiceModel;
import com.sytarix.baselib.mvp.BasePresenter;
import com.teltanor.network.exception.JesException;
import com.teltanor.network.net.JesSubscribe;

import rx.Subscription;

public class UpdatePasswordForLockPresenter extends BasePresenter<UpdatePasswordForLockContract.View> implements UpdatePasswordForLockContract.Presenter<UpdatePasswordForLockContract.View> {

    private ServiceModel mServiceModel;

    public UpdatePasswordForLockPresenter(){
        mServiceModel=ServiceModel.getInstance();
    }

    @Override
    public void sendSMSForLock() {
        // No arguments are sent, and the server's string reply goes to sendSMSForLockSuccess.
        Subscription subscription=mServiceModel.sendSMSForLock()
                .subscribe(new JesSubscribe<String>(mView,false) {
                    @Override
                    public void _onSuccess(String result) {
                        mView.sendSMSForLockSuccess(result);
                    }

                    @Override
                    public void _onError(JesException e) {

                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void updateDoorLockPassword(String code, String lockId, String oldPassword, String newPassword,String lockType) {
        // The order is SMS code, lock id, old password, new password, lock type, and it must match the
        // model signature.
        Subscription subscription=mServiceModel.updateDoorLockPassword(code,lockId,oldPassword,newPassword,lockType)
                .subscribe(new JesSubscribe<String>(mView,false) {
                    @Override
                    public void _onSuccess(String result) {
                        // The server's string reply is passed on without checks.
                        mView.updateDoorLockPasswordSuccess(result);
                    }

                    @Override
                    public void _onError(JesException e) {

                    }
                });
        mSubscriptions.add(subscription);
    }
}
