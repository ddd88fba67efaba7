/*
 * Base activity that owns a page's setup and teardown. onDestroy undoes what onCreate did: it
 * dismisses the tip dialogs, cancels the subscriptions, unregisters from the bus, detaches the
 * presenter and unbinds the views. It also implements the IView calls presenters use. Loading and
 * message tips are shown as QMUITipDialogs, and presenters get one CompositeSubscription tied to
 * the page's lifetime.
 */
package com.teltanor.ui.base.ac;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.teltanor.network.exception.JesException;
import com.teltanor.tool.event.BusManager;
import com.teltanor.tool.utils.ui.UiUtils;
import com.teltanor.ui.BaseUiConfig;
import com.teltanor.ui.base.in.IPresenter;
import com.teltanor.ui.base.in.IView;
import com.teltanor.ui.dialog.QMUITipDialog;

import rx.subscriptions.CompositeSubscription;

/**
 * MVP 架构 Activity 基类，负责状态栏。
 * onCreate 的顺序：getIntent(Intent) 校验参数（返回 true 直接关闭）→ setContentView(bindView)
 * → bindBefor → ButterKnife 绑定 → 关联表现层 → 注册事件总线 → setStatusBar → initData。
 */
public abstract class BaseStatusBarActivity<P extends IPresenter> extends AppCompatActivity implements IView<P> {

    protected Activity mContext;
    protected P p;
    private Unbinder mUnbinder;
    private boolean isBusRegistered;
    /**
     * Any subscription a presenter adds here is cancelled in onDestroy.
     */
    private CompositeSubscription mSubscriptions = new CompositeSubscription();
    /**
     * At most one loading dialog and one message dialog are kept, and showing a new one dismisses
     * the old.
     */
    private QMUITipDialog mLoadingTipDialog;//加载数据
    private QMUITipDialog mShowMessageDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        //参数不对时直接关闭
        if (getIntent(getIntent())) {
            finish();
            return;
        }
        setContentView(bindView(savedInstanceState));
        initContentView();
        bindBefor();
        mUnbinder = ButterKnife.bind(this);
        // Called only for its side effect: it creates the presenter through newP and attaches this
        // view, so presenter calls made in initData already have a view.
        getP();
        BusManager.getBus().register(this);
        isBusRegistered = true;
        setStatusBar();
        initNeedToHideView();
        // Called last, so subclasses already have bound views, a presenter and the bus
        // registration.
        initData(savedInstanceState);
    }

    /**
     * 布局文件 id
     */
    protected abstract int bindView(Bundle savedInstanceState);

    protected abstract void initData(Bundle savedInstanceState);

    /**
     * 读取启动参数，返回 true 表示参数缺失，页面直接关闭
     */
    protected boolean getIntent(Intent intent) {
        return false;
    }

    /**
     * setContentView 之后、绑定控件之前调用，给子类组装布局
     */
    protected void initContentView() {

    }

    /**
     * 绑定控件之前调用，可在这里添加 Fragment
     */
    protected void bindBefor() {

    }

    /**
     * 弹出软键盘时需要隐藏的控件（比如底部按钮），收起后恢复
     */
    protected View getNeedToHideView() {
        return null;
    }

    /**
     * 默认状态栏颜色取标题栏背景色
     */
    protected void setStatusBar() {
        int bgColor = BaseUiConfig.getInstance().getTitleDefBgColor();
        // 0 means no colour was configured, and the window's default status bar is kept.
        if (bgColor != 0) {
            setStatusBarColor(UiUtils.getColor(bgColor));
        }
    }

    /**
     * 设置状态栏颜色，浅色时状态栏文字变深
     */
    private void setStatusBarColor(int color) {
        Window window = getWindow();
        // The translucent flag would lay the system's own scrim over the colour, and
        // setStatusBarColor has an effect only while FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        // A light background gets dark status bar icons so they stay readable, and a dark one goes
        // back to light icons.
        if (isLightColor(color)) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /**
     * 透明状态栏，内容延伸到状态栏下面；titleView 加上状态栏高度的顶部内边距
     */
    protected void setTransparentStatusBar(View titleView) {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // Replaces all of the decor's system UI flags and always asks for dark icons.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        if (titleView != null) {
            int statusBarHeight = UiUtils.getStatusBarHeight();
            ViewGroup.LayoutParams lp = titleView.getLayoutParams();
            // Only a fixed height is grown, because wrap_content and match_parent are negative
            // values. Example: a 48 dp title under a 24 dp status bar becomes 72 dp tall and gains
            // 24 dp of top padding, which keeps its content below the bar.
            if (lp != null && lp.height > 0) {
                lp.height += statusBarHeight;
                titleView.setLayoutParams(lp);
            }
            titleView.setPadding(titleView.getPaddingLeft(), titleView.getPaddingTop() + statusBarHeight,
                    titleView.getPaddingRight(), titleView.getPaddingBottom());
        }
    }

    private boolean isLightColor(int color) {
        // Perceived brightness from the usual luma weights. Example: white gives darkness 0 and
        // counts as light, while pure red gives 1 - 0.299 = 0.701 and counts as dark.
        double darkness = 1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        return darkness < 0.5;
    }

    private void initNeedToHideView() {
        final View hideView = getNeedToHideView();
        if (hideView == null) {
            return;
        }
        final View decorView = getWindow().getDecorView();
        // Called after every layout pass, including the window resize when the soft keyboard opens
        // or closes.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Records that this listener hid the view, so a view the page hid by itself is not
            // shown again when the keyboard closes.
            private boolean hiddenByKeyboard = false;

            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int screenHeight = decorView.getRootView().getHeight();
                // 可见区域比屏幕矮四分之一以上，认为软键盘弹出
                boolean keyboardShown = screenHeight - rect.bottom > screenHeight / 4;
                if (keyboardShown && hideView.getVisibility() == View.VISIBLE) {
                    hiddenByKeyboard = true;
                    hideView.setVisibility(View.GONE);
                } else if (!keyboardShown && hiddenByKeyboard) {
                    hiddenByKeyboard = false;
                    hideView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 懒创建表现层并关联本页面
     */
    protected P getP() {
        if (p == null) {
            p = newP();
        }
        // hasV prevents a second attach when getP is called again later.
        if (p != null && !p.hasV()) {
            p.attachV(this);//关联
        }
        return p;
    }

    @Override
    public P newP() {
        return null;
    }

    @Override
    public Activity getAc() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public CompositeSubscription getSubscriptions() {
        return mSubscriptions;
    }

    @Override
    public void showLoadingPage() {
        showLoading("");
    }

    @Override
    public void showContentPage() {
        hideLoading();
    }

    @Override
    public void showErrorPage() {
        hideLoading();
    }

    /**
     * 显示提示文字，1 秒后自动关闭
     */
    @Override
    public void showMessage(String message) {
        if (this.mShowMessageDialog != null) {
            this.mShowMessageDialog.dismiss();
        }
        this.mShowMessageDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_NOTHING)
                .setTipWord(message)
                .create();
        final QMUITipDialog dialog = this.mShowMessageDialog;
        dialog.show();
        // The Handler uses the calling thread's looper. The runnable keeps its own dialog, so it
        // closes only that one and clears the field only if no newer message has replaced it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
                if (mShowMessageDialog == dialog) {
                    mShowMessageDialog = null;
                }
            }
        }, 1000);
    }

    @Override
    public void showError(JesException e, boolean isNetWork) {
        // Shows the exception's message as a one-second tip.
        showMessage(e.getMessage());
    }

    @Override
    public void showError(JesException e) {

    }

    @Override
    public void showLoading(String message) {
        if (this.mLoadingTipDialog != null) {
            this.mLoadingTipDialog.dismiss();
        }
        this.mLoadingTipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(message)
                .create();
        this.mLoadingTipDialog.show();
    }

    @Override
    public void hideLoading() {
        // The dialog is dismissed but the reference is kept, and the next showLoading replaces it.
        if (this.mLoadingTipDialog != null) {
            this.mLoadingTipDialog.dismiss();
        }
    }

    @Override
    public void closeProgress() {
        if (this.mLoadingTipDialog != null) {
            this.mLoadingTipDialog.dismiss();
        }
        if (this.mShowMessageDialog != null) {
            this.mShowMessageDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        closeProgress();
        mSubscriptions.unsubscribe();
        if (isBusRegistered) {
            BusManager.getBus().unregister(this);
        }
        if (p != null) {
            // Detaches before dropping the reference, so the presenter holds no view once the page
            // is gone.
            p.detachV();
            p = null;
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }
}
