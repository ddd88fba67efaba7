/*
 * Configures LoadSir with empty, network-hint and progress pages that registered targets can
 * switch to. init commits the configuration that getLoadService and getNewBuilder reach through
 * LoadSir.getDefault(), so it has to run before them.
 */
package com.valmelin.land.tenant.help;

import com.valmelin.land.tenant.R;

import push.oneway.com.loadsir.callback.Callback;
import push.oneway.com.loadsir.callback.EmptyCallBack;
import push.oneway.com.loadsir.callback.HintCallback;
import push.oneway.com.loadsir.callback.ProgressCallback;
import push.oneway.com.loadsir.callback.SuccessCallback;
import push.oneway.com.loadsir.core.LoadService;
import push.oneway.com.loadsir.core.LoadSir;

public class LoadSirHelper {
    private static LoadSirHelper mInstance;

    private LoadSirHelper(){
    }

    public static LoadSirHelper getInstance(){
        if(mInstance == null){
            synchronized (LoadSirHelper.class){
                if(mInstance == null){
                    mInstance = new LoadSirHelper();
                }
            }
        }
        return mInstance;
    }

    public void init(){

        // The hint page asks the user to check the network and offers a tap to retry.
        ProgressCallback callback = new ProgressCallback.Builder().setTitle("加载中...") .build();
        HintCallback callback1 = new HintCallback.Builder().setTitle("请检查您的网络!").setSubTitle("点击重试").setHintImg(R.drawable.timeout).build();
        // SuccessCallback as the default means a freshly registered target first shows its own
        // content.
        LoadSir.beginBuilder().addCallback(new EmptyCallBack())
                .addCallback(callback1)
                .addCallback(callback)
                .setDefaultCallback(SuccessCallback.class).commit();
    }

    public LoadService getLoadService(Object o, Callback.OnReloadListener onReloadListener){
        return LoadSir.getDefault().register(o, onReloadListener);
    }
    public LoadService getLoadService(Object o){
        return LoadSir.getDefault().register(o);
    }

    public LoadSir.Builder getNewBuilder(){
        return LoadSir.getDefault().getNewBuilder();
    }
}
