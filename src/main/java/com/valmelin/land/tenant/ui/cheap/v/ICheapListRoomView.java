/*
 * View contract for CheapListRoomPresenter, which calls callBackCheapProjectRoomList once on the
 * main thread per successful room-list request.
 */
package com.valmelin.land.tenant.ui.cheap.v;

import com.valmelin.land.tenant.bean.CheapProjectRoomListBean;
import com.valmelin.land.tenant.ui.cheap.p.CheapListRoomPresenter;
import com.teltanor.ui.base.in.IView;

public interface ICheapListRoomView extends IView<CheapListRoomPresenter> {
    void callBackCheapProjectRoomList(CheapProjectRoomListBean cheapProjectRoomListBean);

}
