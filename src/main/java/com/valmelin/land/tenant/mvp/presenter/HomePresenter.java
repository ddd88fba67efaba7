/*
 * Fetches home-screen data (banners, stores near a location, the city list and enterprise home
 * info) directly from the API service and returns results to an IHomeView obtained with getV().
 * Each method builds a string map, wraps it with NetworkUtils.getRequestBody, maps the response
 * with HttpResultFunc to the expected bean type, runs the request on the I/O scheduler and
 * delivers on the Android main thread. Subscriptions are stored in the view's getSubscriptions()
 * collection rather than in the presenter. getV() is dereferenced at the end of every method, so a
 * view must be attached when any of them is called.
 */
package com.valmelin.land.tenant.mvp.presenter;

import com.valmelin.land.tenant.bean.EnterpriseRoomLinkBean;
import com.valmelin.land.tenant.bean.StoresInfo;
import com.valmelin.land.tenant.bean.base.BaseArrayResult;
import com.valmelin.land.tenant.mvp.contract.IHomeView;
import com.valmelin.land.tenant.utils.NetworkUtils;
import com.sytarix.baselib.entity.BannerBean;
import com.sytarix.baselib.entity.home.CitysBean;
import com.teltanor.network.exception.JesException;
import com.teltanor.network.net.HttpResultFunc;
import com.teltanor.network.net.JesSubscribe;
import com.teltanor.ui.base.in.XPresent;

import java.util.HashMap;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomePresenter extends XPresent<IHomeView> {

    /**
     * 获取 Banner 图
     *
     * @param userType 1:Banner 图  2:优惠列表
     */
    public void getBannerData(String userType) {
        // The request body is bannerType fixed at 2 plus the caller's userType; the int is turned
        // into text by the + "" concatenation. Example: userType "1" sends bannerType "2" and
        // userType "1".
        HashMap<String, String> map = new HashMap<>();
        int bannerType = 2;
        map.put("bannerType", bannerType + "");
        map.put("userType", userType);

        // subscribeOn(Schedulers.io()) keeps the network call off the main thread, and
        // observeOn(mainThread) lets the callbacks below update views directly.
        Subscription subscription = NetworkUtils.getApiService().getBanner(NetworkUtils.getRequestBody(map))
                .map(new HttpResultFunc<BannerBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JesSubscribe<BannerBean>(getV(), false) {
                    @Override
                    public void _onSuccess(BannerBean bannerBean) {
                        // Routing uses the captured userType: "1" goes to onCallBackBanner, "2" to
                        // onCallBackPreferential, and any other value delivers nothing. Only
                        // _onSuccess is overridden, so failures take JesSubscribe's default
                        // handling.
                        if ("1".equals(userType)) {
                            getV().onCallBackBanner(bannerBean);
                        } else if ("2".equals(userType)) {
                            getV().onCallBackPreferential(bannerBean);
                        }
                    }
                });

        // The subscription goes into the view's own collection, unlike the presenters extending
        // BasePresenter that use mSubscriptions.
        getV().getSubscriptions().add(subscription);
    }

    /**
     * 获取门店 列表信息
     *
     * @param lat    纬度
     * @param lng    经度
     * @param cityId 城市id
     */
    public void getListData(String lat, String lng, String cityId) {
        // All three values are sent as strings exactly as given; lat and lng are not parsed or
        // checked here.
        HashMap<String, String> map = new HashMap<>();
        map.put("cityId", cityId);
        map.put("lat", lat);
        map.put("lng", lng);

        Subscription subscription = NetworkUtils.getApiService().getStoresList(NetworkUtils.getRequestBody(map))
                .map(new HttpResultFunc<BaseArrayResult<StoresInfo>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JesSubscribe<BaseArrayResult<StoresInfo>>(getV(), false) {
                    @Override
                    public void _onSuccess(BaseArrayResult<StoresInfo> storesInfo) {
                        // Only the list is passed on, not the BaseArrayResult wrapper.
                        getV().onCallBackListInfo(storesInfo.getList());
                    }

                    @Override
                    public void _onError(JesException e) {
                        getV().onCallBackFail();
                    }
                });
        getV().getSubscriptions().add(subscription);
    }

    /**
     * 获取城市列表
     */
    public void getCityInfo() {

        // The map is empty but still becomes a request body, so the city list call carries no
        // parameters.
        HashMap<String, String> map = new HashMap<>();
        Subscription subscription = NetworkUtils.getApiService().getCityList(NetworkUtils.getRequestBody(map))
                .map(new HttpResultFunc<CitysBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JesSubscribe<CitysBean>(getV(), false) {
                    @Override
                    public void _onSuccess(CitysBean citysBean) {
                        getV().onCallBackCityInfo(citysBean);
                    }

                    @Override
                    public void _onError(JesException e) {
                        // This is the same onCallBackFail that getListData uses, so the view
                        // cannot tell from the callback alone which request failed.
                        getV().onCallBackFail();
                    }
                });
        getV().getSubscriptions().add(subscription);
    }

    /**
     * 获取企业首页信息
     */
    public void getEnterpriseHomeInfo() {
        HashMap<String, String> map = new HashMap<>();
        Subscription subscription = NetworkUtils.getApiService().getEnterpriseHomeInfo(NetworkUtils.getRequestBody(map))
                .map(new HttpResultFunc<EnterpriseRoomLinkBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JesSubscribe<EnterpriseRoomLinkBean>(getV(),true) {
                    @Override
                    public void _onSuccess(EnterpriseRoomLinkBean enterpriseRoomLinkBean) {
                        getV().onCallBackEnterpriseHomeInfo(enterpriseRoomLinkBean);
                    }

                    @Override
                    public void _onError(JesException e) {

                    }
                });
        getV().getSubscriptions().add(subscription);
    }
}
