package com.valmelin.land.tenant.login.contract;

import com.valmelin.land.tenant.bean.GetPicCodeResult;
import com.valmelin.land.tenant.bean.UserInfo;
import com.sytarix.baselib.mvp.IPresenter;
import com.sytarix.baselib.mvp.IView;

/**
 * Contract for logging in with an SMS code or with a third-party account. Both paths end in a
 * UserInfo.
 */
public class LoginBySMSCodeContract {
    /**
     * loginByThirdParty needs no SMS code, only the openId and openType of the outside account.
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
         * @param pictureKey
         * @param validateCode
         */
        void getCode(String phoneNum, String pictureKey, String validateCode);

        /**
         * 短信验证码登录
         *
         * @param phoneNum
         * @param code
         */
        void loginBySMSCode(String phoneNum, String code);

        /**
         * 第三方登录
         *
         * @param openId
         * @param openType
         */
        void loginByThirdParty(String openId, String openType);
    }

    /**
     * Each login path has its own success callback, so the view can tell an SMS login from a
     * third-party one. Neither path has a failure callback.
     */
    public interface View extends IView {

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
         * 短信验证码登录成功
         *
         * @param userInfo
         */
        void loginSuccess(UserInfo userInfo);

        /**
         * 第三方登录成功
         *
         * @param userInfo
         */
        void loginByThirdPartySuccess(UserInfo userInfo);
    }
}
