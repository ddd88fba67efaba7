/*
 * Fetches the recommend list for the user id stored in SpCache by calling the API service
 * directly, and hands the parsed result to the view.
 */
package com.valmelin.land.tenant.mvp.presenter;

import com.valmelin.land.tenant.bean.RecommendListBean;
import com.valmelin.land.tenant.mvp.contract.RecommendListContract;
import com.valmelin.land.tenant.utils.NetworkUtils;
import com.sytarix.baselib.mvp.BasePresenter;
import com.teltanor.network.net.HttpResultFunc;
import com.teltanor.network.net.JesSubscribe;
import com.teltanor.tool.cache.SpCache;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RecommendListPresenter extends BasePresenter<RecommendListContract.View> implements RecommendListContract.Presenter<RecommendListContract.View> {
    @Override
    public void getRecommendList() {
        Map<String, String> maps = new HashMap<>();
        // The user id is read from SpCache under user_userid at call time, so the value in place
        // when getRecommendList runs is the one sent.
        maps.put("userId", SpCache.getInstance().getString("user_userid"));
        // HttpResultFunc unwraps the response, the request runs on the io scheduler, and the view
        // callback runs on the main thread. With no _onError override, failures are left to
        // JesSubscribe.
        Subscription subscription = NetworkUtils.getApiService().recommendList(NetworkUtils.getRequestBody(maps))
                .map(new HttpResultFunc<RecommendListBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JesSubscribe<RecommendListBean>(mView, false) {

                    @Override
                    public void _onSuccess(RecommendListBean recommendListBean) {
                        mView.getRecommendListSuccess(recommendListBean);
                    }
                });
        mSubscriptions.add(subscription);
    }
}
