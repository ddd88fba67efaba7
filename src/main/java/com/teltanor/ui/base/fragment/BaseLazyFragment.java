/*
 * Delays initView until the fragment's view exists and is actually shown to the user. lazyLoad
 * requires that the view is created, not yet loaded, resumed, not hidden and has a true
 * user-visible hint. It is retried from afterViewCreated, onResume, onHiddenChanged and
 * setUserVisibleHint, so whichever condition becomes true last triggers it. The flags reset in
 * onDestroyView, so a recreated view loads again. The nested ImmersionBar collects status bar
 * settings and applies them to the activity window in init.
 */
package com.teltanor.ui.base.fragment;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.teltanor.tool.event.BusManager;
import com.teltanor.tool.utils.ui.UiUtils;
import com.teltanor.ui.base.in.IPresenter;

/**
 * 懒加载 Fragment 基类：视图创建后，等到第一次对用户可见（已恢复、未隐藏、可见提示为真）才调用 initView。
 * isEneableBus 返回 true 时，视图存在期间注册到事件总线。
 */
public abstract class BaseLazyFragment<P extends IPresenter> extends BaseFragment<P> {

    /**
     * 状态栏设置，视图创建后才有
     */
    protected ImmersionBar mImmersionBar;
    /**
     * Set in afterViewCreated and cleared in onDestroyView; this keeps lazyLoad from calling
     * initView before the views are bound.
     */
    private boolean isViewCreated;
    /**
     * Ensures initView runs at most once per view; it resets with the view, so the next view loads
     * again.
     */
    private boolean isLoaded;

    /**
     * 是否注册事件总线
     */
    protected boolean isEneableBus() {
        return false;
    }

    @Override
    void afterViewCreated() {
        // A new holder is created for each view before initView runs, so initView can configure
        // it.
        mImmersionBar = new ImmersionBar(getActivity());
        if (isEneableBus()) {
            // The unregister in onDestroyView checks isEneableBus again, so both calls depend on
            // it returning the same value each time.
            BusManager.getBus().register(this);
        }
        isViewCreated = true;
        lazyLoad();
    }

    @Override
    public void onResume() {
        super.onResume();
        lazyLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            lazyLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    private void lazyLoad() {
        // Example: a fragment resumed while hidden fails the !isHidden() check; a later
        // onHiddenChanged(false) calls this again, and initView runs then.
        if (isViewCreated && !isLoaded && isResumed() && !isHidden() && getUserVisibleHint()) {
            isLoaded = true;
            initView();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (isEneableBus()) {
            BusManager.getBus().unregister(this);
        }
        mImmersionBar = null;
        isViewCreated = false;
        isLoaded = false;
    }

    /**
     * 沉浸式状态栏设置：先链式设置，init 时一起应用到 Activity 的窗口。
     */
    protected static class ImmersionBar {
        private final Activity mActivity;
        private View mTitleBar;
        private int mStatusBarColorRes;
        private boolean isTransparent;
        private boolean isKeyboardEnable;

        ImmersionBar(Activity activity) {
            this.mActivity = activity;
        }

        /**
         * 这个控件会加上状态栏高度的顶部内边距，避开状态栏
         */
        public ImmersionBar titleBar(View view) {
            this.mTitleBar = view;
            return this;
        }

        /**
         * 状态栏颜色资源 id
         */
        public ImmersionBar statusBarColor(int colorRes) {
            this.mStatusBarColorRes = colorRes;
            // Choosing a color switches transparency off, and transparentStatusBar switches it on
            // again, so whichever of the two is called last decides.
            this.isTransparent = false;
            return this;
        }

        public ImmersionBar transparentStatusBar() {
            this.isTransparent = true;
            return this;
        }

        /**
         * 软键盘弹出时调整布局
         */
        public ImmersionBar keyboardEnable(boolean enable) {
            this.isKeyboardEnable = enable;
            return this;
        }

        /**
         * 只对 4.4 系统的导航栏起作用；应用最低支持 5.0，这里不做处理
         */
        public ImmersionBar navigationBarWithKitkatEnable(boolean enable) {
            return this;
        }

        public void init() {
            if (mActivity == null) {
                return;
            }
            Window window = mActivity.getWindow();
            // Clearing the translucent flag and adding the draw-bar-backgrounds flag are what let
            // setStatusBarColor take effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (isTransparent) {
                window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
                // The layout-fullscreen flag lets content draw under the transparent bar; the
                // stable flag keeps the layout insets fixed as the system bars show or hide.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            } else if (mStatusBarColorRes != 0) {
                // A zero color resource means no color was chosen, so the window keeps its current
                // status bar color.
                window.setStatusBarColor(ContextCompat.getColor(mActivity, mStatusBarColorRes));
            }
            if (isKeyboardEnable) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
            if (mTitleBar != null) {
                // The status bar height is added to the existing top padding, so calling init
                // twice on the same title bar adds it twice.
                mTitleBar.setPadding(mTitleBar.getPaddingLeft(), mTitleBar.getPaddingTop() + UiUtils.getStatusBarHeight(),
                        mTitleBar.getPaddingRight(), mTitleBar.getPaddingBottom());
            }
        }
    }
}
