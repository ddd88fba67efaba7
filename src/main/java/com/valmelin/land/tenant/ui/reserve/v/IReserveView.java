/*
 * Receives the single ReserveInfo that ReservePresenter.getSigningInfo loads for a house.
 */
package com.valmelin.land.tenant.ui.reserve.v;

import com.valmelin.land.tenant.bean.ReserveInfo;
import com.valmelin.land.tenant.ui.reserve.p.ReservePresenter;
import com.teltanor.ui.base.in.IView;

public interface IReserveView extends IView<ReservePresenter> {
    void reqSuccess(ReserveInfo reserveInfo);
}
