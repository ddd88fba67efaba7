package com.valmelin.land.tenant;

import com.google.gson.Gson;
import com.teltanor.tool.cache.SpCache;
import com.teltanor.ui.dialog.checkurl.DebuggerManager;
import com.teltanor.ui.dialog.checkurl.IpModel;

import java.util.Collections;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/**
 * BaseApplication as Robolectric creates it for tests and the start: before the app starts, the
 * server list that DebuggerManager keeps in SpCache is pointed at the stand-in server, and Rx's io
 * work runs at once (results still arrive through the main looper).
 */
public class TestBaseApplication extends BaseApplication {
    @Override
    public void onCreate() {
        StandIn.server().reset();
        IpModel local = new IpModel("本机", StandIn.server().baseUrl());
        getSharedPreferences(SpCache.SP_NAME, MODE_PRIVATE).edit()
                .putString(DebuggerManager.KEY_CACHE_DATAS, new Gson().toJson(Collections.singletonList(local)))
                .putInt(DebuggerManager.KEY_CACHE_POSITION, 0)
                .commit();
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        super.onCreate();
    }
}
