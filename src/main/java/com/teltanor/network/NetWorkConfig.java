/*
 * Holds process-wide network settings as a lazily created singleton: the API and image base URLs,
 * the global error handler and the waiting-dialog class. Setters return the instance so calls can
 * be chained. The domain getters throw when nothing was set, so the setters must run before any
 * getter. init sets up toasts with the context and then returns a Retrofit from InitRetrofit.
 */
package com.teltanor.network;

import android.content.Context;
import android.text.TextUtils;

import com.teltanor.network.exception.CustomError;
import com.teltanor.network.inf.IBaseError;
import com.teltanor.network.inf.IProgress;
import com.teltanor.network.progress.ProgressDialogHelper;
import com.teltanor.toast.toast.ToastConfig;

import retrofit2.Retrofit;

/**
 * 网络配置
 */

public class NetWorkConfig {
    private static NetWorkConfig instance;
    /**
     * Static, so the value is shared by every caller and can be read without getInstance; only
     * setDomain writes it here.
     */
    public static String DOMAMIN;
    public static String IMG_DOMAIN;
    public IBaseError mIError;
    public Class<? extends IProgress> mDefIProgress;

    private NetWorkConfig() {
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static NetWorkConfig getInstance() {
        if (instance == null) {
            synchronized (NetWorkConfig.class) {
                if (instance == null) {
                    instance = new NetWorkConfig();
                }
            }
        }
        return instance;
    }

    public NetWorkConfig setDomain(String domain) {
        DOMAMIN = domain;
        return this;
    }

    public NetWorkConfig setImageDomain(String imageDomain){
        IMG_DOMAIN = imageDomain;
        return this;
    }

    public String getDomain() {
        // TextUtils.isEmpty is true for both null and "", so either case throws
        // NullPointerException.
        if (TextUtils.isEmpty(DOMAMIN)) {
            throw new NullPointerException("请初始化主域名");
        }
        return DOMAMIN;
    }

    public String getIMGDomain(){
        if (TextUtils.isEmpty(IMG_DOMAIN)) {
            throw new NullPointerException("请初始化图片主域名");
        }
        return IMG_DOMAIN;
    }

    public Retrofit init(Context context) {
        ToastConfig.getInstance().init(context);
        // Each call constructs a fresh InitRetrofit.
        return new InitRetrofit().getRetrofitClient();
    }

    public void setCustomError(IBaseError iBaseError){
        this.mIError = iBaseError;
    }

    public IBaseError getIError() {
        // Falls back to CustomError when setCustomError was never called, and keeps it for later
        // calls.
        if(mIError == null){
            mIError = new CustomError();
        }
        return mIError;
    }

    /**
     * Returns a new dialog on every call: ProgressDialogHelper when no class was set, otherwise an
     * instance made through the set class's no-argument constructor. If reflection fails, the
     * stack trace is printed and the default is returned instead.
     */
    public IProgress getDiloag() {
        if(mDefIProgress == null){
            return new ProgressDialogHelper();
        }else {
            try {
                return mDefIProgress.newInstance();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
            return new ProgressDialogHelper();
        }
    }

    public void setCustomDiloag(Class<? extends IProgress> iProgress) {
        this.mDefIProgress = iProgress;
    }

}
