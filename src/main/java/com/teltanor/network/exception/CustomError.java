/*
 * Default global error handler. It picks a message from the Throwable's type and shows it as an
 * error toast only when isShowMsg is true.
 */
package com.teltanor.network.exception;

import com.google.gson.JsonSyntaxException;
import com.teltanor.network.inf.IBaseError;
import com.teltanor.toast.toast.ToastManager;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * 默认错误处理
 */

public class CustomError implements IBaseError {

    @Override
    public void onError(Throwable e, boolean isShowMsg) {
        // Checks run in order and the first match wins; a Throwable matching none of them gets the
        // unknown-error message.
        if (e instanceof UnknownHostException || e instanceof ConnectException) {
            showToast("网络链接失败,请链接网络!", isShowMsg);
        } else if (e instanceof SocketTimeoutException) {
            showToast("网络链接超时!", isShowMsg);
        } else if (e instanceof HttpException) {
            int code = ((HttpException) e).code();
            // 404 has its own message; any other code is put in front of the generic server-error
            // text, so 500 yields "500!" followed by that text.
            showToast(code == 404 ? "404!找不到服务器!" : code + "!服务器错误!", isShowMsg);
        } else if (e instanceof IllegalStateException) {
            // Concatenating with "" turns a null message into the text "null" rather than passing
            // null.
            showToast("" + e.getMessage(), isShowMsg);
        } else if (e instanceof JsonSyntaxException) {
            showToast("解析错误!", isShowMsg);
        } else {
            showToast("未知错误!", isShowMsg);
        }
    }

    public void showToast(String message, boolean isShowMsg){
        if(isShowMsg){
            ToastManager.error(message);
        }
    }


}
