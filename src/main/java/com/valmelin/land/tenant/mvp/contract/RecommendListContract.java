/*
 * Pairs a View that receives a RecommendListBean through getRecommendListSuccess with a Presenter
 * exposing a single no-argument getRecommendList request.
 */
package com.valmelin.land.tenant.mvp.contract;

import com.valmelin.land.tenant.bean.RecommendListBean;
import com.sytarix.baselib.mvp.IPresenter;
import com.sytarix.baselib.mvp.IView;

public class RecommendListContract {
    public interface View extends IView {

        void getRecommendListSuccess(RecommendListBean recommendListBean);

    }

    public interface Presenter<V extends IView> extends IPresenter<V> {

        void getRecommendList();

    }
}
