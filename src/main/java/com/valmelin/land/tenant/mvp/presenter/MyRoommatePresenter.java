/*
 * Loads the roommate list through the shared MineModel and passes it to the view, and has a second
 * call that fetches the contract list. Both requests add their Subscription to mSubscriptions from
 * BasePresenter.
 */
package com.valmelin.land.tenant.mvp.presenter;

import com.valmelin.land.tenant.bean.base.BaseArrayResult;
import com.valmelin.land.tenant.mvp.contract.MyRoommateContract;
import com.valmelin.land.tenant.mvp.model.MineModel;
import com.sytarix.baselib.entity.hf.MyContractBean;
import com.sytarix.baselib.entity.hf.MyRoommateBean;
import com.sytarix.baselib.mvp.BasePresenter;
import com.teltanor.network.exception.JesException;
import com.teltanor.network.net.JesSubscribe;

import rx.Subscription;

public class MyRoommatePresenter extends BasePresenter<MyRoommateContract.View> implements MyRoommateContract.Presenter<MyRoommateContract.View> {
    private MineModel mMineModel = MineModel.getInstance();
    @Override
    public void getMyRoommate() {
        Subscription subscription = mMineModel.getMyRoommate()
                .subscribe(new JesSubscribe<BaseArrayResult<MyRoommateBean>>(mView, false) {
                    // JesSubscribe shows a failed load's toast; nothing more reaches the view.
                    @Override
                    public void _onError(JesException e) {

                    }

                    @Override
                    public void _onSuccess(BaseArrayResult<MyRoommateBean> myRoommateBeanBaseArrayResult) {
                        // getList unwraps the BaseArrayResult, so the view receives the list
                        // itself rather than the wrapper.
                        mView.getMyRoommateSuccess(myRoommateBeanBaseArrayResult.getList());
                    }
                });
        mSubscriptions.add(subscription);
    }

    public void getMyContractList(){
        // The model observable is subscribed as returned; no schedulers are set here, unlike the
        // calls built on NetworkUtils.
        Subscription subscription = mMineModel.getMyContractList()
                .subscribe(new JesSubscribe<MyContractBean>(mView, false) {
                    @Override
                    public void _onError(JesException e) {

                    }

                    @Override
                    public void _onSuccess(MyContractBean myRoommateBeanBaseArrayResult) {

                    }
                });
        mSubscriptions.add(subscription);
    }
}
