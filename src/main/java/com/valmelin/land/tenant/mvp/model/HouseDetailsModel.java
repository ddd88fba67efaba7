/*
 * Fetches data for the room details screen: the room itself and its configuration list. Both
 * methods build a HashMap and send it as a request body through NetworkUtils' API service. They
 * map the response through HttpResultFunc, subscribe on the IO scheduler and deliver on the
 * Android main thread.
 */
package com.valmelin.land.tenant.mvp.model;

import com.valmelin.land.tenant.bean.FacilitiesListBean;
import com.valmelin.land.tenant.bean.RoomDetailBean;
import com.valmelin.land.tenant.bean.base.BaseArrayResult;
import com.valmelin.land.tenant.bean.base.BaseResult;
import com.valmelin.land.tenant.help.UserInfoManager;
import com.valmelin.land.tenant.login.model.LoginModel;
import com.valmelin.land.tenant.utils.NetworkUtils;
import com.teltanor.network.net.HttpResultFunc;

import java.util.HashMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 描述：房间详情Model
 */

public class HouseDetailsModel {
    private static HouseDetailsModel INSTANCE;

    private HouseDetailsModel() {

    }

    /**
     * Lazily creates the single instance. The method is static synchronized, so concurrent first
     * calls produce one object.
     */
    public static synchronized HouseDetailsModel getInstance() {
        if (INSTANCE == null) {
            synchronized (LoginModel.class) {
                INSTANCE = new HouseDetailsModel();
            }
        }
        return INSTANCE;
    }

    /**
     * 房间详情，带上当前用户id
     */
    public Observable<BaseResult<RoomDetailBean>> getHouseDetails(String houseId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("houseId", houseId);
        // The user id is read when this method runs, so a request sends whatever UserInfoManager
        // returns at that moment.
        map.put("userId", UserInfoManager.getInstance().getUserId());
        // The emitted type is still the BaseResult wrapper, so callers unwrap RoomDetailBean
        // themselves.
        return NetworkUtils.getApiService().getRoomDetails(NetworkUtils.getRequestBody(map))
                // 处理返回对象层
                .map(new HttpResultFunc<BaseResult<RoomDetailBean>>())
                // 将线程切换到子线程
                .subscribeOn(Schedulers.io())
                // 返回主线程
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 房间配置。
     * HouseDetailsActivity, the only caller, passes the type first ("4", room configuration) and
     * the house id second.
     */
    public Observable<BaseArrayResult<FacilitiesListBean>> getHouseConfiguration(String type, String houseId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("houseId", houseId);
        return NetworkUtils.getApiService().getStoresconfiguration(NetworkUtils.getRequestBody(map))
                .map(new HttpResultFunc<BaseArrayResult<FacilitiesListBean>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
