package com.teltanor.ui.widget.banner.holder;

import android.content.Context;
import android.view.View;

/**
 * Banner 一页的视图：createView 创建页面，onBind 填入该页数据。
 */
public interface MZViewHolder<T> {

    View createView(Context context);

    /**
     * @param position 数据中的位置（循环时也是真实位置）
     */
    void onBind(Context context, int position, T data);
}
