package com.valmelin.land.tenant.login.contract;

import com.valmelin.land.tenant.bean.GetPicCodeResult;
import com.valmelin.land.tenant.bean.UserInfo;
import com.sytarix.baselib.mvp.IPresenter;
import com.sytarix.baselib.mvp.IView;

/**
 * Contract for recovering a password. It covers the picture code, the SMS code, then the calls
 * that verify the code and finish with a UserInfo.
 */
public class FindPasswordContract {

	/**
	 * updatePassword and findPassword each take a third string. The presenter forwards it
	 * unchanged to the model.
	 */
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
		 * 校验验证码
		 *
		 * @param account 账号
		 * @param code    验证码
		 * @param password 密码
		 */
		void updatePassword(String account, String code, String password);

		/**
		 * 登录
		 *
		 * @param account      登录名或手机号
		 * @param code         验证码
		 * @param password     密码
		 */
		void findPassword(String account, String code, String password);

	}


	/**
	 * updatePassword has success and failure callbacks. findPassword has only a success callback,
	 * which carries the resulting UserInfo.
	 */
	public interface View extends IView {
		/**
		 * 获取是否图形验证码成功
		 *
		 * @param result
		 */
		void getPicCodeSuccess(GetPicCodeResult result);

		/**
		 * 获取是否图形验证码失败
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
		 * 校验验证码成功
		 *
		 * @param result
		 */
		void updatePasswordSuccess(String result);

		/**
		 * 校验验证码失败
		 */
		void updatePasswordFailed();

		/**
		 * 登录成功
		 *
		 * @param loginResResult
		 */
		void findPasswordSuccess(UserInfo loginResResult);

	}
}
