package com.valmelin.land.tenant.login.contract;

import com.valmelin.land.tenant.bean.GetPicCodeResult;
import com.valmelin.land.tenant.bean.UserInfo;
import com.sytarix.baselib.mvp.IPresenter;
import com.sytarix.baselib.mvp.IView;

/**
 * Contract for creating an account. It covers the picture code, the SMS code, then register with
 * account, password and code.
 */
public class RegisteredContract {
    /**
     * getCode here takes a second argument, signType, which marks third-party registration. The
     * other contracts take three.
     */
    public interface Presenter<V extends IView> extends IPresenter<V> {
        /**
         * 生成图形验证码
         */
        void getPicCode();

        /**
         * 获取验证码
         *
         * @param phoneNum
         * @param signType     是否是第三方注册
         * @param pictureKey
         * @param validateCode
         */
        void getCode(String phoneNum, String signType, String pictureKey, String validateCode);

        /**
         * 注册
         * @param account
         * @param password
         * @param code
         */
        void register(String account, String password, String code);
    }


    /**
     * registerFailed carries a message to show. The code and picture-code failures carry none.
     */
    public interface View extends IView {

        /**
         * 获取验证码成功
         *
         * @param result
         */
        void getCodeSuccess(String result);

        /**
         * 获取验证码失败
         */
        void getCodeFailed();

        /**
         * 获取图形验证码成功
         *
         * @param result
         */
        void getPicCodeSuccess(GetPicCodeResult result);

        /**
         * 获取图形验证码失败
         */
        void getPicCodeFailed();

        /**
         * 注册成功
         *
         * @param userInfo
         */
        void registerSuccess(UserInfo userInfo);

        /**
         * 注册失败
         */
        void registerFailed(String msg);
    }
}
