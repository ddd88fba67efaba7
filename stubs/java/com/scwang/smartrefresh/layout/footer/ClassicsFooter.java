/**
 * Stand-in for SmartRefreshLayout 1.x's ClassicsFooter (not served by Maven Central): a spinner
 * and a line of text that follows the pull/load-more/no-more-data state.
 */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;

public class ClassicsFooter extends LinearLayout implements RefreshFooter {

    private final ProgressBar mProgressView;
    private final TextView mTitleText;

    public ClassicsFooter(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        mProgressView = new ProgressBar(context);
        mProgressView.setVisibility(GONE);
        addView(mProgressView, new LayoutParams(0, 0));
        mTitleText = new TextView(context);
        mTitleText.setTextSize(14);
        mTitleText.setTextColor(Color.parseColor("#666666"));
        addView(mTitleText);
        setDrawableSize(20);
        onStateChanged(SmartRefreshLayout.STATE_NONE);
    }

    /** Size of the spinner, in dp. */
    public ClassicsFooter setDrawableSize(float dp) {
        int size = (int) (dp * getResources().getDisplayMetrics().density);
        LayoutParams params = (LayoutParams) mProgressView.getLayoutParams();
        params.width = size;
        params.height = size;
        params.rightMargin = size / 2;
        mProgressView.setLayoutParams(params);
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * This stub passes a single SmartRefreshLayout.STATE_* int; the library's footer gets
     * onStateChanged(RefreshLayout, RefreshState, RefreshState) with the old and new state enum
     * values.
     */
    @Override
    public void onStateChanged(int state) {
        mProgressView.setVisibility(state == SmartRefreshLayout.STATE_LOADING ? VISIBLE : GONE);
        if (state == SmartRefreshLayout.STATE_RELEASE) {
            mTitleText.setText("释放立即加载");
        } else if (state == SmartRefreshLayout.STATE_LOADING) {
            mTitleText.setText("正在加载...");
        } else if (state == SmartRefreshLayout.STATE_NO_MORE) {
            mTitleText.setText("没有更多数据了");
        } else {
            mTitleText.setText("上拉加载更多");
        }
    }
}
