/*
 * Pairs a View that has three success callbacks, for subway data, area data and a HouseListBean
 * search result, with a Presenter offering the matching requests. The subway and area lookups take
 * only a city id. The search passes every filter as a string, including the page number and the
 * money bounds.
 */
package com.valmelin.land.tenant.mvp.contract;

import com.valmelin.land.tenant.bean.HouseListBean;
import com.sytarix.baselib.entity.hf.AreaBean;
import com.sytarix.baselib.entity.hf.SubwaysBean;
import com.sytarix.baselib.mvp.IPresenter;
import com.sytarix.baselib.mvp.IView;

public class FindHouseContract {
    public interface View extends IView {

        void getSubwaysDataSuccess(SubwaysBean subwaysBean);

        void getAreaDataSuccess(AreaBean areaBean);

        void getSearchListSuccess(HouseListBean houseListBean);

    }

    public interface Presenter<V extends IView> extends IPresenter<V> {

        void getSubwaysData(String cityId);

        void getAreaData(String cityId);

        void getSearchList(String hiCityId, String type, String pageNo, String location, String minMoney, String maxMoney);

    }
}
