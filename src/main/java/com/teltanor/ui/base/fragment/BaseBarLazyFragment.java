/*
 * Adds status-bar helpers to the lazy-loading fragment base. Each method configures the inherited
 * mImmersionBar and applies it with init(), and does nothing while that field is null.
 */
package com.teltanor.ui.base.fragment;

import android.view.View;

import com.teltanor.ui.R;
import com.teltanor.ui.base.in.IPresenter;

/**
 * 懒加载
 *
 * @param <P>
 */
public abstract class BaseBarLazyFragment<P extends IPresenter> extends BaseLazyFragment<P> {

    //初始化沉浸式
    public void initTitleBar(View rootView) {
        if (mImmersionBar != null) {
            // Chained settings take effect only once init() is called at the end; the other two
            // methods follow the same pattern.
            mImmersionBar.titleBar(rootView)
                    .statusBarColor(R.color.colorAccent)
                    .keyboardEnable(true)
                    .navigationBarWithKitkatEnable(false)
                    .init();
        }
    }

    //透明状态栏
    public void setTransparentStatusBar() {
        if (mImmersionBar != null) {
            mImmersionBar.transparentStatusBar()
                    .keyboardEnable(true)
                    .init();
        }
    }

    public void setStatusBarColor(int color) {
        if (mImmersionBar != null) {
            mImmersionBar
                    .statusBarColor(color)
                    .keyboardEnable(true)
                    .init();
        }
    }
}
