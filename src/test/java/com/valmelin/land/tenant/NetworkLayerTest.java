/*
 * Checks how JesSubscribe turns a transport failure into a JesException code and a toast. Each
 * case calls onError directly on an anonymous subscriber and idles the main looper. It then reads
 * the code that _onError collected and the latest toast text.
 */
package com.valmelin.land.tenant;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.teltanor.network.exception.JesException;
import com.teltanor.network.inf.INetView;
import com.teltanor.network.net.JesSubscribe;

import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.HttpException;
import retrofit2.Response;

/** The layer below the screens: the transport failures that JesSubscribe reports. */
@RunWith(RobolectricTestRunner.class)
public class NetworkLayerTest {

    @Test
    public void transportFailuresGetFixedCodesAndMessages() {
        // A connection failure, a Gson syntax error, any other exception and an HTTP 500 each map
        // to their own code and message. The 500 is built with Retrofit's Response.error, so the
        // HttpException carries that status.
        assertFailure(new ConnectException(), 100020, "网络链接失败,请链接网络!");
        assertFailure(new JsonSyntaxException("bad"), 100024, "解析错误!");
        assertFailure(new RuntimeException(), 100025, "未知错误!");
        assertFailure(new HttpException(Response.error(500, ResponseBody.create(null, ""))), 100022, "500!服务器错误!");
    }

    private void assertFailure(Throwable failure, int code, String message) {
        List<JesException> errors = new ArrayList<>();
        // QuietView gives the application as context and ignores the loading and error hooks, so
        // only the callback and the toast report the failure.
        new JesSubscribe<Object>(new QuietView()) {
            @Override
            public void _onSuccess(Object data) {
            }

            @Override
            public void _onError(JesException exception) {
                errors.add(exception);
            }
        }.onError(failure);
        // Idled so anything the error path posts to the main looper has run before the checks.
        shadowOf(getMainLooper()).idle();

        // errors.get(0) throws if _onError was never called, so a lost callback fails the test.
        assertEquals(code, errors.get(0).getCode());
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    /** A view that shows nothing: JesSubscribe reports through toasts and the callbacks. */
    static class QuietView implements INetView {
        @Override
        public Context getContext() {
            // The application context is enough for the toast; no activity is needed.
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
