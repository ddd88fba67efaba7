package com.valmelin.land.tenant;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.sytarix.baselib.entity.home.CitysBean;
import com.teltanor.network.exception.JesException;
import com.teltanor.network.inf.INetView;
import com.teltanor.network.net.HttpResultFunc;
import com.teltanor.network.net.JesSubscribe;
import com.teltanor.network.retrofiturlmanager.RetrofitUrlManager;
import com.teltanor.tool.cache.SpCache;
import com.teltanor.ui.dialog.checkurl.DebuggerManager;
import com.teltanor.ui.dialog.checkurl.IpModel;
import com.valmelin.land.tenant.bean.UserInfo;
import com.valmelin.land.tenant.utils.NetworkUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.StubServer;

/** The layer below the screens: the application, APIService, the envelope and its errors. */
@RunWith(RobolectricTestRunner.class)
public class NetworkLayerTest {

    @Test
    public void applicationSendsApiCallsToTheServerFromItsSetting() {
        CitysBean cities = NetworkUtils.getApiService().getCityList(NetworkUtils.getRequestBody(new HashMap<>()))
                .map(new HttpResultFunc<>())
                .toBlocking().single();

        assertFalse(cities.getCityList().isEmpty());
        assertNotNull(StandIn.server().lastRequest("/v2/location/city/getHouseItemCityList"));
    }

    @Test
    public void errorEnvelopeReachesTheSubscriberAsJesExceptionWithTheServerCode() {
        HashMap<String, String> map = new HashMap<>();
        map.put("joyer_token", "nobody");
        List<JesException> errors = new ArrayList<>();
        NetworkUtils.getApiService().getUserInfo(NetworkUtils.getRequestBody(map))
                .map(new HttpResultFunc<>())
                .subscribe(new JesSubscribe<UserInfo>(new QuietView()) {
                    @Override
                    public void _onSuccess(UserInfo data) {
                    }

                    @Override
                    public void _onError(JesException exception) {
                        errors.add(exception);
                    }
                });
        shadowOf(getMainLooper()).idle();

        assertEquals(1000, errors.get(0).getCode());
        assertEquals(errors.get(0).getMessage(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void transportFailuresGetFixedCodesAndMessages() {
        assertFailure(new ConnectException(), 100020, "网络链接失败,请链接网络!");
        assertFailure(new JsonSyntaxException("bad"), 100024, "解析错误!");
        assertFailure(new RuntimeException(), 100025, "未知错误!");
    }

    private void assertFailure(Throwable failure, int code, String message) {
        List<JesException> errors = new ArrayList<>();
        new JesSubscribe<Object>(new QuietView()) {
            @Override
            public void _onSuccess(Object data) {
            }

            @Override
            public void _onError(JesException exception) {
                errors.add(exception);
            }
        }.onError(failure);
        shadowOf(getMainLooper()).idle();

        assertEquals(code, errors.get(0).getCode());
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void urlnameHeaderSendsTheRequestToThatDomainWithoutTheHeader() throws Exception {
        StubServer server = StandIn.server();
        RetrofitUrlManager.getInstance().putDomain("img", server.baseUrl());
        OkHttpClient client = RetrofitUrlManager.getInstance().with(new OkHttpClient.Builder()).build();

        Request request = new Request.Builder().url("http://elsewhere.invalid/page/about.html")
                .header("urlname", "img").build();
        try (Response response = client.newCall(request).execute()) {
            assertEquals(server.port(), response.request().url().port());
        }
        assertEquals("", server.lastRequest("/page/about.html").header("urlname"));
    }

    @Test
    public void debuggerManagerKeepsTheChosenServerInSpCache() {
        DebuggerManager<IpModel> manager = DebuggerManager.getInstance();
        manager.addCustomIpModel(new IpModel("另一台", "http://127.0.0.1:1"));
        int chosen = manager.getAllDatas().size() - 1;
        manager.setCurrentPosition(chosen);

        assertEquals(chosen, SpCache.getInstance().getInt(DebuggerManager.KEY_CACHE_POSITION));
        assertEquals("http://127.0.0.1:1", manager.getDataInCache().get(chosen).domain);
        assertEquals("http://127.0.0.1:1", manager.getCurrentDoamin());
    }

    /** A view that shows nothing: JesSubscribe reports through toasts and the callbacks. */
    static class QuietView implements INetView {
        @Override
        public Context getContext() {
            return RuntimeEnvironment.getApplication();
        }

        @Override
        public void showLoading(String msg) {
        }

        @Override
        public void hideLoading() {
        }

        @Override
        public void showMessage(String msg) {
        }

        @Override
        public void showError(JesException e) {
        }

        @Override
        public void showError(JesException e, boolean invalid) {
        }
    }
}
