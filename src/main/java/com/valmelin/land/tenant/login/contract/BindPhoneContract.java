/*
 * Declares the presenter and view pair for binding a phone number to an account reached through a
 * third-party login. The view asks for a picture code, then an SMS code using the picture key and
 * the typed answer. It then binds with the open id, open type, nickname, picture, phone and SMS
 * code.
 */
package com.valmelin.land.tenant.login.contract;

import com.valmelin.land.tenant.bean.GetPicCodeResult;
import com.valmelin.land.tenant.bean.UserInfo;
import com.sytarix.baselib.mvp.IPresenter;
import com.sytarix.baselib.mvp.IView;

public class BindPhoneContract {

    public interface Presenter<V extends IView> extends IPresenter<V> {
        /**
         * 生成图文验证码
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
         * 绑定手机
         */
        void bindPhone(String openId, String openType, String nickname, String pic, String phone, String code);
    }


    /**
     * Each presenter call reports back through a success method here, and only the two code
     * requests have failure callbacks, so binding has no failure method of its own.
     */
    public interface View extends IView {
        /**
         * 获取图文验证码成功
         *
         * @param result
         */
        void getPicCodeSuccess(GetPicCodeResult result);

        /**
         * 获取图文验证码失败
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
         * 绑定手机成功
         * @param loginResResult
         */
        void bindPhoneSuccess(UserInfo loginResResult);
    }


}
