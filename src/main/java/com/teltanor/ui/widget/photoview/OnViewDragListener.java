/*
 * Public callback that reports a drag as x and y deltas.
 */
package com.teltanor.ui.widget.photoview;

public interface OnViewDragListener {
    /**
     * 拖拽。
     */
    void onDrag(float dx, float dy);


}
