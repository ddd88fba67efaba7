/*
 * Turns each login-related form into a request, and no method here keeps state beyond the shared
 * singleton. Every method packs its String arguments into a HashMap under the keys the server
 * expects and passes it through NetworkUtils.getRequestBody to the matching ApiService call. The
 * reply is mapped with HttpResultFunc to the declared payload type, and the io and main-thread
 * schedulers are set. FindPasswordModel reuses getCode, and the presenters call getCode,
 * loginBySMSCode, loginByThirdParty and bindPhone.
 */
package com.valmelin.land.tenant.login.model;

import com.valmelin.land.tenant.bean.UserInfo;
import com.valmelin.land.tenant.utils.NetworkUtils;
import com.teltanor.network.net.HttpResultFunc;

import java.util.HashMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 登录Model：密码登录、短信验证码登录、第三方登录和绑定手机。
 */
public class LoginModel {

    /**
     * Set on the first getInstance call; the private constructor leaves getInstance as the only
     * way to obtain an object.
     */
    private static LoginModel INSTANCE;

    private LoginModel() {
    }

    public static LoginModel getInstance() {
        // Locking on the class for every call stops concurrent first calls from each creating an
        // instance, at the cost of a lock on each lookup.
        synchronized (LoginModel.class) {
            if (INSTANCE == null) {
                INSTANCE = new LoginModel();
            }
            return INSTANCE;
        }
    }

    /**
     * 密码登录
     *
     * @param phone    手机号
     * @param password 已加密的密码（SHA1(MD5)）
     */
    public Observable<UserInfo> login(String phone, String password) {
        // HashMap accepts null values, so a missing phone or password is not rejected here but is
        // put into the map as null.
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("pwd", password);
        return NetworkUtils.getApiService().login(NetworkUtils.getRequestBody(map))
                // 处理返回对象层
                .map(new HttpResultFunc<UserInfo>())
                // 将线程切换到子线程
                .subscribeOn(Schedulers.io())
                // 返回主线程
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取短信验证码，先要通过图形验证码
     *
     * @param phone        手机号
     * @param pictureKey   图形验证码的id
     * @param validateCode 用户输入的图形验证码
     */
    public Observable<String> getCode(String phone, String pictureKey, String validateCode) {
        // pictureKey names the picture code whose answer is validateCode, so the two must come
        // from the same picture request.
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("pictureKey", pictureKey);
        map.put("validateCode", validateCode);
        return NetworkUtils.getApiService().getCode(NetworkUtils.getRequestBody(map))
                .map(new HttpResultFunc<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 短信验证码登录，没有注册过的手机号由服务端直接注册（isFirstReg 为 "1"）
     *
     * @param phone 手机号
     * @param vcode 短信验证码
     */
    public Observable<UserInfo> loginBySMSCode(String phone, String vcode) {
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("vcode", vcode);
        return NetworkUtils.getApiService().loginBySMSCode(NetworkUtils.getRequestBody(map))
                .map(new HttpResultFunc<UserInfo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 第三方登录
     *
     * @param openId   第三方账号的id
     * @param openType 第三方类型（"2" 微博，"3" QQ）
     */
    public Observable<UserInfo> loginByThirdParty(String openId, String openType) {
        HashMap<String, String> map = new HashMap<>();
        map.put("openId", openId);
        map.put("openType", openType);
        return NetworkUtils.getApiService().loginByThirdParty(NetworkUtils.getRequestBody(map))
                .map(new HttpResultFunc<UserInfo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 第三方账号绑定手机号，第三方的昵称和头像一起带上
     */
    public Observable<UserInfo> bindPhone(String openId, String openType, String nickname, String pic, String phone, String vcode) {
        // All six values go into one body; nickname and pic are put in as given, even when null.
        HashMap<String, String> map = new HashMap<>();
        map.put("openId", openId);
        map.put("openType", openType);
        map.put("nickname", nickname);
        map.put("pic", pic);
        map.put("phone", phone);
        map.put("vcode", vcode);
        return NetworkUtils.getApiService().bindPhone(NetworkUtils.getRequestBody(map))
                .map(new HttpResultFunc<UserInfo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
