/*
 * RxJava subscriber base that ties one request to a waiting dialog and to the global error handler
 * from NetWorkConfig. The constructor fetches both, and when loading is on and a view exists it
 * creates the dialog with itself as the cancel listener. onStart shows the dialog; onCompleted and
 * onError dismiss it. Subclasses implement _onSuccess for each item. A JesException goes to
 * onCustomError first, and the global handler runs unless that returns true.
 */
package com.teltanor.network.net;

import android.util.Log;

import com.teltanor.network.NetWorkConfig;
import com.teltanor.network.exception.JesException;
import com.teltanor.network.inf.IBaseError;
import com.teltanor.network.inf.INetView;
import com.teltanor.network.inf.IProgress;
import com.teltanor.network.inf.ProgressCancelListener;
import com.teltanor.toast.toast.ToastManager;

import rx.Subscriber;

public abstract class CustomSubscribe<T> extends Subscriber<T> implements ProgressCancelListener {

    private INetView mView;

    private boolean showLoading = false;

    private boolean isShowMsg = true;

    private IBaseError mIError;

    private IProgress mIProgress;

    public CustomSubscribe(INetView mView, boolean showLoading, String msg, boolean cancelable, boolean isShowMsg) {
        mIError = NetWorkConfig.getInstance().getIError();
        mIProgress = NetWorkConfig.getInstance().getDiloag();
        this.mView = mView;
        this.showLoading = showLoading;
        this.isShowMsg = isShowMsg;

        if (mView != null && showLoading) {
            mIProgress.createDialog(mView.getContext(), msg, cancelable, this);
        }
    }

    public CustomSubscribe(INetView mView, boolean showLoading) {
        // Defaults: the standard loading message, not cancelable, and error messages shown.
        this(mView, showLoading, "加载中...", false, true);
    }


    public CustomSubscribe(INetView mView, boolean showLoading, boolean cancelable) {
        this(mView, showLoading, "加载中...", cancelable, true);
    }

    @Override
    public void onStart() {
        showDialog();
    }

    @Override
    public void onCompleted() {
        dismissDialog();
    }

    @Override
    public void onError(Throwable e) {
        Log.e("test", "错误信息 = " + e.getMessage());
        dismissDialog();
        if (e instanceof JesException) {
            // Overriding onCustomError to return true stops the global handler. The default shows
            // the exception's message and returns false, so the global handler still runs
            // afterwards.
            if (onCustomError((JesException)e)) {
                return;
            }
        }
        mIError.onError(e, isShowMsg);
    }

    @Override
    public void onNext(T o) {
        // Each emitted item goes straight to _onSuccess.
        _onSuccess(o);
    }

    public abstract void _onSuccess(T data);

    public boolean onCustomError(JesException exception) {
        showToast(exception.getMessage());
        return false;
    }

    public void showToast(String message) {
        if (isShowMsg) {
            ToastManager.error(message);
        }
    }

    /**
     * 显示进度条
     */
    public void showDialog() {
        if (showLoading && mIProgress != null) {
            mIProgress.showProgressDialog();
        }
    }

    /**
     * 取消进度条
     */
    public void dismissDialog() {
        if (showLoading && mIProgress != null) {
            mIProgress.dismissProgressDialog();
        }
    }

    /**
     * 取消一个请求
     */
    @Override
    public void onCancelProgress() {
        // Cancelling the dialog unsubscribes, which stops further events for this request. The
        // guard keeps it from unsubscribing twice.
        if (!this.isUnsubscribed()) {
            this.unsubscribe();
        }
    }

    public void initDialog(){

    }
}
