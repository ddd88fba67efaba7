/*
 * Shows a web page in a WebView under the common title bar. launch packs a URL and a title into
 * the intent extras, and initView configures the WebView and keeps link navigation inside it.
 * initData reads the two extras back, sets the title and loads the URL. Subclasses can override
 * initData to supply the page another way.
 */
package com.valmelin.land.tenant.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.valmelin.land.tenant.R;
import com.sytarix.baselib.base.BaseBackActivity;

/**
 * 网页页面：标题栏下面一个 WebView，加载传进来的地址（轮播图、优惠、VR看房、门店特色、企业住房）。
 */
public class HtmlActivity extends BaseBackActivity {

    @BindView(R.id.webView)
    WebView webView;

    private String mUrl;
    private String mTitle;

    public static void launch(Context context, String url, String title) {
        Intent intent = new Intent(context, HtmlActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a non-Activity
        // context such as the application, and throws otherwise.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("key_html_url", url);
        intent.putExtra("key_html_title", title);
        context.startActivity(intent);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_html;
    }

    @Override
    protected void initView() {
        WebSettings webSettings = webView.getSettings();
        //启用支持Javascript
        webSettings.setJavaScriptEnabled(true);
        // DOM storage lets pages use localStorage. Wide viewport together with overview mode
        // scales the page to fit the screen width.
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links open in this same WebView rather than in a browser.
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    protected void initData(Bundle extras) {
        mUrl = extras.getString("key_html_url");
        mTitle = extras.getString("key_html_title");
        // A null title leaves the title bar empty.
        mCommonTitle.setTitle(mTitle == null ? "" : mTitle);
        // A null URL loads an empty string instead of passing null.
        webView.loadUrl(mUrl == null ? "" : mUrl);
    }
}
