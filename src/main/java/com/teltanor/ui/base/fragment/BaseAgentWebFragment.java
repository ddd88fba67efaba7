/*
 * Hosts a web layout inside a fragment. onViewCreated builds the layout with the subclass's
 * indicator color, adds it at full size to the subclass container and loads the subclass url. The
 * WebView is resumed and paused together with the fragment, and it is destroyed and dropped when
 * the view goes away.
 */
package com.teltanor.ui.base.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.teltanor.ui.widget.webview.WebLayout;

/**
 * 网页 Fragment 基类：视图创建后在 getAgentWebParent 里放一个 WebLayout，
 * 进度条用 getIndicatorColor 的颜色，打开 getUrl 的地址。
 */
public abstract class BaseAgentWebFragment extends Fragment {

    private WebLayout mWebLayout;

    /**
     * 要打开的地址
     */
    protected abstract String getUrl();

    /**
     * 放网页的容器
     */
    protected abstract ViewGroup getAgentWebParent();

    /**
     * 加载进度条颜色（ARGB）
     */
    protected abstract int getIndicatorColor();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mWebLayout = new WebLayout(getActivity());
        mWebLayout.setIndicatorColor(getIndicatorColor());
        // This runs after super.onViewCreated, so the container returned by the subclass can be
        // taken from the view that was just created.
        getAgentWebParent().addView(mWebLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mWebLayout.loadUrl(getUrl());
    }

    @Override
    public void onResume() {
        super.onResume();
        // mWebLayout is null before the view exists and after onDestroyView, so WebView calls are
        // skipped at those times.
        if (mWebLayout != null) {
            mWebLayout.getWebView().onResume();
        }
    }

    @Override
    public void onPause() {
        if (mWebLayout != null) {
            mWebLayout.getWebView().onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        if (mWebLayout != null) {
            mWebLayout.destroy();
            // Clearing the field keeps later onResume and onPause calls away from the destroyed
            // layout.
            mWebLayout = null;
        }
        super.onDestroyView();
    }
}
