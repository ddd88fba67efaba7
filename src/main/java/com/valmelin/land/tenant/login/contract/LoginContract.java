/*
 * Declares the presenter and view pair for password login: the presenter takes an account or phone
 * number with a password, and the view gets the user info on success.
 */
package com.valmelin.land.tenant.login.contract;

import com.valmelin.land.tenant.bean.UserInfo;
import com.sytarix.baselib.mvp.IPresenter;
import com.sytarix.baselib.mvp.IView;
import com.teltanor.network.exception.JesException;

public class LoginContract {
    public interface Presenter<V extends IView> extends IPresenter<V> {

        /**
         * 登录
         *
         * @param phoneNum     登录名或手机号
         * @param password     密码
         */
        void login(String phoneNum, String password);

    }


    /**
     * loginFailed is overloaded: the no-argument form covers ordinary errors, the JesException
     * form carries a custom error code.
     */
    public interface View extends IView {


        /**
         * 登录成功
         *
         * @param loginResResult
         */
        void loginSucess(UserInfo loginResResult);

        /**
         * 登录失败(非自定义错误码)
         */
        void loginFailed();

        /**
         * 登录失败(自定义错误码)
         */
        void loginFailed(JesException exception);
    }
}
