package com.valmelin.land.tenant.mvp.contract;

import com.valmelin.land.tenant.bean.RoomDetailBean;
import com.valmelin.land.tenant.bean.StoresConfigurationBean;
import com.sytarix.baselib.mvp.IPresenter;
import com.sytarix.baselib.mvp.IView;

public class HouseDetailsContract {
    public interface View extends IView {

        void getHouseDetailSuccess(RoomDetailBean roomsDetailBean);

        void getHousesDetailFail();

        void getHouseConfigurationSuccess(StoresConfigurationBean storesConfigurationBean);

        void getHouseConfigurationFail();
    }

    /**
     * getHouseDetails answers through getHouseDetailSuccess or getHousesDetailFail. The
     * configuration call needs both the configuration type and the house id.
     */
    public interface Presenter<V extends IView> extends IPresenter<V> {
        void getHouseDetails(String roomId);

        void getHouseConfiguration(String type, String houseId);
    }
}
