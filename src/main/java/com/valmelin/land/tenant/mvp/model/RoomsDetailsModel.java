/*
 * Loads a room type's details and configuration and adds, removes or checks a collection entry,
 * all through a single shared instance. Each method copies its arguments into a string map, posts
 * it as a request body through NetworkUtils, maps the response with HttpResultFunc and returns an
 * Observable subscribed on the io scheduler and observed on the Android main thread. The three
 * collection calls send the same four fields, so a caller checking the state with isCollection
 * should pass the same values it used for collect or cancelCollect.
 */
package com.valmelin.land.tenant.mvp.model;

import com.valmelin.land.tenant.bean.FacilitiesListBean;
import com.valmelin.land.tenant.bean.RoomTypeDetailsBean;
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
 * 描述：房间类型详情Model
 */

public class RoomsDetailsModel {
    private static RoomsDetailsModel INSTANCE;

    private RoomsDetailsModel() {

    }

    /**
     * Static synchronized, so concurrent first calls share a single instance.
     */
    public static synchronized RoomsDetailsModel getInstance() {
        if (INSTANCE == null) {
            synchronized (LoginModel.class) {
                INSTANCE = new RoomsDetailsModel();
            }
        }
        return INSTANCE;
    }

    /**
     * The only field sent is roomTypeId, unchanged.
     */
    public Observable<RoomTypeDetailsBean> getRoomsDetails(String roomTypeId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("roomTypeId", roomTypeId);
        return NetworkUtils.getApiService().getRoomTypeDetails(NetworkUtils.getRequestBody(map))
                // 处理返回对象层
                .map(new HttpResultFunc<RoomTypeDetailsBean>())
                // 将线程切换到子线程
                .subscribeOn(Schedulers.io())
                // 返回主线程
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Reuses the getStoresconfiguration endpoint, adding roomTypeId to houseItemId and type; the
     * response is mapped to an array result of FacilitiesListBean.
     */
    public Observable<BaseArrayResult<FacilitiesListBean>> getRoomsConfiguration(String houseItemId, String type, String roomTypeId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("houseItemId", houseItemId);
        map.put("type", type);
        map.put("roomTypeId", roomTypeId);
        return NetworkUtils.getApiService().getStoresconfiguration(NetworkUtils.getRequestBody(map))
                // 处理返回对象层
                .map(new HttpResultFunc<BaseArrayResult<FacilitiesListBean>>())
                // 将线程切换到子线程
                .subscribeOn(Schedulers.io())
                // 返回主线程
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * collectionType is turned into text with String.valueOf, so 2 becomes "2"; a null
     * houseItemId, phone or roomTypeId is stored in the map as null, since HashMap accepts null
     * values.
     */
    public Observable<String> collect(String houseItemId, String phone, int collectionType, String roomTypeId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("houseItemId", houseItemId);
        map.put("phone", phone);
        map.put("collectionType", String.valueOf(collectionType));
        map.put("roomTypeId", roomTypeId);
        return NetworkUtils.getApiService().collect(NetworkUtils.getRequestBody(map))
                // 处理返回对象层
                .map(new HttpResultFunc<String>())
                // 将线程切换到子线程
                .subscribeOn(Schedulers.io())
                // 返回主线程
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends exactly the same four fields as collect, only to the cancelCollect endpoint.
     */
    public Observable<String> cancelCollect(String houseItemId, String phone, int collectionType, String roomTypeId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("houseItemId", houseItemId);
        map.put("phone", phone);
        map.put("collectionType", String.valueOf(collectionType));
        map.put("roomTypeId", roomTypeId);
        return NetworkUtils.getApiService().cancelCollect(NetworkUtils.getRequestBody(map))
                // 处理返回对象层
                .map(new HttpResultFunc<String>())
                // 将线程切换到子线程
                .subscribeOn(Schedulers.io())
                // 返回主线程
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The response is mapped to CollectionBean, whereas collect and cancelCollect map theirs to
     * String.
     */
    public Observable<CollectionBean> isCollection(String houseItemId, String phone, int collectionType, String roomTypeId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("houseItemId", houseItemId);
        map.put("phone", phone);
        map.put("collectionType", String.valueOf(collectionType));
        map.put("roomTypeId", roomTypeId);
        return NetworkUtils.getApiService().isCollection(NetworkUtils.getRequestBody(map))
                // 处理返回对象层
                .map(new HttpResultFunc<CollectionBean>())
                // 将线程切换到子线程
                .subscribeOn(Schedulers.io())
                // 返回主线程
                .observeOn(AndroidSchedulers.mainThread());
    }
}
