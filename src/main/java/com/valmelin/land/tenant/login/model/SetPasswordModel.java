/*
 * Lazily created singleton that sends a set-password request. It builds a form from the stored
 * token and the new password, posts it through the shared API service and unwraps the reply into
 * UserInfo. The Observable it returns works on the IO scheduler and delivers on the Android main
 * thread.
 */
package com.valmelin.land.tenant.login.model;

import com.valmelin.land.tenant.bean.UserInfo;
import com.valmelin.land.tenant.utils.NetworkUtils;
import com.teltanor.network.net.HttpResultFunc;
import com.teltanor.tool.cache.SpCache;

import java.util.HashMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SetPasswordModel {
    private static SetPasswordModel INSTANCE;

    private SetPasswordModel() {
    }

    public static SetPasswordModel getInstance() {
        // The outer lock on the class object guards the null check, so racing threads create one
        // instance; the inner lock re-enters the same monitor.
        synchronized (SetPasswordModel.class) {
            if (INSTANCE == null)
                synchronized (SetPasswordModel.class) {
                    INSTANCE = new SetPasswordModel();
                }
            return INSTANCE;
        }
    }

    /**
     * 设置密码
     * @param password
     */
    public Observable<UserInfo> setPassword(String password) {
        HashMap<String, String> map = new HashMap<>();
        // The token is read from SpCache under "token" at call time, so it must be saved there
        // beforehand; nothing here checks for it.
        map.put("joyer_token", SpCache.getInstance().getString("token"));
        map.put("pwd", password);
        return NetworkUtils.getApiService().setPassword(NetworkUtils.getRequestBody(map))
                .map(new HttpResultFunc<UserInfo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
