/*
 * Pairs a View that has two success callbacks, one taking a BannerBean and one a StoryListBean,
 * with a Presenter offering the matching requests. getBannerData takes no arguments, and
 * getTenantStoryList takes a type string.
 */
package com.valmelin.land.tenant.mvp.contract;

import com.sytarix.baselib.entity.BannerBean;
import com.sytarix.baselib.entity.hf.StoryListBean;
import com.sytarix.baselib.mvp.IPresenter;
import com.sytarix.baselib.mvp.IView;

public class ActivityFragmentContract {
    public interface View extends IView {

        void getBannerDataSuccess(BannerBean bannerBean);

        void getTenantStoryListSuccess(StoryListBean storyListBean);

    }

    public interface Presenter<V extends IView> extends IPresenter<V> {

        void getBannerData();

        void getTenantStoryList(String type);

    }
}
