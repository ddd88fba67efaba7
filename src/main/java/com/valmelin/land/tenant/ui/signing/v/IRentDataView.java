/*
 * Callbacks through which RentDataPresenter reports a successful signing, a failed signing, and
 * whether a co-resident's ID number and name matched.
 */
package com.valmelin.land.tenant.ui.signing.v;

import com.valmelin.land.tenant.bean.CoResidentInfo;
import com.valmelin.land.tenant.ui.signing.p.RentDataPresenter;
import com.teltanor.network.exception.JesException;
import com.teltanor.ui.base.in.IView;

public interface IRentDataView extends IView<RentDataPresenter> {

    void onSigningSuccess(String msg);

    void onCheckTongZhuRen(CoResidentInfo pmCoResidentInfo, boolean isSuccess);

    void onSigningFail(JesException e);
}
