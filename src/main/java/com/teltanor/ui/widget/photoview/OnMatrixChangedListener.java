package com.teltanor.ui.widget.photoview;

import android.graphics.RectF;

/**
 * 矩阵变化时的回調函数
 */
public interface OnMatrixChangedListener {

    /**
     * 當顯示的圖片的矩陣發生變化時，其會被回撥
     *
     * @param rect 圖片變換矩陣
     */
    void onMatrixChanged(RectF rect);
}
