/*
 * Requests door lock details, a lock's password and a water or electricity meter reading from the
 * ServiceModel singleton, and passes each result to the attached view. Every method follows the
 * same path: call the model, subscribe with a JesSubscribe that forwards success or failure to
 * mView, then add the returned Subscription to mSubscriptions from BasePresenter. All pending
 * requests of this presenter are therefore held in one place.
 */
package com.valmelin.land.tenant.mvp.presenter;

import com.valmelin.land.tenant.mvp.contract.SmartDoorLocksContract;
import com.valmelin.land.tenant.mvp.model.ServiceModel;
import com.sytarix.baselib.entity.hf.MeterBean;
import com.sytarix.baselib.entity.hf.SmartDoorLockBean;
import com.sytarix.baselib.entity.hf.SmartDoorLockPasswordBean;
import com.sytarix.baselib.mvp.BasePresenter;
import com.teltanor.network.exception.JesException;
import com.teltanor.network.net.JesSubscribe;

import rx.Subscription;

public class SmartDoorLocksPresenter extends BasePresenter<SmartDoorLocksContract.View> implements SmartDoorLocksContract.Presenter<SmartDoorLocksContract.View> {
    private ServiceModel mServiceModel;

    public SmartDoorLocksPresenter() {
        // The model is fetched once per presenter and shared by all three requests.
        mServiceModel = ServiceModel.getInstance();
    }

    @Override
    public void getSmartDoorLocksInfo() {

        Subscription subscribe = mServiceModel.getDoorLockInfo()
                .subscribe(new JesSubscribe<SmartDoorLockBean>(mView,false) {
                    @Override
                    public void _onSuccess(SmartDoorLockBean bean) {
                        mView.getSmartDoorLocksSuccess(bean);
                    }

                    @Override
                    public void _onError(JesException e) {
                        // A failure here goes to the same view callback as a failed meter request.
                        mView.getMeterFailed();
                    }
                });
        mSubscriptions.add(subscribe);
    }

    @Override
    public void getDoorLockPassword(String lockId, String lockType) {

        // Lock id and lock type are forwarded in this order, unchanged and unchecked.
        Subscription subscribe = mServiceModel.getDoorLockPassword(lockId,lockType)
                .subscribe(new JesSubscribe<SmartDoorLockPasswordBean>(mView,false) {
                    @Override
                    public void _onSuccess(SmartDoorLockPasswordBean bean) {
                        mView.getDoorLockPasswordSuccess(bean);
                    }

                    @Override
                    public void _onError(JesException e) {

                    }
                });
        mSubscriptions.add(subscribe);
    }

    @Override
    public void getWaterMeterOrWattHourMeter(String meterType) {

        // The meter type goes to a single request that covers both water and electricity meters.
        Subscription subscribe = mServiceModel.getWaterMeterOrWattHourMeter(meterType)
                .subscribe(new JesSubscribe<MeterBean>(mView,true) {
                    @Override
                    public void _onSuccess(MeterBean bean) {
                        mView.getMeterSuccess(bean);
                    }

                    @Override
                    public void _onError(JesException e) {
                        mView.getMeterFailed();
                    }
                });
        mSubscriptions.add(subscribe);
    }

}
