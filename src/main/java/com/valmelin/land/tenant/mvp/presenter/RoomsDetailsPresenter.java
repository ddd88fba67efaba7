/*
 * Backs the room details screen: it loads the room details and its facility configuration, and it
 * adds, removes and checks a favourite for a room. All calls go through the shared
 * RoomsDetailsModel, and each Subscription is added to mSubscriptions. The detail and
 * configuration loads give the view a bare failure callback. The three favourite calls first show
 * the error message and then report the failure.
 */
package com.valmelin.land.tenant.mvp.presenter;

import com.valmelin.land.tenant.bean.FacilitiesListBean;
import com.valmelin.land.tenant.bean.RoomTypeDetailsBean;
import com.valmelin.land.tenant.bean.base.BaseArrayResult;
import com.valmelin.land.tenant.bean.base.CollectionBean;
import com.valmelin.land.tenant.mvp.contract.RoomDetailsContract;
import com.valmelin.land.tenant.mvp.model.RoomsDetailsModel;
import com.sytarix.baselib.mvp.BasePresenter;
import com.teltanor.network.exception.JesException;
import com.teltanor.network.net.JesSubscribe;

import rx.Subscription;

public class RoomsDetailsPresenter extends BasePresenter<RoomDetailsContract.View> implements RoomDetailsContract.Presenter<RoomDetailsContract.View> {
    /**
     * Single shared model instance. Its observables are subscribed here as returned, with no
     * schedulers added.
     */
    private RoomsDetailsModel mRoomsDetailsModel = RoomsDetailsModel.getInstance();
    @Override
    public void getRoomsDetails(String roomId) {
        Subscription subscription = mRoomsDetailsModel.getRoomsDetails(roomId)
                .subscribe(new JesSubscribe<RoomTypeDetailsBean>(mView, true) {
                    @Override
                    public void _onError(JesException e) {
                        // The exception is not passed on; the view only learns that the detail
                        // load failed.
                        mView.getRoomsDetailFail();
                    }

                    @Override
                    public void _onSuccess(RoomTypeDetailsBean roomTypeDetailsBean) {
                        mView.getRoomsDetailSuccess(roomTypeDetailsBean);
                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void getRoomsConfiguration(String houseId, String houseRoomid, String roomStatus) {
        Subscription subscription = mRoomsDetailsModel.getRoomsConfiguration(houseId, houseRoomid, roomStatus)
                .subscribe(new JesSubscribe<BaseArrayResult<FacilitiesListBean>>(mView, true) {
                    @Override
                    public void _onError(JesException e) {
                        mView.getRoomsConfigurationFail();
                    }

                    @Override
                    public void _onSuccess(BaseArrayResult<FacilitiesListBean> facilitiesListBean) {
                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void collect(String roomId, String houseId, int itemType, String houseItemId) {
        // collect and cancelCollect both send roomId, houseId, itemType and houseItemId in that
        // order. isCollection differs only in taking userId in place of roomId.
        Subscription subscription = mRoomsDetailsModel.collect(roomId, houseId, itemType, houseItemId)
                .subscribe(new JesSubscribe<String>(mView, false) {
                    @Override
                    public void _onSuccess(String s) {
                        mView.collectSuccess(s);
                    }

                    @Override
                    public void _onError(JesException e) {
                        // The message is shown before collectFailed is called, so both happen on
                        // every failed add.
                        mView.showMessage(e.getMessage());
                        mView.collectFailed();
                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void cancelCollect(String roomId, String houseId, int itemType, String houseItemId) {
        Subscription subscription = mRoomsDetailsModel.cancelCollect(roomId, houseId, itemType, houseItemId)
                .subscribe(new JesSubscribe<String>(mView, false) {
                    @Override
                    public void _onSuccess(String s) {
                        // The view gets the server's result string unchanged.
                        mView.cancelCollectSuccess(s);
                    }

                    @Override
                    public void _onError(JesException e) {
                        mView.showMessage(e.getMessage());
                        mView.cancelCollectFailed();
                    }
                });
        mSubscriptions.add(subscription);

    }

    /**
     * 是否被收藏
     */
    @Override
    public void isCollection(String userId, String houseId, int itemType, String houseItemId){
        // The result arrives as a CollectionBean, and reading whether the room is a favourite is
        // left to the view's isCollectionSuccess.
        Subscription subscription = mRoomsDetailsModel.isCollection(userId, houseId, itemType, houseItemId)
                .subscribe(new JesSubscribe<CollectionBean>(mView, false) {
                    @Override
                    public void _onSuccess(CollectionBean collectionBean) {
                        mView.isCollectionSuccess(collectionBean);
                    }

                    @Override
                    public void _onError(JesException e) {
                        // As with the add and remove calls, the error text is shown first, and
                        // then isCollectionFail tells the view the check did not complete.
                        mView.showMessage(e.getMessage());
                        mView.isCollectionFail();
                    }
                });
        mSubscriptions.add(subscription);
    }
}
