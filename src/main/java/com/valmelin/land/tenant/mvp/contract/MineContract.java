/*
 * Pairs a View that has seven callbacks with a Presenter exposing four requests: user info,
 * contacting the housekeeper, selecting a room and the room service list. getUserInfo has both a
 * success callback and a failure callback, the failure one carrying a JesException.
 * getRoomServiceSuccess receives a concrete ArrayList of ValueAddedServiceBean, and two callbacks
 * take a message string alongside their bean.
 */
package com.valmelin.land.tenant.mvp.contract;

import com.valmelin.land.tenant.bean.ContactHousekeeperBean;
import com.valmelin.land.tenant.bean.UserInfo;
import com.valmelin.land.tenant.bean.ValueAddedServiceBean;
import com.valmelin.land.tenant.bean.ZhangDanHeTongStatus;
import com.sytarix.baselib.entity.hf.MyContractBean;
import com.sytarix.baselib.entity.hf.SelectRoomBean;
import com.sytarix.baselib.mvp.IPresenter;
import com.sytarix.baselib.mvp.IView;
import com.teltanor.network.exception.JesException;

import java.util.ArrayList;

public class MineContract {
    public interface View extends IView {

        void getUserInfoSuccess(UserInfo userInfo);

        void getUserInfoFailed(JesException e);

        void getMyContractListSuccess(MyContractBean entity, String message);

        void selectRoomSuccess(SelectRoomBean entity);

        void ZhangDanHeTongSuccess(ZhangDanHeTongStatus zhangDanHeTongStatus, String message);

        void getRoomServiceSuccess(ArrayList<ValueAddedServiceBean> dataList);

        void contactHousekeeperSuccess(ContactHousekeeperBean entity);
    }

    public interface Presenter<V extends IView> extends IPresenter<V> {

        void getUserInfo();

        void contactHousekeeper();

        /**
         * selectRoom is the only request in this Presenter that takes an argument: a user id.
         */
        void selectRoom(String userId);

        void getRoomServiceList();
    }
}
