/*
 * Declares the presenter requests and view callbacks for a room type's details: loading the
 * details by room type id, loading its configuration, and adding, removing or checking a
 * collection entry. The view has a success and a failure callback for each of the five requests.
 */
package com.valmelin.land.tenant.mvp.contract;

import com.valmelin.land.tenant.bean.RoomTypeDetailsBean;
import com.valmelin.land.tenant.bean.StoresConfigurationBean;
import com.valmelin.land.tenant.bean.base.CollectionBean;
import com.sytarix.baselib.mvp.IPresenter;
import com.sytarix.baselib.mvp.IView;

/**
 * 描述：房间类型详情
 */

public class RoomDetailsContract {
    public interface Presenter<V extends IView> extends IPresenter<V> {
        void getRoomsDetails(String roomTypeId);

        void getRoomsConfiguration(String houseItemId, String type, String roomTypeId);

        /**
         * The same four values (house item id, phone, collection type, room type id) identify the
         * entry for collect, cancelCollect and isCollection, matching the parameters of
         * RoomsDetailsModel.
         */
        void collect(String houseItemId, String phone, int collectionType, String roomTypeId);

        void cancelCollect(String houseItemId, String phone, int collectionType, String roomTypeId);

        void isCollection(String houseItemId, String phone, int collectionType, String roomTypeId);
    }

    public interface View extends IView {
        void getRoomsDetailSuccess(RoomTypeDetailsBean details);

        void getRoomsDetailFail();

        void getRoomsConfigurationSuccess(StoresConfigurationBean bean);

        void getRoomsConfigurationFail();

        void collectSuccess(String result);

        void collectFailed();

        void cancelCollectSuccess(String result);

        void cancelCollectFailed();

        void isCollectionSuccess(CollectionBean bean);

        void isCollectionFail();
    }
}
