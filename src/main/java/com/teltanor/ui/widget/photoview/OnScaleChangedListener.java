package com.teltanor.ui.widget.photoview;

/**
 * 监测到图片的焦点变化时回调
 */
public interface OnScaleChangedListener {
    /**
     * 根据移动来获取放大中心点
     *
     * @param scaleFactor 放大系数
     * @param focusX      获取焦点的X轴位置
     * @param focusY      获取焦点的Y轴位置
     */
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
