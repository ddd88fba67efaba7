/*
 * View contract for CheapListPresenter, which delivers each successful project-list response on
 * the main thread to callBackCheapRoomList.
 */
package com.valmelin.land.tenant.ui.cheap.v;

import com.valmelin.land.tenant.bean.CheapRoomListBean;
import com.valmelin.land.tenant.ui.cheap.p.CheapListPresenter;
import com.teltanor.ui.base.in.IView;

public interface ICheapListView extends IView<CheapListPresenter> {
    void callBackCheapRoomList(CheapRoomListBean cheapRoomListBean);

}
