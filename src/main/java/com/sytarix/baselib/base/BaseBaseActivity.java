/*
 * Base activity that gives every screen the same start-up order and the IView display methods.
 * createView sets the content, binds views, then runs the subclass's initData and initEvent. One
 * loading dialog is made on the first showLoading call, reused after that, and dismissed in
 * onDestroy. Permission checks go through PermissionUtils and report a denial only as a toast
 * through showMessage.
 */
package com.sytarix.baselib.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.sytarix.baselib.mvp.IView;
import com.sytarix.baselib.utils.QMUIStatusBarHelper;
import com.sytarix.baselib.utils.blankj.PermissionUtils;
import com.sytarix.baselib.utils.blankj.ToastUtils;
import com.sytarix.baselib.utils.permission.GuaranteeCallBack;
import com.teltanor.network.exception.JesException;

import java.util.List;

/**
 * Activity基类
 * <p>
 * Subclasses call createView(layoutId) from onCreate: it sets the content view, binds the
 * ButterKnife fields and then runs initData and initEvent, in that order. It also gives every
 * screen the IView methods, so a screen's contract view only adds its own callbacks.
 */
public abstract class BaseBaseActivity extends AppCompatActivity implements IView {

    /**
     * Null until the first showLoading call and kept for the rest of the activity's life;
     * hideLoading checks for null before touching it.
     */
    private ProgressDialog mLoadingDialog;

    /**
     * 设置布局并初始化
     */
    protected void createView(int layoutId) {
        setContentView(layoutId);
        // Binding must come after setContentView because ButterKnife looks the views up in the
        // content just set, so initData and initEvent already see bound fields.
        ButterKnife.bind(this);
        initData();
        initEvent();
    }

    /**
     * 初始化数据，视图已绑定
     */
    protected abstract void initData();

    /**
     * 初始化事件，在initData之后
     */
    protected abstract void initEvent();

    /**
     * 图片顶到状态栏的页面：状态栏透明，内容从屏幕顶部开始
     */
    protected void setStatusBarForPic() {
        QMUIStatusBarHelper.translucent(this);
    }

    /**
     * 检查并请求单个权限：已授予或用户同意后回调onGuarantee；被拒绝时提示msg（为空则不提示）
     */
    protected void checkPermission(String permission, final String msg, final GuaranteeCallBack callBack) {
        // Only onGranted runs the callback; onDenied ignores both lists, so on any denial the
        // callback never runs.
        PermissionUtils.permission(permission)
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        callBack.onGuarantee();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        if (!TextUtils.isEmpty(msg)) {
                            showMessage(msg);
                        }
                    }
                })
                .request();
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * The one loading dialog is reused; an empty msg shows "加载中...".
     */
    @Override
    public void showLoading(String msg) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(this);
            mLoadingDialog.setCancelable(false);
        }
        // The message is set again on every call because the dialog object is reused between
        // calls.
        mLoadingDialog.setMessage(TextUtils.isEmpty(msg) ? "加载中..." : msg);
        // A finishing activity gets no dialog shown, though the message is still updated.
        if (!isFinishing()) {
            mLoadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // Does nothing when no dialog was ever made or it is already hidden, so it can be called
        // any number of times.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void showError(JesException e) {
        showMessage(e.getMessage());
    }

    @Override
    public void showError(JesException e, boolean invalid) {
        // The invalid flag is ignored; both overloads just toast the exception's message.
        showMessage(e.getMessage());
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps the dialog from staying attached to a window
        // that is being torn down.
        hideLoading();
        super.onDestroy();
    }
}
