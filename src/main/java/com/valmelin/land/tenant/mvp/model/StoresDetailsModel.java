/*
 * Wraps store-detail, store-configuration and favourite (collection) endpoints as RxJava
 * Observables keyed by a house item id. Each method builds a String map, turns it into a request
 * body via NetworkUtils and calls the shared API service. It unwraps the reply with HttpResultFunc
 * and runs on the IO scheduler, delivering results on the Android main thread. The collect,
 * cancelCollect and isCollection calls send one identical body of houseItemId, phone and
 * collectionType. A caller can therefore check the state with isCollection and then toggle it with
 * the same arguments.
 */
package com.valmelin.land.tenant.mvp.model;

import com.valmelin.land.tenant.bean.FacilitiesListBean;
import com.valmelin.land.tenant.bean.StoresDetailsBean;
import com.valmelin.land.tenant.bean.base.BaseArrayResult;
import com.valmelin.land.tenant.bean.base.CollectionBean;
import com.valmelin.land.tenant.login.model.LoginModel;
import com.valmelin.land.tenant.utils.NetworkUtils;
import com.teltanor.network.net.HttpResultFunc;

import java.util.HashMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 门店详情模型
 */

public class StoresDetailsModel {

    private static StoresDetailsModel INSTANCE;

    private StoresDetailsModel() {
    }

    /**
     * The synchronized method makes the null check and the creation one step, so two threads
     * racing on first use still share one instance.
     */
    public static synchronized StoresDetailsModel getInstance() {
        if (INSTANCE == null) {
            synchronized (LoginModel.class) {
                INSTANCE = new StoresDetailsModel();
            }
        }
        return INSTANCE;
    }

    //获取门店详情
    public Observable<StoresDetailsBean> getStoresDetails(String houseItemId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("houseItemId", houseItemId);
        return NetworkUtils.getApiService()
                .getStoresDetails(NetworkUtils.getRequestBody(map))
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取门店配置信息
     * @param houseItemId
     * @param type
     * @return
     */
    public Observable<BaseArrayResult<FacilitiesListBean>> getStoresConfiguration(String houseItemId, String type) {
        // type is forwarded as given; the list result stays wrapped in BaseArrayResult after
        // HttpResultFunc.
        HashMap<String, String> map = new HashMap<>();
        map.put("houseItemId", houseItemId);
        map.put("type", type);
        return NetworkUtils.getApiService()
                .getStoresconfiguration(NetworkUtils.getRequestBody(map))
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 收藏
     * @param houseItemId
     * @param phone
     * @param collectionType
     * @return
     */
    public Observable<String> collect(String houseItemId, String phone, int collectionType) {
        HashMap<String, String> map = new HashMap<>();
        map.put("houseItemId", houseItemId);
        map.put("phone", phone);
        // collectionType is an int but the map holds only strings, so it is sent as its decimal
        // text; for example, 1 becomes "1".
        map.put("collectionType", String.valueOf(collectionType));
        return NetworkUtils.getApiService()
                .collect(NetworkUtils.getRequestBody(map))
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 取消收藏
     * @param houseItemId
     * @param phone
     * @param collectionType
     * @return
     */
    public Observable<String> cancelCollect(String houseItemId, String phone, int collectionType) {
        HashMap<String, String> map = new HashMap<>();
        map.put("houseItemId", houseItemId);
        map.put("phone", phone);
        map.put("collectionType", String.valueOf(collectionType));
        return NetworkUtils.getApiService()
                .cancelCollect(NetworkUtils.getRequestBody(map))
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends the same three fields as collect and cancelCollect and returns the reply as a
     * CollectionBean.
     */
    public Observable<CollectionBean> isCollection(String houseItemId, String phone, int collectionType) {
        HashMap<String, String> map = new HashMap<>();
        map.put("houseItemId", houseItemId);
        map.put("phone", phone);
        map.put("collectionType", String.valueOf(collectionType));
        return NetworkUtils.getApiService()
                .isCollection(NetworkUtils.getRequestBody(map))
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
