/*
 * A PopupWindow preset to full width and content height that closes on outside touches. Subclasses
 * set a layout by id and then look up views inside it, and show drops the window below an anchor.
 */
package com.teltanor.ui.pop.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * 弹出窗口基类：铺满屏宽、高度随内容，点外部关闭；show 显示在锚点控件下方。
 */
public class BasePopupWindow extends PopupWindow {

    protected Context mContext;

    public BasePopupWindow(Context context) {
        super(context);
        this.mContext = context;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setContentView(int layoutId) {
        // 借一个临时父布局解析根布局的宽高参数
        setContentView(LayoutInflater.from(mContext).inflate(layoutId, new FrameLayout(mContext), false));
    }

    /**
     * Searches the popup's content, so it only works after setContentView; before that,
     * getContentView returns null.
     */
    public View findViewById(int id) {
        return getContentView().findViewById(id);
    }

    /**
     * 显示在 anchor 下方
     */
    public void show(View anchor) {
        showAsDropDown(anchor);
    }
}
