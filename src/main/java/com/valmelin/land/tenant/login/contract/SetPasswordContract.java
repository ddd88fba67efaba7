/*
 * Declares the presenter and view pair for setting a password: the presenter takes only the new
 * password, and the view hears success or failure with no data.
 */
package com.valmelin.land.tenant.login.contract;

import com.sytarix.baselib.mvp.IPresenter;
import com.sytarix.baselib.mvp.IView;

/**
 * 设置密码
 */
public class SetPasswordContract {
    public interface Presenter<V extends IView> extends IPresenter<V> {
        /**
         * @param password 密码
         */
        void setPassword(String password);
    }


    public interface View extends IView {


        /**
         * 设置密码成功
         *
         */
        void setPasswordSuccess();

        /**
         * 设置密码失败
         */
        void setPasswordFailed();

    }


}
