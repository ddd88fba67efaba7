/*
 * Callback contract for the appointment list screen: the presenter calls reqSuccess with the
 * renter list when the request succeeds.
 */
package com.valmelin.land.tenant.ui.reserve.v;

import com.valmelin.land.tenant.bean.MakeAppointmentListInfo;
import com.valmelin.land.tenant.ui.reserve.p.MakeAppointmentListPresenter;
import com.teltanor.ui.base.in.IView;

import java.util.List;

public interface IMakeAppointmentListView extends IView<MakeAppointmentListPresenter> {
    void reqSuccess(List<MakeAppointmentListInfo> list);
}
