/*
 * Pairs a View whose accountCancelSuccess takes a String result with a Presenter, typed by its
 * IView, that exposes a no-argument accountCancel request.
 */
package com.valmelin.land.tenant.mvp.contract;

import com.sytarix.baselib.mvp.IPresenter;
import com.sytarix.baselib.mvp.IView;

public class AccountSafeContract {
    public interface View extends IView {

        void accountCancelSuccess(String result);

    }

    public interface Presenter<V extends IView> extends IPresenter<V> {

        void accountCancel();
    }
}
