/*
 * Contract for a room screen driven by RoomPresenter, which hands it loaded room details through
 * callBackRoomDetails.
 */
package com.valmelin.land.tenant.ui.store.v;

import com.valmelin.land.tenant.bean.RoomDetailBean;
import com.valmelin.land.tenant.ui.store.p.RoomPresenter;
import com.teltanor.ui.base.in.IView;

public interface IRoomView extends IView<RoomPresenter> {

    void callBackRoomDetails(RoomDetailBean data);
}
