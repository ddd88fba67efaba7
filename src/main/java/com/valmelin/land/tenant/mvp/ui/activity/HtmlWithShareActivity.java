/*
 * Reuses HtmlActivity's WebView setup, but takes its content from a serialized
 * StoryListBean.ListBean instead of the URL and title extras, and adds a share action to the title
 * bar. initData stores the story and loads its link. The share listener reads that stored story
 * when tapped.
 */
package com.valmelin.land.tenant.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.valmelin.land.tenant.utils.ShareSDKUtils;
import com.sytarix.baselib.entity.hf.StoryListBean;

/**
 * 租客故事网页：HtmlActivity 的页面，标题是故事标题，WebView 加载故事的链接，标题栏右边“分享”把这篇故事分享到
 * QQ、微信或朋友圈。ActivityFragment 把整条故事放在 Bundle 的 "key_html_activity_bean" 里传过来。
 */
public class HtmlWithShareActivity extends HtmlActivity {

    private StoryListBean.ListBean mStoryBean;

    @Override
    protected void initData(Bundle extras) {
        // The bean is read whole from the extras. Only its title falls back to an empty string
        // when null; the link is loaded as is.
        mStoryBean = (StoryListBean.ListBean) extras.getSerializable("key_html_activity_bean");
        mCommonTitle.setTitle(mStoryBean.getTitleName() == null ? "" : mStoryBean.getTitleName());
        webView.loadUrl(mStoryBean.getLink());
    }

    @Override
    protected void initEvent() {
        // The shared card carries the story's title, subtitle and cover, and opens its link.
        mCommonTitle.setRightTextAndListener("分享", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareSDKUtils.openShareDialogForTenantStory(HtmlWithShareActivity.this, mStoryBean.getTitleName(),
                        mStoryBean.getSubtitle(), mStoryBean.getImg(), mStoryBean.getLink());
            }
        });
    }
}
