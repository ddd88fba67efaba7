/*
 * Stacks a full-size WebView and a 3dp horizontal progress bar at the top of a FrameLayout. The
 * chrome client drives the bar from load progress and hides it at 100, and loadUrl resets it to 0
 * so it shows from the start. The web client keeps navigation inside this WebView. Owners call
 * destroy when done, after which the WebView can no longer be used.
 */
package com.teltanor.ui.widget.webview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * 网页容器：WebView 铺满，顶部一条细进度条在加载时显示，加载完隐藏。
 * 页面内的链接都在本 WebView 里打开。
 */
public class WebLayout extends FrameLayout {

    private static final int DEF_INDICATOR_COLOR = Color.parseColor("#2F6FD0");

    private WebView mWebView;
    private ProgressBar mProgressBar;

    public WebLayout(Context context) {
        this(context, null);
    }

    public WebLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mWebView = new WebView(context);
        WebSettings settings = mWebView.getSettings();
        // Enables JavaScript and DOM storage, and lays pages out at their viewport width, zoomed
        // out to fit the screen.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true tells WebView the host handled it, so
                // links do not leave this view.
                view.loadUrl(url);
                return true;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // mProgressBar is assigned later in init, but this callback only runs once a page
                // loads, which is after init has finished.
                mProgressBar.setProgress(newProgress);
                mProgressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        // The WebView is added first so the progress bar, added after it, draws on top.
        addView(mWebView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setMax(100);
        setIndicatorColor(DEF_INDICATOR_COLOR);
        // 3dp rounded to the nearest pixel; at density 2.75 that is 8.25 + 0.5, truncated to 8px.
        int height = (int) (3 * context.getResources().getDisplayMetrics().density + 0.5f);
        addView(mProgressBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.TOP));
    }

    /**
     * 进度条颜色（ARGB）
     */
    public void setIndicatorColor(int color) {
        // The ClipDrawable reveals its colour from the start edge in proportion to the level the
        // ProgressBar sets.
        ClipDrawable progress = new ClipDrawable(new ColorDrawable(color), Gravity.START, ClipDrawable.HORIZONTAL);
        LayerDrawable layer = new LayerDrawable(new android.graphics.drawable.Drawable[]{new ColorDrawable(Color.TRANSPARENT), progress});
        // These ids let ProgressBar find the background and progress layers.
        layer.setId(0, android.R.id.background);
        layer.setId(1, android.R.id.progress);
        mProgressBar.setProgressDrawable(layer);
    }

    public void loadUrl(String url) {
        mProgressBar.setProgress(0);
        mProgressBar.setVisibility(View.VISIBLE);
        mWebView.loadUrl(url);
    }

    public WebView getWebView() {
        return mWebView;
    }

    /**
     * 页面销毁时调用，释放 WebView
     */
    public void destroy() {
        mWebView.stopLoading();
        // The WebView is detached from the hierarchy before destroy, as WebView expects.
        removeView(mWebView);
        mWebView.destroy();
    }
}
