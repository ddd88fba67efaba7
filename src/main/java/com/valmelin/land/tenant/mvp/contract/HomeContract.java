/*
 * Pairs a View that has a success and a fail callback for each of stores, banner and preferential
 * data with a Presenter exposing getStoresList and getBanner. getBanner takes a banner group and a
 * local city id.
 */
package com.valmelin.land.tenant.mvp.contract;

import com.valmelin.land.tenant.bean.StoresInfo;
import com.sytarix.baselib.entity.BannerBean;
import com.sytarix.baselib.mvp.IPresenter;
import com.sytarix.baselib.mvp.IView;

public class HomeContract {
    public interface View extends IView {
        void getStoresSucess(StoresInfo storresInfo);

        void getStoresFail();

        void getBannerSuccess(BannerBean bannerBean);

        void getBannerFail();

        void getPreferentialSuccess(BannerBean bannerBean);

        void getPreferentialFail();
    }

    public interface Presenter<V extends IView> extends IPresenter<V> {
        void getStoresList();

        void getBanner(String bannerGroup, String localCityId);
    }
}
