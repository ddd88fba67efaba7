/*
 * Requests the city list through a single shared instance, sending a body built from an empty map
 * and returning an Observable whose work runs on the io scheduler and whose result, mapped to
 * CitysBean by HttpResultFunc, arrives on the Android main thread.
 */
package com.valmelin.land.tenant.mvp.model;

import com.valmelin.land.tenant.login.model.LoginModel;
import com.valmelin.land.tenant.utils.NetworkUtils;
import com.sytarix.baselib.entity.home.CitysBean;
import com.teltanor.network.net.HttpResultFunc;

import java.util.HashMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 描述：选择城市Model
 */

public class CityChooseModel {
    private static CityChooseModel INSTANCE;

    private CityChooseModel() {

    }

    /**
     * The method is static synchronized, so concurrent first calls cannot create two instances.
     */
    public static synchronized CityChooseModel getInstance() {
        if (INSTANCE == null) {
            synchronized (LoginModel.class) {
                INSTANCE = new CityChooseModel();
            }
        }
        return INSTANCE;
    }

    public Observable<CitysBean> getCity() {
        HashMap<String, String> map = new HashMap<>();
        return NetworkUtils.getApiService().getCityList(NetworkUtils.getRequestBody(map))
                // 处理返回对象层
                .map(new HttpResultFunc<CitysBean>())
                // 将线程切换到子线程
                .subscribeOn(Schedulers.io())
                // 返回主线程
                .observeOn(AndroidSchedulers.mainThread());
    }
}
