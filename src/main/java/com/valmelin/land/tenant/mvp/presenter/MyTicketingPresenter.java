/*
 * Reads and saves ticketing info for a given type through the shared MineModel, and reports each
 * success to the view. Both calls add their Subscription to mSubscriptions, and failures reach no
 * view method.
 */
package com.valmelin.land.tenant.mvp.presenter;

import com.valmelin.land.tenant.mvp.contract.MyTicketingContract;
import com.valmelin.land.tenant.mvp.model.MineModel;
import com.sytarix.baselib.entity.hf.MyTicketingBean;
import com.sytarix.baselib.mvp.BasePresenter;
import com.teltanor.network.exception.JesException;
import com.teltanor.network.net.JesSubscribe;

import rx.Subscription;

public class MyTicketingPresenter extends BasePresenter<MyTicketingContract.View> implements MyTicketingContract.Presenter<MyTicketingContract.View> {
    private MineModel mMineModel = MineModel.getInstance();

    @Override
    public void getTicketingInfo(String type) {
        // type is forwarded unchanged to the model, and the bean that comes back goes to the view
        // whole.
        Subscription subscription = mMineModel.getTicketingInfo(type)
                .subscribe(new JesSubscribe<MyTicketingBean>(mView, false) {
                    @Override
                    public void _onError(JesException e) {

                    }

                    @Override
                    public void _onSuccess(MyTicketingBean myTicketingBean) {
                        mView.getTicketingInfoSuccess(myTicketingBean);
                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void updateTicketingInfo(String type, String titleType, String titleName, String taxNumber, String address, String phone, String bankName, String bankAccount) {
        // All eight arguments are Strings handed to the model in the same order. Swapping two of
        // them still compiles but sends the values under the wrong fields.
        Subscription subscription = mMineModel.updateTicketingInfo(type, titleType, titleName, taxNumber, address, phone, bankName, bankAccount)
                .subscribe(new JesSubscribe<String>(mView, false) {
                    @Override
                    public void _onError(JesException e) {

                    }

                    @Override
                    public void _onSuccess(String result) {
                        // The view receives the server's result string as is.
                        mView.updateTicketingInfoSuccess(result);
                    }
                });
        mSubscriptions.add(subscription);
    }
}
