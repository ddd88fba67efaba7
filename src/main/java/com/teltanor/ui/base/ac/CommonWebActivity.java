/*
 * Opens a given address in a web layout under a title bar. launch packs the title and url into the
 * intent, getIntent reads them back, and initData loads the url into the bound web layout. The web
 * layout is destroyed together with the activity.
 */
package com.teltanor.ui.base.ac;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.teltanor.tool.utils.convert.EmptyUtils;
import com.teltanor.ui.R;
import com.teltanor.ui.widget.webview.WebLayout;

/**
 * 通用网页页面：标题栏显示传入的标题，下面用 WebView 打开传入的地址。
 */
public class CommonWebActivity extends BaseTitleActivity {

    @BindView(R.id.WebLayout)
    WebLayout mWebLayout;

    private String mTitle;
    private String mUrl;

    public static void launch(Context context, String title, String url) {
        Intent intent = new Intent(context, CommonWebActivity.class);
        // A context that is not an activity has no task to start into, so the new-task flag is
        // required in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected boolean getIntent(Intent intent) {
        mTitle = intent.getStringExtra("title");
        mUrl = intent.getStringExtra("url");
        // Returns true exactly when the url is null or empty; a missing title is allowed.
        return EmptyUtils.isEmpty(mUrl);
    }

    @Override
    public int setLayoutId() {
        return R.layout.tt_activity_common_web;
    }

    @Override
    protected String getTitleText() {
        // A null or empty title becomes an empty string, so the title bar never receives null.
        return EmptyUtils.isEmpty(mTitle) ? "" : mTitle;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mWebLayout.loadUrl(mUrl);
    }

    @Override
    protected void onDestroy() {
        // The null check covers an activity destroyed before the web layout was bound.
        if (mWebLayout != null) {
            mWebLayout.destroy();
        }
        super.onDestroy();
    }
}
