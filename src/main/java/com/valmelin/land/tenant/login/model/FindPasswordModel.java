/*
 * Builds the password requests and returns them as Observables for a caller to subscribe to. The
 * SMS-code step is handed to the shared LoginModel, so both the find and change flows send the
 * same phone, pictureKey and validateCode body. updatePassword and findPassword fill one map with
 * phone, vcode and pwd. They differ only in the endpoint and in the result type, String versus
 * UserInfo. Each chain does its subscription work on the io scheduler and delivers results on the
 * Android main thread.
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
 * 找回密码/修改密码Model
 */
public class FindPasswordModel {

    /**
     * Created lazily by getInstance and never reset, so every caller shares one object.
     */
    private static FindPasswordModel INSTANCE;

    private FindPasswordModel() {
    }

    public static FindPasswordModel getInstance() {
        // The class lock is taken on every call, not only the first, so two threads can't both see
        // null and build two instances.
        synchronized (FindPasswordModel.class) {
            if (INSTANCE == null) {
                INSTANCE = new FindPasswordModel();
            }
            return INSTANCE;
        }
    }

    /**
     * 获取短信验证码，和登录时的一样
     *
     * @param phone        手机号
     * @param pictureKey   图形验证码的id
     * @param validateCode 用户输入的图形验证码
     */
    public Observable<String> getCode(String phone, String pictureKey, String validateCode) {
        return LoginModel.getInstance().getCode(phone, pictureKey, validateCode);
    }

    /**
     * 修改密码（从设置进入），成功后要重新登录
     *
     * @param phone    手机号
     * @param vcode    短信验证码
     * @param password 已加密的新密码
     */
    public Observable<String> updatePassword(String phone, String vcode, String password) {
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("vcode", vcode);
        map.put("pwd", password);
        return NetworkUtils.getApiService().updatePassword(NetworkUtils.getRequestBody(map))
                .map(new HttpResultFunc<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 找回密码，成功后直接登录
     *
     * @param phone    手机号
     * @param vcode    短信验证码
     * @param password 已加密的新密码
     */
    public Observable<UserInfo> findPassword(String phone, String vcode, String password) {
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("vcode", vcode);
        map.put("pwd", password);
        return NetworkUtils.getApiService().findPassword(NetworkUtils.getRequestBody(map))
                .map(new HttpResultFunc<UserInfo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
