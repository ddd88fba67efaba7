/*
 * Builds a screen with a title bar above a content area. bindView supplies the shared frame
 * layout. initContentView finds the bar's back button, title and right-hand container, inflates
 * the subclass layout from setLayoutId into the content frame, and then applies the BaseUiConfig
 * defaults and the text from getTitleText. Subclasses adjust the bar last in customTitle, through
 * a TitleContainer that exposes only the back image and the right container.
 */
package com.teltanor.ui.base.ac;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teltanor.tool.utils.ui.UiUtils;
import com.teltanor.ui.BaseUiConfig;
import com.teltanor.ui.R;
import com.teltanor.ui.base.in.IPresenter;
import com.teltanor.ui.base.in.TitleContainer;

/**
 * 带标题栏的 Activity 基类：标题栏（返回、标题、右侧按钮区）下面放 setLayoutId 的布局。
 * 标题栏默认颜色和返回图片取 BaseUiConfig，customTitle 里可以再改。
 */
public abstract class BaseTitleActivity<P extends IPresenter> extends BaseStatusBarActivity<P> {

    protected RelativeLayout mToolbar;
    private ImageView mBackView;
    private TextView mTitleView;
    private LinearLayout mRightLayout;

    /**
     * 内容布局文件 id
     */
    public abstract int setLayoutId();

    /**
     * 标题文字
     */
    protected abstract String getTitleText();

    /**
     * 定制标题栏，比如右侧按钮
     */
    protected void customTitle(TitleContainer container) {

    }

    @Override
    protected int bindView(Bundle savedInstanceState) {
        // The base class receives this shared frame layout, not the subclass layout;
        // initContentView nests the subclass layout into it later.
        return R.layout.tt_activity_base_title;
    }

    @Override
    protected void initContentView() {
        mToolbar = findViewById(R.id.tt_title_bar);
        mBackView = findViewById(R.id.tt_title_back);
        mTitleView = findViewById(R.id.tt_title_text);
        mRightLayout = findViewById(R.id.tt_title_right);
        FrameLayout contentLayout = findViewById(R.id.tt_title_content);
        // Passing true attaches the inflated views directly to the content frame, so the return
        // value of inflate is not needed.
        LayoutInflater.from(this).inflate(setLayoutId(), contentLayout, true);

        BaseUiConfig config = BaseUiConfig.getInstance();
        // A zero value for any config default means none was set, so the look defined in the
        // layout stays.
        if (config.getTitleDefBgColor() != 0) {
            mToolbar.setBackgroundColor(UiUtils.getColor(config.getTitleDefBgColor()));
        }
        if (config.getTitleDefTextColor() != 0) {
            mTitleView.setTextColor(UiUtils.getColor(config.getTitleDefTextColor()));
        }
        if (config.getTitleDefBackImag() != 0) {
            mBackView.setImageResource(config.getTitleDefBackImag());
        }
        // getTitleText is called here, so any field it reads must already be filled before
        // initContentView runs.
        mTitleView.setText(getTitleText());
        mBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // customTitle runs after the config defaults are applied, so a back image it sets replaces
        // the configured one.
        customTitle(new TitleContainer() {
            @Override
            public void setBackImage(int resId) {
                mBackView.setImageResource(resId);
            }

            @Override
            public LinearLayout getRightLayout() {
                return mRightLayout;
            }
        });
    }
}
