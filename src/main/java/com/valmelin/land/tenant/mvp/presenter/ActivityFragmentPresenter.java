/*
 * Loads the activity page's banner and the paged tenant story list. It calls the API service
 * directly rather than through a model class, but uses the same pipeline: String map to request
 * body, HttpResultFunc unwrap, IO scheduler, main-thread delivery. Both results go straight to the
 * view and both subscriptions are kept in mSubscriptions. The two requests are independent, so
 * they can be called in any order.
 */
package com.valmelin.land.tenant.mvp.presenter;

import com.valmelin.land.tenant.mvp.contract.ActivityFragmentContract;
import com.valmelin.land.tenant.utils.NetworkUtils;
import com.sytarix.baselib.constant.Constants;
import com.sytarix.baselib.entity.BannerBean;
import com.sytarix.baselib.entity.hf.StoryListBean;
import com.sytarix.baselib.mvp.BasePresenter;
import com.teltanor.network.net.HttpResultFunc;
import com.teltanor.network.net.JesSubscribe;

import java.util.HashMap;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ActivityFragmentPresenter extends BasePresenter<ActivityFragmentContract.View> implements ActivityFragmentContract.Presenter<ActivityFragmentContract.View> {

    @Override
    public void getBannerData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("bannerType", "2");
        map.put("userType", "2");
        Subscription subscription= NetworkUtils.getApiService()
                .getBanner(NetworkUtils.getRequestBody(map))
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JesSubscribe<BannerBean>(mView,false) {
                    // Only _onSuccess is overridden, so errors are left to JesSubscribe's own
                    // handling; this presenter passes false where the others pass true.
                    @Override
                    public void _onSuccess(BannerBean result) {
                        mView.getBannerDataSuccess(result);
                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void getTenantStoryList(String pageNo) {
        HashMap<String, String> map = new HashMap<>();
        // pageNo comes from the caller; the page size is fixed by Constants.DEFAULT_PAGES_NUMBERS,
        // and the list is sorted by the server field "order", ascending.
        map.put("pageNo", pageNo);
        map.put("pageSize", Constants.DEFAULT_PAGES_NUMBERS);
        map.put("status", "1");
        map.put("sortFields", "order");
        map.put("sortType", "asc");
        Subscription subscription= NetworkUtils.getApiService()
                .getTenantStoryList(NetworkUtils.getRequestBody(map))
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JesSubscribe<StoryListBean>(mView,false) {
                    @Override
                    public void _onSuccess(StoryListBean result) {
                        mView.getTenantStoryListSuccess(result);
                    }
                });
        mSubscriptions.add(subscription);
    }
}
