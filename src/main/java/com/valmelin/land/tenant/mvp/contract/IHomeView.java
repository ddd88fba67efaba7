/*
 * Declares callbacks typed to HomePresenter through a generic IView, which comes from a different
 * package than the baselib IView the contracts use. It has one shared failure callback and
 * separate success callbacks for a store list, city info, banner, preferential banner and
 * enterprise room link data.
 */
package com.valmelin.land.tenant.mvp.contract;

import com.valmelin.land.tenant.bean.EnterpriseRoomLinkBean;
import com.valmelin.land.tenant.bean.StoresInfo;
import com.valmelin.land.tenant.mvp.presenter.HomePresenter;
import com.sytarix.baselib.entity.BannerBean;
import com.sytarix.baselib.entity.home.CitysBean;
import com.teltanor.ui.base.in.IView;

import java.util.List;

/**
 * 主页面
 */
public interface IHomeView extends IView<HomePresenter> {

    void onCallBackFail();

    void onCallBackListInfo(List<StoresInfo> list);

    void onCallBackCityInfo(CitysBean info);

    void onCallBackBanner(BannerBean info);

    void onCallBackPreferential(BannerBean info);

    void onCallBackEnterpriseHomeInfo(EnterpriseRoomLinkBean info);
}
