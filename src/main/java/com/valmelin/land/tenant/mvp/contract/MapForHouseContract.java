/*
 * Pairs a View with two map-list callbacks and a house-type callback with a Presenter. The
 * Presenter requests the map list by city id and price bounds, and the house-type list by city id
 * alone. The ForTianMap variant also receives count, totalCount and remainCount as strings,
 * alongside the same MapHouseListBean.
 */
package com.valmelin.land.tenant.mvp.contract;

import com.valmelin.land.tenant.bean.MapHouseListBean;
import com.sytarix.baselib.entity.hf.HouseTypeListBean;
import com.sytarix.baselib.mvp.IPresenter;
import com.sytarix.baselib.mvp.IView;

public class MapForHouseContract {

    public interface View extends IView {

        void getMapHouseListSuccess(MapHouseListBean mapHouseListBean);

        void getMapHouseListSuccessForTianMap(String count, String totalCount, String remainCount, MapHouseListBean mapHouseListBean);

        void getHouseTypeListSuccess(HouseTypeListBean houseTypeListBean);

    }

    public interface Presenter<V extends IView> extends IPresenter<V> {

        void getMapHouseList(String cityId, String priceStart, String priceEnd);

        void getHouseTypeList(String cityId);

    }
}
