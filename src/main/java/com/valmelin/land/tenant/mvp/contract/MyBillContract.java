/*
 * Pairs a View with a single getBillListSuccess callback taking a MyBillBean with a Presenter that
 * has separate no-argument requests for history bills and pending bills.
 */
package com.valmelin.land.tenant.mvp.contract;

import com.sytarix.baselib.entity.hf.MyBillBean;
import com.sytarix.baselib.mvp.IPresenter;
import com.sytarix.baselib.mvp.IView;

public class MyBillContract {
    public interface View extends IView {

        void getBillListSuccess(MyBillBean myBillBean);

    }

    public interface Presenter<V extends IView> extends IPresenter<V> {

        void getHistoryBillList();

        void getPendingBillList();
    }
}
