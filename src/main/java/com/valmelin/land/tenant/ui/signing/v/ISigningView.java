/*
 * Callbacks through which SigningPresenter hands the signing screen its loaded data. They cover
 * signing info, payment types, the first payment, bill details with the SignInfo passed along, and
 * renewal data, plus custom errors from the signing-info request.
 */
package com.valmelin.land.tenant.ui.signing.v;

import com.valmelin.land.tenant.bean.FirstPaymentBean;
import com.valmelin.land.tenant.bean.PaymentDetails;
import com.valmelin.land.tenant.bean.PaymentType;
import com.valmelin.land.tenant.bean.RenewalRentBean;
import com.valmelin.land.tenant.bean.SignInfo;
import com.valmelin.land.tenant.bean.SigningBean;
import com.valmelin.land.tenant.ui.signing.p.SigningPresenter;
import com.teltanor.network.exception.JesException;
import com.teltanor.ui.base.in.IView;

import java.util.List;

public interface ISigningView extends IView<SigningPresenter> {

    void reqSuccess(SigningBean bean);

    void reqPaymentSuccess(List<PaymentType> data);

    void reqFirstPayment(FirstPaymentBean bean);


    void onCustomError(JesException e);

    void reqBillDetailsSuccess(PaymentDetails data, SignInfo signInfo);

    void onRenewalDataSuccess(RenewalRentBean list);
}
