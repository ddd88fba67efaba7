/*
 * Declares the presenter requests and view callbacks for a centralized listing's details: loading
 * the details by id, loading its configuration by house item id and type, and adding, removing or
 * checking a collection entry keyed by house item id, phone and collection type. Each of the five
 * requests has a success and a failure callback on the view. Unlike the room-type contract, no
 * room type id is passed.
 */
package com.valmelin.land.tenant.mvp.contract;

import com.valmelin.land.tenant.bean.StoresConfigurationBean;
import com.valmelin.land.tenant.bean.StoresDetailsBean;
import com.valmelin.land.tenant.bean.base.CollectionBean;
import com.sytarix.baselib.mvp.IPresenter;
import com.sytarix.baselib.mvp.IView;

/**
 * 描述：集中式房源详情
 */

public class StoresDetailsContract {
    public interface Presenter<V extends IView> extends IPresenter<V> {
        void getStoresDetails(String roomsId);

        void getStoresConfiguration(String houseItemId, String type);

        void collect(String houseItemId, String phone, int collectionType);

        void cancelCollect(String houseItemId, String phone, int collectionType);

        void isCollection(String houseItemId, String phone, int collectionType);
    }

    public interface View extends IView {
        void getStoresDetailSuccess(StoresDetailsBean details);

        void getStoresDetailFail();

        void getStoresConfigurationSuccess(StoresConfigurationBean bean);

        void getStoresConfigurationFail();

        void collectSuccess(String result);

        void collectFailed();

        void cancelCollectSuccess(String result);

        void cancelCollectFailed();

        void isCollectionSuccess(CollectionBean bean);

        void isCollectionFail();
    }
}
