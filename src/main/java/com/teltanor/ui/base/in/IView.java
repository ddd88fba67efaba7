/*
 * View contract built on INetView that exposes its Activity, a CompositeSubscription for Rx work,
 * a factory for its presenter, and switches between loading, content and error pages.
 */
package com.teltanor.ui.base.in;

import android.app.Activity;

import com.teltanor.network.inf.INetView;

import rx.subscriptions.CompositeSubscription;

/**
 * 展示层接口   model -p -v
 *
 */

public interface IView<P> extends INetView {
    Activity getAc();

    CompositeSubscription getSubscriptions();

    /**
     * 生成具体的表现层对象
     */
    P newP();

    void showLoadingPage();

    void showContentPage();

    void showErrorPage();

    void closeProgress();

}
