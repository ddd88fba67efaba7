/*
 * Subclasses supply a layout id and an initData hook, and onCreate wires them into a transparent
 * window sized from the layout root. dismiss(boolean) closes the dialog and reports through
 * OnCloseListener whether the close was a confirm. mWindow is assigned before initData runs, so
 * subclasses can adjust the window there.
 */
package com.teltanor.ui.dialog.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.teltanor.ui.R;

/**
 * Dialog 基类。布局在第一次 show 时由 setLayoutId 设置，随后调用 initData；
 * 所以子类的 setter 要在 show 之前调用，查找控件要在 show 之后。
 * 窗口背景透明，由布局自己画底色；布局根宽度为 match_parent 时窗口铺满屏宽，否则按内容宽度居中。
 */
public abstract class BaseDailog extends Dialog {

    protected Context mContext;
    protected Window mWindow;
    /**
     * 点击外部是否关闭。先取 setIsCanceledOnTouchOutside 的值，initData 里还可以改。
     */
    protected boolean isCanceledOnTouchOutside = true;
    private OnCloseListener mOnCloseListener;

    public BaseDailog(Context context) {
        super(context, R.style.tt_BaseDialog);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before the width check, because the content frame only has a child once
        // the layout is inflated into it.
        setContentView(setLayoutId());
        mWindow = getWindow();
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        ViewGroup content = (ViewGroup) mWindow.findViewById(android.R.id.content);
        View root = content.getChildAt(0);
        // This checks the inflated root's own layout_width. For example, match_parent gives a
        // full-width window, while wrap_content or a fixed dp value gives WRAP_CONTENT. A missing
        // root or missing params also falls back to WRAP_CONTENT.
        boolean matchParent = root != null && root.getLayoutParams() != null
                && root.getLayoutParams().width == ViewGroup.LayoutParams.MATCH_PARENT;
        lp.width = matchParent ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mWindow.setAttributes(lp);

        // The flag is read before initData so a subclass can still override it there.
        // setCanceledOnTouchOutside applies it only after initData returns.
        isCanceledOnTouchOutside = setIsCanceledOnTouchOutside();
        initData();
        setCanceledOnTouchOutside(isCanceledOnTouchOutside);
    }

    /**
     * 布局文件 id
     */
    public abstract int setLayoutId();

    /**
     * 布局设置之后调用，在这里查找控件、设置监听
     */
    protected abstract void initData();

    /**
     * 点击外部是否关闭，默认关闭
     */
    public boolean setIsCanceledOnTouchOutside() {
        return true;
    }

    /**
     * Shorthand for findViewById, usable from initData onward.
     */
    protected View F(int id) {
        return findViewById(id);
    }

    public BaseDailog setOnCloseListener(OnCloseListener onCloseListener) {
        this.mOnCloseListener = onCloseListener;
        return this;
    }

    public BaseDailog showDialog() {
        show();
        return this;
    }

    /**
     * 关闭并通知关闭监听，isConfirm 表示是否是确认关闭。
     * 还没显示出来时（例如在 initData 或构造方法里调用）会在显示后立刻关闭。
     */
    public void dismiss(boolean isConfirm) {
        // The listener below is notified right away in both branches. So when the dialog is not
        // showing yet, it hears about the close before the posted dismiss runs.
        if (isShowing()) {
            dismiss();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            });
        }
        if (mOnCloseListener != null) {
            mOnCloseListener.onDailogClose(this, isConfirm);
        }
    }
}
