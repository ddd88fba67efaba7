package com.valmelin.land.tenant;

import com.baidu.mapapi.search.poi.PoiSearch;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.teltanor.tool.cache.SpCache;
import com.teltanor.ui.dialog.checkurl.DebuggerManager;
import com.teltanor.ui.dialog.checkurl.IpModel;
import com.valmelin.land.tenant.utils.BdLocationUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.Map;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/**
 * BaseApplication as Robolectric creates it for tests and the start: before the app starts, the
 * server list that DebuggerManager keeps in SpCache is pointed at the stand-in server, and Rx's io
 * work runs at once (results still arrive through the main looper). Each test gets a new
 * application, so the singletons that hold the previous one's state are dropped first (Glide's
 * too: the server's next state may serve another picture under a URL it has cached), and the
 * stand-ins that a test may hand data or read back (the places of the map search, the pictures of
 * the picker, the share platforms, their accounts and the last share) start empty.
 */
public class TestBaseApplication extends BaseApplication {
    private static final String[][] HELD_STATE = {
            {"org.simple.eventbus.EventBus", "sDefault"},
            {"com.valmelin.land.tenant.help.UserInfoManager", "instance"},
            {"com.teltanor.ui.dialog.checkurl.DebuggerManager", "instance"},
            {"com.valmelin.land.tenant.pay.helper.PayHelper", "instance"},
            {"com.sytarix.baselib.utils.blankj.SPUtils", "sInstance"},
            {"com.sytarix.baselib.utils.blankj.CacheMemoryUtils", "sInstance"},
            {"com.chinaums.pppay.unify.UnifyPayPlugin", "sInstance"},
            {"com.baidu.location.LocationClient", "sStandInLocation"},
            {"com.mob.MobSDK", "sContext"},
            {"cn.sharesdk.onekeyshare.OnekeyShare", "sLastShareParams"},
            {"cn.sharesdk.framework.ShareSDK", "sPlatforms"},
            {"cn.sharesdk.framework.ShareSDK", "sAccounts"},
            {"com.valmelin.land.tenant.utils.BdLocationUtil", "locationClient"},
    };

    @Override
    public void onCreate() {
        forgetHeldState();
        Glide.tearDown();
        PoiSearch.setStandInPois(null);
        PictureSelector.setStandInPicks(null);
        StandIn.server().reset();
        IpModel local = new IpModel("本机", StandIn.server().baseUrl());
        getSharedPreferences(SpCache.SP_NAME, MODE_PRIVATE).edit()
                .putString(DebuggerManager.KEY_CACHE_DATAS, new Gson().toJson(Collections.singletonList(local)))
                .putInt(DebuggerManager.KEY_CACHE_POSITION, 0)
                .commit();
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        super.onCreate();
    }

    private static void forgetHeldState() {
        try {
            for (String[] held : HELD_STATE) {
                clear(Class.forName(held[0]), null, held[1]);
            }
            clear(BdLocationUtil.class, BdLocationUtil.getInstance(), "mBDLocation");
            clear(BdLocationUtil.class, BdLocationUtil.getInstance(), "lastTime");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void clear(Class<?> type, Object owner, String name) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        if (Modifier.isFinal(field.getModifiers())) {
            ((Map<?, ?>) field.get(owner)).clear();
        } else {
            field.set(owner, field.getType() == long.class ? (Object) 0L : null);
        }
    }
}
