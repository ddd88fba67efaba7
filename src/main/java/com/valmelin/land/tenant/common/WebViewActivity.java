/*
 * Opens a full-screen page that shows a web address inside an EasyWebFragment. The static launch
 * method puts "url" and "title" extras on the intent. The getIntent override reads them back into
 * fields before the base class asks for the title text. bindBefor then adds the fragment once
 * under its class-name tag.
 */
package com.valmelin.land.tenant.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentManager;

import com.valmelin.land.tenant.R;
import com.teltanor.tool.utils.convert.EmptyUtils;
import com.teltanor.ui.base.ac.BaseTitleActivity;
import com.teltanor.ui.base.fragment.EasyWebFragment;

public class WebViewActivity extends BaseTitleActivity {

    private String url;
    private String title;

    /**
     * The extra keys written here must match the ones read in getIntent. When the caller is not an
     * Activity, such as an application or service context, Android requires FLAG_ACTIVITY_NEW_TASK
     * to start an activity, so the flag is added only in that case.
     */
    public static void launch(Context context, String title, String url) {
        final Intent intent = new Intent(context, WebViewActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_common_webview;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected String getTitleText() {
        // A missing title extra yields null, which is mapped to an empty string so the title bar
        // never receives null.
        return EmptyUtils.isEmpty(title) ? "" : title;
    }

    @Override
    protected boolean getIntent(Intent intent) {

        url = intent.getStringExtra("url");
        title = intent.getStringExtra("title");

        // Returns true exactly when the url extra is missing or empty, and false for any non-empty
        // url.
        return EmptyUtils.isEmpty(url);
    }

    @Override
    protected void bindBefor() {
        super.bindBefor();
        final EasyWebFragment topicWebFragment = EasyWebFragment.getInstance(url, R.color.colorAccent);
        final FragmentManager fg = getSupportFragmentManager();
        // After the activity is recreated, the FragmentManager restores the earlier fragment under
        // the same tag. Returning here avoids stacking a second web fragment in content_fg.
        if (fg.findFragmentByTag(EasyWebFragment.class.getName()) != null) {
            return;
        }
        fg.beginTransaction().add(R.id.content_fg, topicWebFragment, EasyWebFragment.class.getName()).show(topicWebFragment).commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return super.onKeyDown(keyCode, event);
    }
}
