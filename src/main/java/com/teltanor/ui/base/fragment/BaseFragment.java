/*
 * Base for MVP fragments. onCreateView inflates setLayoutId and binds views with ButterKnife.
 * onViewCreated then calls afterViewCreated, which runs initView here; package subclasses can
 * override it to change that timing. onDestroyView cancels the subscriptions in mSubscriptions and
 * releases the view bindings. The loading, content and error pages all map to showing or hiding a
 * single loading indicator.
 */
package com.teltanor.ui.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.teltanor.ui.base.in.IPresenter;

import rx.subscriptions.CompositeSubscription;

/**
 * Fragment 基类：加载 setLayoutId 的布局并绑定控件，视图创建后调用 initView（BaseLazyFragment 改为第一次可见时）。
 * 视图销毁时取消还在进行的订阅。
 */
public abstract class BaseFragment<P extends IPresenter> extends XMVPFragment<P> {

    protected View mRootView;
    /**
     * 子类可以换成新的实例（旧实例取消订阅后不能再用）
     */
    protected CompositeSubscription mSubscriptions = new CompositeSubscription();
    private Unbinder mUnbinder;

    /**
     * 布局文件 id
     */
    protected abstract int setLayoutId();

    /**
     * 视图创建、控件绑定之后调用
     */
    protected void initView() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(setLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        afterViewCreated();
    }

    /**
     * This is package-private, so only subclasses in this package, such as BaseLazyFragment, can
     * change when initView runs.
     */
    void afterViewCreated() {
        initView();
    }

    @Override
    public CompositeSubscription getSubscriptions() {
        return mSubscriptions;
    }

    @Override
    public void showLoadingPage() {
        showLoading("");
    }

    @Override
    public void showContentPage() {
        hideLoading();
    }

    @Override
    public void showErrorPage() {
        hideLoading();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear 取消已有的订阅，但之后还能继续添加
        mSubscriptions.clear();
        // Nulling the unbinder after use means a repeated onDestroyView does not unbind a second
        // time.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }
}
