/*
 * Contract for a presenter that attaches, detaches and reports a view of type V.
 */
package com.teltanor.ui.base.in;

/**
 * 表现层接口  p
 */

public interface IPresenter<V> {
    void attachV(V view);

    void detachV();

    boolean hasV();
}
