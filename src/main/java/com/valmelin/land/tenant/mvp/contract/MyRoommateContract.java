/*
 * Pairs a View that receives a list of MyRoommateBean through getMyRoommateSuccess with a
 * Presenter exposing a single no-argument getMyRoommate request.
 */
package com.valmelin.land.tenant.mvp.contract;

import com.sytarix.baselib.entity.hf.MyRoommateBean;
import com.sytarix.baselib.mvp.IPresenter;
import com.sytarix.baselib.mvp.IView;

import java.util.List;

public class MyRoommateContract {

    public interface View extends IView {

        void getMyRoommateSuccess(List<MyRoommateBean> myRoommateBeans);

    }

    public interface Presenter<V extends IView> extends IPresenter<V> {

        void getMyRoommate();

    }
}
