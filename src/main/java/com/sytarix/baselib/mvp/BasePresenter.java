package com.sytarix.baselib.mvp;

import rx.subscriptions.CompositeSubscription;

/**
 * 描述: MVP中P的基类
 * <p>
 * Subclasses add each request's Subscription to mSubscriptions and talk to the view through
 * mView, which is set by attachView.
 */
public class BasePresenter<V extends IView> implements IPresenter<V> {

    protected V mView;

    protected CompositeSubscription mSubscriptions;

    public BasePresenter() {
        mSubscriptions = new CompositeSubscription();
    }

    @Override
    public void attachView(V view) {
        mView = view;
    }

    /**
     * Cancels every running request and drops the view. clear keeps mSubscriptions usable, so a
     * presenter attached again can still send requests.
     */
    @Override
    public void detachView() {
        mSubscriptions.clear();
        mView = null;
    }

    @Override
    public void showErrorMessage(String msg) {
        mView.showMessage(msg);
    }
}
