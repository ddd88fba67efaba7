package com.valmelin.land.tenant.login.model;

import com.valmelin.land.tenant.bean.UserInfo;
import com.valmelin.land.tenant.utils.NetworkUtils;
import com.teltanor.network.net.HttpResultFunc;

import java.util.HashMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 注册Model
 */
public class RegisteredModel {

    private static RegisteredModel INSTANCE;

    private RegisteredModel() {
    }

    public static RegisteredModel getInstance() {
        synchronized (RegisteredModel.class) {
            if (INSTANCE == null) {
                INSTANCE = new RegisteredModel();
            }
            return INSTANCE;
        }
    }

    /**
     * 获取注册用的短信验证码。
     * Arguments come in the order RegisterActivity passes them: the phone, the sign type ("1"
     * from the register screen), the picture-code id and the picture code typed by the user.
     */
    public Observable<String> getCode(String phone, String signType, String pictureKey, String validateCode) {
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("sign_type", signType);
        map.put("pictureKey", pictureKey);
        map.put("validateCode", validateCode);
        return NetworkUtils.getApiService().getCode(NetworkUtils.getRequestBody(map))
                // 处理返回对象层
                .map(new HttpResultFunc<String>())
                // 将线程切换到子线程
                .subscribeOn(Schedulers.io())
                // 返回主线程
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 注册。
     * Arguments come in the order RegisterActivity passes them: the phone, the encrypted password
     * (SHA1 of MD5), then the SMS code.
     */
    public Observable<UserInfo> register(String phone, String password, String vcode) {
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("pwd", password);
        map.put("vcode", vcode);
        return NetworkUtils.getApiService().registered(NetworkUtils.getRequestBody(map))
                .map(new HttpResultFunc<UserInfo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
