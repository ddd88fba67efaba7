/*
 * Holds only a View, typed to MyContractPresenter through the generic IView from a ui.base
 * package. It receives the contract list, a renewal message, a send-code message together with the
 * affected contract entry, and a contract entry for template printing.
 */
package com.valmelin.land.tenant.mvp.contract;

import com.valmelin.land.tenant.mvp.presenter.MyContractPresenter;
import com.sytarix.baselib.entity.hf.MyContractBean;
import com.teltanor.ui.base.in.IView;

public class MyContractContract {

    public interface View extends IView<MyContractPresenter> {

        void getMyContractListSuccess(MyContractBean entity);

        void applyForRenewalSuccess(String message);

        void onSendCodeSuccess(String message, MyContractBean.ListBean bean);

        void onContractTemplatePrint(MyContractBean.ListBean contractsBean);
    }
}
