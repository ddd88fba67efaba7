/*
 * Builds the network requests for finding houses by list and on the map. Each method puts its
 * arguments into a HashMap, turns it into a request body with NetworkUtils and calls the matching
 * API method. The response passes through HttpResultFunc, and the returned Observable runs on the
 * IO scheduler and delivers on the Android main thread. The class holds no state besides its
 * single instance, so the methods can be called in any order.
 */
package com.valmelin.land.tenant.mvp.model;

import com.valmelin.land.tenant.bean.HouseListBean;
import com.valmelin.land.tenant.bean.MapHouseListBean;
import com.valmelin.land.tenant.login.model.LoginModel;
import com.valmelin.land.tenant.utils.NetworkUtils;
import com.sytarix.baselib.constant.Constants;
import com.sytarix.baselib.entity.hf.AreaBean;
import com.sytarix.baselib.entity.hf.HouseTypeListBean;
import com.sytarix.baselib.entity.hf.SubwaysBean;
import com.teltanor.network.net.HttpResultFunc;

import java.util.HashMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 描述：找房Model（列表找房和地图找房共用）
 */

public class FindHouseModel {
    /**
     * Created on the first getInstance call and kept in this static field afterwards.
     */
    private static FindHouseModel INSTANCE;

    private FindHouseModel() {

    }

    /**
     * The static synchronized modifier makes callers enter one at a time, so two threads racing on
     * the first call cannot each create an instance.
     */
    public static synchronized FindHouseModel getInstance() {
        if (INSTANCE == null) {
            synchronized (LoginModel.class) {
                INSTANCE = new FindHouseModel();
            }
        }
        return INSTANCE;
    }

    /**
     * 找房列表，每页10条。
     * Arguments come in the order FindHouseFragment passes them. Filters the user has not set yet
     * arrive as null and are sent as they are.
     *
     * @param hiCityId 城市id
     * @param type     "0" 按区域，"1" 按地铁
     * @param pageNo   页码，从1开始
     * @param location 所选区域或地铁站的值，空为不限
     * @param minMoney 最低租金，空为不限
     * @param maxMoney 最高租金，空为不限
     */
    public Observable<HouseListBean> getSearchList(String hiCityId, String type, String pageNo, String location, String minMoney, String maxMoney) {
        HashMap<String, String> map = new HashMap<>();
        map.put("hiCityId", hiCityId);
        map.put("type", type);
        map.put("pageNo", pageNo);
        // The page size is not a parameter: every request uses Constants.DEFAULT_PAGES_NUMBERS, so
        // pageNo counts pages of that fixed size.
        map.put("pageSize", Constants.DEFAULT_PAGES_NUMBERS);
        map.put("location", location);
        map.put("minMoney", minMoney);
        map.put("maxMoney", maxMoney);
        // For example, pageNo "2" with type "1" asks for the second page of houses for the chosen
        // subway location.
        return NetworkUtils.getApiService().getSearchList(NetworkUtils.getRequestBody(map))
                // 处理返回对象层
                .map(new HttpResultFunc<HouseListBean>())
                // 将线程切换到子线程
                .subscribeOn(Schedulers.io())
                // 返回主线程
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 城市的商圈（区域）列表
     */
    public Observable<AreaBean> getAreaData(String cityId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("cityId", cityId);
        // Same pattern as getSearchList, but only cityId is sent, and the key is cityId rather
        // than the hiCityId used by the list and map queries.
        return NetworkUtils.getApiService().getAreaData(NetworkUtils.getRequestBody(map))
                .map(new HttpResultFunc<AreaBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 城市的地铁线路和站点
     */
    public Observable<SubwaysBean> getSubwaysData(String cityId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("cityId", cityId);
        return NetworkUtils.getApiService().getSubwaysData(NetworkUtils.getRequestBody(map))
                .map(new HttpResultFunc<SubwaysBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 地图上的门店，按地图中心点和城市查询
     *
     * @param lat      纬度
     * @param lng      经度
     * @param hiCityId 城市id
     */
    public Observable<MapHouseListBean> getMapHouseList(String lat, String lng, String hiCityId) {
        // lat and lng are sent as strings exactly as given, with no formatting or range check
        // here.
        HashMap<String, String> map = new HashMap<>();
        map.put("lat", lat);
        map.put("lng", lng);
        map.put("hiCityId", hiCityId);
        return NetworkUtils.getApiService().getMapHouseList(NetworkUtils.getRequestBody(map))
                .map(new HttpResultFunc<MapHouseListBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 地图上点中的门店的房型列表
     *
     * @param houseItemId 门店id（MapForHouseActivity 传的是标记点的id）
     */
    public Observable<HouseTypeListBean> getHouseTypeList(String houseItemId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("houseItemId", houseItemId);
        return NetworkUtils.getApiService().getHouseTypeList(NetworkUtils.getRequestBody(map))
                .map(new HttpResultFunc<HouseTypeListBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
