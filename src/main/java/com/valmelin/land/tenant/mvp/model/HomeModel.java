/*
 * Loads the home screen's banners and store list through a single shared instance. Each method
 * builds a string map, turns it into a request body through NetworkUtils, calls the shared API
 * service, maps the response with HttpResultFunc to the typed result and returns an Observable
 * subscribed on the io scheduler and observed on the Android main thread. The caller subscribes to
 * receive a BannerBean or an array result of StoresInfo.
 */
package com.valmelin.land.tenant.mvp.model;

import com.valmelin.land.tenant.bean.StoresInfo;
import com.valmelin.land.tenant.bean.base.BaseArrayResult;
import com.valmelin.land.tenant.login.model.LoginModel;
import com.valmelin.land.tenant.utils.NetworkUtils;
import com.sytarix.baselib.entity.BannerBean;
import com.teltanor.network.net.HttpResultFunc;

import java.util.HashMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 描述：主页Model
 */

public class HomeModel {
    private static HomeModel INSTANCE;

    private HomeModel() {

    }

    /**
     * Static synchronized, so lazy creation happens only once even when several threads make the
     * first call together.
     */
    public static synchronized HomeModel getInstance() {
        if (INSTANCE == null) {
            synchronized (LoginModel.class) {
                INSTANCE = new HomeModel();
            }
        }
        return INSTANCE;
    }

    /**
     * bannerType and userType are sent unchanged under keys of the same names; the store list
     * request below sends no fields at all.
     */
    public Observable<BannerBean> getBanner(String bannerType, String userType) {
        HashMap<String, String> map = new HashMap<>();
        map.put("bannerType", bannerType);
        map.put("userType", userType);
        return NetworkUtils.getApiService().getBanner(NetworkUtils.getRequestBody(map))
                // 处理返回对象层
                .map(new HttpResultFunc<BannerBean>())
                // 将线程切换到子线程
                .subscribeOn(Schedulers.io())
                // 返回主线程
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseArrayResult<StoresInfo>> getStoresList() {
        HashMap<String, String> map = new HashMap<>();
        return NetworkUtils.getApiService().getStoresList(NetworkUtils.getRequestBody(map))
                // 处理返回对象层
                .map(new HttpResultFunc<BaseArrayResult<StoresInfo>>())
                // 将线程切换到子线程
                .subscribeOn(Schedulers.io())
                // 返回主线程
                .observeOn(AndroidSchedulers.mainThread());
    }

}
