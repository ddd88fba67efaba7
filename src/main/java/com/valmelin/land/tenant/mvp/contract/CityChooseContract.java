/*
 * Pairs a View that receives either a CitysBean through getCitySuccess or a bare getCityFail with
 * a Presenter exposing a single no-argument getCity request.
 */
package com.valmelin.land.tenant.mvp.contract;

import com.sytarix.baselib.entity.home.CitysBean;
import com.sytarix.baselib.mvp.IPresenter;
import com.sytarix.baselib.mvp.IView;

public class CityChooseContract {
    public interface View extends IView {
        void getCitySuccess(CitysBean cityBeans);

        void getCityFail();
    }

    public interface Presenter<V extends IView> extends IPresenter<V> {
        void getCity();
    }
}
