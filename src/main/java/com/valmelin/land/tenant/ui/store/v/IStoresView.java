/*
 * Contract for a store screen bound to StoresPresenter: the presenter pushes room type details,
 * store details, the collect outcome and collect status, and a list of yuyue ids back to the
 * screen through these callbacks.
 */
package com.valmelin.land.tenant.ui.store.v;

import com.valmelin.land.tenant.bean.RoomTypeDetailsBean;
import com.valmelin.land.tenant.bean.StoresDetailsBean;
import com.valmelin.land.tenant.bean.base.CollectionBean;
import com.valmelin.land.tenant.ui.store.p.StoresPresenter;
import com.teltanor.ui.base.in.IView;

import java.util.ArrayList;

public interface IStoresView  extends IView<StoresPresenter> {
    void callBackRoomTypeDetails(RoomTypeDetailsBean data);

    void callBackStoresDetails(StoresDetailsBean data);

    void callBackCollect(boolean data);

    void callBackCollectStatus(CollectionBean data);

    void queryYuyueSuccess(ArrayList<String> yuyueIds);
}
