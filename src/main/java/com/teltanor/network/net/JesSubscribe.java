/*
 * RxJava subscriber base that reports loading and errors through an INetView. onStart shows
 * loading with the configured message and onCompleted hides it, but only when showLoading is set.
 * onError hides loading regardless, then turns the Throwable into a JesException whose message and
 * code depend on the exception's type. It shows that message as a toast when isShowMsg is true and
 * passes the exception to _onError. Subclasses implement _onSuccess and may override _onError and
 * onCustomError. mView must be non-null, since onError always calls it without a check.
 */
package com.teltanor.network.net;

import com.google.gson.JsonSyntaxException;
import com.teltanor.network.exception.JesException;
import com.teltanor.network.inf.INetView;
import com.teltanor.toast.toast.ToastManager;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

import rx.Subscriber;

/**
 * 自定义网络耗时异常处理
 * 封装Subscribe，自动完成对错误的统一处理，比如Loading、错误提示等。
 * 对Subscribe中的方法不是特别理解的，建议先去了解RxJava。
 * 直接在ViewPresenter中继续将_onError、_onSuccess重写即可。
 * @param <T> 返回数据类型
 */
@SuppressWarnings(value={"unchecked", "deprecation"})
public abstract class JesSubscribe<T> extends Subscriber<T> {

    private INetView mView;
    private boolean showLoading = false;
    private boolean isShowMsg = true;
    private String Loading_msg = "";

    public JesSubscribe(INetView mView) {
        this.mView = mView;
    }

    public JesSubscribe(INetView mView, boolean showLoading) {
        this.mView = mView;
        this.showLoading = showLoading;
    }

    public JesSubscribe(INetView mView, boolean showLoading, String msg) {
        this.mView = mView;
        this.showLoading = showLoading;
        this.Loading_msg = msg;
    }

    public JesSubscribe(INetView mView, boolean showLoading, String msg, boolean isShowMsg) {
        this.mView = mView;
        this.showLoading = showLoading;
        this.Loading_msg = msg;
        this.isShowMsg = isShowMsg;
    }

    // Returns the raw type, so a chained call yields JesSubscribe without its type argument.
    public JesSubscribe setShowLoading(boolean showLoading){
        this.showLoading = showLoading;
        return this;
    }

    @Override
    public void onStart() {
        if(showLoading) {
            mView.showLoading(Loading_msg);
        }
    }

    @Override
    public void onCompleted() {
        if(showLoading) {
            mView.hideLoading();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Runs even when showLoading is false, so hideLoading must tolerate having no loading
        // shown.
        mView.hideLoading();
        System.out.println("错误信息 = " + e.getMessage());
        JesException exception = null;
        // Checks run in order and the first match decides the message and code; for example, a
        // SocketTimeoutException becomes code 100021 with the timeout message.
        if (e instanceof UnknownHostException || e instanceof ConnectException) {
            exception = new JesException("网络链接失败,请链接网络!", 100020);
            showToast("网络链接失败,请链接网络!");
        } else if (e instanceof SocketTimeoutException) {
            exception = new JesException("网络链接超时!", 100021);
            showToast("网络链接超时!");
        } else if (e instanceof HttpException) {
            int code = ((HttpException) e).code();
            // 404 has its own text; any other code is put in front of the server-error text, so
            // 503 produces "503!" followed by it.
            String message = code == 404 ? "404!找不到服务器!" : code + "!服务器错误!";
            exception = new JesException(message, 100022);
            showToast(message);
        } else if (e instanceof IllegalStateException) {
            // The JesException keeps the raw message, which may be null, while the toast's ""
            // concatenation shows null as the text "null".
            exception = new JesException(e.getMessage(), 100023);
            showToast(""+e.getMessage());
        } else if (e instanceof JsonSyntaxException) {
            exception = new JesException("解析错误!", 100024);
            showToast("解析错误!");
        } else if(e instanceof JesException){
            exception =  (JesException)e;
            // Returning true from onCustomError skips _onError entirely. The default shows a toast
            // and returns false, so _onError receives the same exception.
            if (onCustomError(exception)){
                return;
            }
        } else {
            exception = new JesException("未知错误!", 100025);
            showToast("未知错误!");
        }

        _onError(exception);
    }

    @Override
    public void onNext(T data) {
        _onSuccess(data);
    }

    public abstract void _onSuccess(T data);


    // Does nothing by default; override it to react after the toast has been shown.
    public void _onError(JesException exception) {

    }

    /**
     * 其他额外的自定义错误
     * @param exception 错误
     */
    public boolean onCustomError(JesException exception){
        // The message comes straight from the exception, with no mapping by code.
        showToast(exception.getMessage());
        return false;
    }

    public void showToast(String message) {
        if(isShowMsg){
            ToastManager.error(message);
        }
    }

    private String handleJesException(JesException e) {
        String message = e.getMessage();
        int code = e.getCode();

        if (code == 401){
            message = "缺少认证参数";
        }else if(code == 403){
            message = "认证失败";
        }else if(code == 404){
            message = "请求地址不存在";
        }else if(code == 408){
            message = "服务器连接超时";
        }else if(code == 500){
            message = "服务器发生错误";
        }else if(code == 601){
            message = "用户已禁用";
        }else if(code == 602){
            message = "用户认证失败";
        }
        return message;
    }

}
