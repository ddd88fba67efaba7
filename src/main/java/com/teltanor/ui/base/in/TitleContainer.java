package com.teltanor.ui.base.in;

import android.widget.LinearLayout;

/**
 * 标题栏的可定制部分，由 BaseTitleActivity 交给 customTitle。
 */
public interface TitleContainer {

    /**
     * 更换返回按钮的图片
     */
    void setBackImage(int resId);

    /**
     * 标题栏右侧的容器，TitleLayoutHelper 往里面放按钮
     */
    LinearLayout getRightLayout();
}
