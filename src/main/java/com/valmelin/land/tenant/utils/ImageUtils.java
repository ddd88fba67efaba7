/*
 * Shows one image in a WebView by placing the escaped URL in an img tag inside a small HTML page
 * that stretches the image to full width. Settings are applied first, then the page is loaded with
 * loadDataWithBaseURL.
 */
package com.valmelin.land.tenant.utils;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class ImageUtils {

    public static void loadImageForWebView(WebView webView, String url) {

        WebSettings settings = webView.getSettings();

        settings.setJavaScriptEnabled(true); // 允许加载javascript
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);// 取消滚动条白边效果
        settings.setSupportZoom(false); // 禁止缩放
        settings.setUseWideViewPort(false);// 不使用宽视口
        // SINGLE_COLUMN layout together with overview mode fits the content to the view width.
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 网页内容缩放至适应屏幕宽度
        settings.setLoadWithOverviewMode(true);
        // 转义地址中的HTML特殊字符，防止注入
        String safeUrl = url == null ? null : url.replace("&", "&amp;").replace("'", "&#39;")
                .replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;");
        // Escaping stops quotes and angle brackets in the URL from closing the src attribute;
        // a.jpg?w=1&h=2 becomes a.jpg?w=1&amp;h=2, which the HTML parser turns back into the
        // original URL.
        String img = "<img src='" + safeUrl + "' alt='' />";

        // The img width of 100% with a device-width viewport makes the image fill the WebView's
        // width, with its height following the aspect ratio.
        webView.loadDataWithBaseURL("","<html><head><meta charset='utf-8'><meta name='viewport' content='width=device-width, initial-scale=1.0, user-scalable=yes, minimum-scale=1, maximum-scale=2.0'><meta content='telephone=no' name='format-detection' /><meta content='email=no' name='format-detection' /></head><style type='text/css'>img{width: 100%;}</style><body style='padding:0;margin:0;'> " + img + "</body></html> ","text/html","UTF-8", "");
    }
}
