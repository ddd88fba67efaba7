/*
 * Callback the reservation list presenter uses to hand the fetched reservation entries to the
 * screen.
 */
package com.valmelin.land.tenant.ui.reserve.v;

import com.valmelin.land.tenant.bean.ReserveListInfo;
import com.valmelin.land.tenant.ui.reserve.p.ReserveListPresenter;
import com.teltanor.ui.base.in.IView;

import java.util.List;

public interface IReserveListView extends IView<ReserveListPresenter> {
    void reqSuccess(List<ReserveListInfo> list);
}
