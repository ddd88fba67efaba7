/*
 * Package-private callbacks for drag deltas, a fling's start point and velocities, and a scale
 * factor with its focus point.
 */
package com.teltanor.ui.widget.photoview;

interface OnGestureListener {

    /**
     * 拖拽。
     */
    public void onDrag(float dx, float dy);

    public void onFling(float startX, float startY, float velocityX,
                        float velocityY);

    /**
     * 缩放。
     */
    public void onScale(float scaleFactor, float focusX, float focusY);
}
