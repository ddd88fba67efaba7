/*
 * Uploads an avatar file and updates the user's nickname and picture through a single shared
 * instance, each call returning an Observable whose work runs on the io scheduler and whose result
 * arrives on the Android main thread. The two calls do not chain here, so any link between the
 * uploaded image and the pic argument of updateUserInfo is made by the caller.
 */
package com.valmelin.land.tenant.mvp.model;

import com.valmelin.land.tenant.help.UserInfoManager;
import com.valmelin.land.tenant.login.model.LoginModel;
import com.valmelin.land.tenant.utils.NetworkUtils;
import com.sytarix.baselib.entity.ImageBean;
import com.teltanor.network.net.HttpResultForImageFunc;
import com.teltanor.network.net.HttpResultFunc;
import com.teltanor.tool.cache.SpCache;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 描述：个人设置Model
 */

public class PersonDataModel {
    private static PersonDataModel INSTANCE;

    private PersonDataModel() {

    }

    /**
     * Static synchronized, so only one instance is created even if several threads make the first
     * call at once.
     */
    public static synchronized PersonDataModel getInstance() {
        if (INSTANCE == null) {
            synchronized (LoginModel.class) {
                INSTANCE = new PersonDataModel();
            }
        }
        return INSTANCE;
    }

    /**
     * Form field name and file name both come from file.getName(); a null file throws
     * NullPointerException before any request is made.
     */
    public Observable<ImageBean> uploadAvatar(File file) {
        MediaType mediaType = MediaType.parse("text/x-markdown; charset=utf-8");
        MultipartBody.Part filePart = MultipartBody.Part.createFormData(file.getName(), file.getName(), RequestBody.create(mediaType, file));
        return NetworkUtils.getApiService().uploadImg(filePart)
                // 处理返回对象
                .map(new HttpResultForImageFunc<ImageBean>())
                // 将线程切换到子线程
                .subscribeOn(Schedulers.io())
                // 切回主线程
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Besides user id, nickname and pic, this adds the value stored in SpCache under token, sent
     * as joyer_token, a field MineModel.updateUserInfo does not send.
     */
    public Observable<String> updateUserInfo(String nickname, String pic) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", UserInfoManager.getInstance().getUserId());
        map.put("nickname", nickname);
        map.put("pic", pic);
        map.put("joyer_token", SpCache.getInstance().getString("token"));
        return NetworkUtils.getApiService().setUserInfo(NetworkUtils.getRequestBody(map))
                // 处理返回对象层
                .map(new HttpResultFunc<String>())
                // 将线程切换到子线程
                .subscribeOn(Schedulers.io())
                // 返回主线程
                .observeOn(AndroidSchedulers.mainThread());
    }
}
