/**
 * Stand-in for SmartRefreshLayout 1.x's ClassicsHeader (not served by Maven Central): a spinner
 * and a line of text that follows the pull/refresh state.
 */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * This stub has only a spinner and a status line; the library's ClassicsHeader also draws an arrow
 * and a last-update time line.
 */
public class ClassicsHeader extends LinearLayout implements RefreshHeader {

    private final ProgressBar mProgressView;
    private final TextView mTitleText;

    public ClassicsHeader(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        mProgressView = new ProgressBar(context);
        mProgressView.setVisibility(GONE);
        LayoutParams progressParams = new LayoutParams(size, size);
        progressParams.rightMargin = size / 2;
        addView(mProgressView, progressParams);
        mTitleText = new TextView(context);
        mTitleText.setTextSize(14);
        mTitleText.setTextColor(Color.parseColor("#666666"));
        addView(mTitleText);
        onStateChanged(SmartRefreshLayout.STATE_NONE);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(int state) {
        mProgressView.setVisibility(state == SmartRefreshLayout.STATE_REFRESHING ? VISIBLE : GONE);
        if (state == SmartRefreshLayout.STATE_RELEASE) {
            mTitleText.setText("释放立即刷新");
        } else if (state == SmartRefreshLayout.STATE_REFRESHING) {
            mTitleText.setText("正在刷新...");
        } else {
            mTitleText.setText("下拉可以刷新");
        }
    }
}
