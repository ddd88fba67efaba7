/*
 * Wraps an existing content view in a FrameLayout and stacks a loading page, an empty page and an
 * error page over it, all built in code. init swaps the frame into the content view's slot. Every
 * show call routes through show(View), which leaves exactly one of the four views visible. The
 * static builders are public so other layouts can reuse the same look. The retry listener must be
 * set before init runs, because the error page fixes its text and click handling once, when it is
 * built.
 */
package com.teltanor.ui.helper;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.teltanor.ui.widget.status.OnRetryListener;

/**
 * 页面状态：把内容控件包进一个 FrameLayout，在它上面切换加载中、空数据、出错三种状态页，
 * showContentView 回到内容。出错页点击时回调 OnRetryListener（有的话）。
 */
public class PageStateHelper {

    private static final int ERROR_TYPE_DEFAULT = 0;
    private static final String DEF_EMPTY_TEXT = "暂无数据";

    private Context mContext;
    private View mContentView;
    private FrameLayout mStateLayout;
    private View mLoadingView;
    private LinearLayout mEmptyView;
    private ImageView mEmptyImage;
    private TextView mEmptyText;
    private View mErrorView;
    /**
     * The first constructor overwrites this. The second constructor keeps this default and leaves
     * mDefEmptyImg at 0, so its empty page shows text only.
     */
    private String mDefEmptyText = DEF_EMPTY_TEXT;
    private int mDefEmptyImg;
    private OnRetryListener mRetryListener;

    /**
     * @param emptyText 默认空数据提示
     * @param emptyImg  默认空数据图片
     */
    public PageStateHelper(Context context, View contentView, String emptyText, int emptyImg) {
        this.mContext = context;
        this.mContentView = contentView;
        this.mDefEmptyText = emptyText;
        this.mDefEmptyImg = emptyImg;
        init();
    }

    public PageStateHelper(Context context, View contentView, OnRetryListener listener) {
        this.mContext = context;
        this.mContentView = contentView;
        this.mRetryListener = listener;
        init();
    }

    private void init() {
        // 用一个 FrameLayout 顶替内容控件原来的位置和布局参数
        ViewGroup parent = (ViewGroup) mContentView.getParent();
        // The content view must already have a parent. Its index and layout params are reused so
        // the frame takes exactly its place among the siblings.
        int index = parent.indexOfChild(mContentView);
        ViewGroup.LayoutParams params = mContentView.getLayoutParams();
        parent.removeView(mContentView);
        mStateLayout = new FrameLayout(mContext);
        parent.addView(mStateLayout, index, params);
        // Content is added first, so the state pages added later are drawn above it.
        mStateLayout.addView(mContentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mLoadingView = createLoadingView(mContext);
        mEmptyView = createStateLayout(mContext);
        mEmptyImage = new ImageView(mContext);
        mEmptyView.addView(mEmptyImage, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mEmptyText = createText(mContext);
        mEmptyView.addView(mEmptyText);
        mErrorView = createErrorView();

        FrameLayout.LayoutParams match = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mStateLayout.addView(mLoadingView, match);
        // Each child gets its own copy of the same match_parent params.
        mStateLayout.addView(mEmptyView, new FrameLayout.LayoutParams(match));
        mStateLayout.addView(mErrorView, new FrameLayout.LayoutParams(match));
        // Starts on the content page with all three state pages hidden.
        showContentView();
    }

    public void showContentView() {
        show(mContentView);
    }

    public void showLoadingView() {
        show(mLoadingView);
    }

    public void showErrorView() {
        show(mErrorView);
    }

    /**
     * @param text 提示文字，null 用默认的
     * @param img  图片资源 id，0 用默认的
     */
    public void showEmptyView(String text, int img) {
        mEmptyText.setText(text == null ? mDefEmptyText : text);
        // Falls back to the constructor image. For example, img 0 with no default image hides the
        // ImageView and leaves only the text.
        int res = img != 0 ? img : mDefEmptyImg;
        if (res != 0) {
            mEmptyImage.setImageResource(res);
            mEmptyImage.setVisibility(View.VISIBLE);
        } else {
            mEmptyImage.setVisibility(View.GONE);
        }
        show(mEmptyView);
    }

    private void show(View target) {
        // Exactly one view becomes VISIBLE; the others are GONE.
        mContentView.setVisibility(target == mContentView ? View.VISIBLE : View.GONE);
        mLoadingView.setVisibility(target == mLoadingView ? View.VISIBLE : View.GONE);
        mEmptyView.setVisibility(target == mEmptyView ? View.VISIBLE : View.GONE);
        mErrorView.setVisibility(target == mErrorView ? View.VISIBLE : View.GONE);
    }

    /**
     * 加载中页：转圈加“加载中...”（ListLayout 也用）
     */
    public static View createLoadingView(Context context) {
        LinearLayout layout = createStateLayout(context);
        layout.addView(new ProgressBar(context), new LinearLayout.LayoutParams(dp2px(context, 36), dp2px(context, 36)));
        TextView text = createText(context);
        text.setText("加载中...");
        layout.addView(text);
        return layout;
    }

    private View createErrorView() {
        LinearLayout layout = createStateLayout(mContext);
        TextView text = createText(mContext);
        // Without a listener the page gets no click handler, but its base layout is clickable, so
        // taps on it are still consumed.
        text.setText(mRetryListener != null ? "加载失败，点击重试" : "加载失败");
        layout.addView(text);
        if (mRetryListener != null) {
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Always reports the default error type 0.
                    mRetryListener.onRetry(ERROR_TYPE_DEFAULT);
                }
            });
        }
        return layout;
    }

    /**
     * 状态页的底：白底、居中、竖排，挡住下面的点击（ListLayout 也用）
     */
    public static LinearLayout createStateLayout(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(Color.WHITE);
        layout.setClickable(true);
        return layout;
    }

    /**
     * 状态页的灰色提示文字（ListLayout 也用）
     */
    public static TextView createText(Context context) {
        TextView text = new TextView(context);
        text.setTextColor(Color.parseColor("#888888"));
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        text.setGravity(Gravity.CENTER);
        text.setPadding(dp2px(context, 16), dp2px(context, 12), dp2px(context, 16), 0);
        return text;
    }

    private static int dp2px(Context context, float dp) {
        // Rounds to the nearest pixel. For example, 6dp at density 2.75 is 16.5, and adding 0.5
        // truncates to 17.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
