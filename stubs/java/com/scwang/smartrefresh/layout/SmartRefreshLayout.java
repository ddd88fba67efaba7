/**
 * Stand-in for SmartRefreshLayout 1.x's SmartRefreshLayout (not served by Maven Central): a
 * FrameLayout around one content child (from XML or added in code). Pulling the content down
 * past the header's height refreshes, pulling it up past the footer's height loads more, and a
 * RecyclerView content scrolled to its end loads more by itself; each calls its listener.
 * autoRefresh()/autoLoadMore() do the same from code. Offsets move at once, without animation.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    public static final int STATE_NONE = 0;
    public static final int STATE_PULL = 1;
    public static final int STATE_RELEASE = 2;
    public static final int STATE_REFRESHING = 3;
    public static final int STATE_LOADING = 4;
    public static final int STATE_NO_MORE = 5;

    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private RefreshHeader mRefreshHeader;
    private RefreshFooter mRefreshFooter;
    private View mContent;
    private final int mHeaderHeight;
    private final int mFooterHeight;
    private final int mTouchSlop;

    private boolean mEnableLoadMore = false;
    private boolean mManualLoadMore = false;
    private boolean mNoMoreData = false;
    private int mState = STATE_NONE;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    private float mDownY;
    private float mDragStartY;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int mDragMode;
    private float mOffset;

    /**
     * This stub has only the two XML inflation constructors; the library's SmartRefreshLayout also
     * has a one-argument constructor taking just a Context, for building it in code.
     */
    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mHeaderHeight = (int) (60 * density);
        mFooterHeight = (int) (50 * density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ensureParts();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ensureParts();
    }

    /** Takes the first child as content and adds the header above and the footer below it. */
    private void ensureParts() {
        for (int i = 0; mContent == null && i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (mRefreshHeader != null && (child == mRefreshHeader.getView() || child == mRefreshFooter.getView())) {
                continue;
            }
            mContent = child;
            mContent.setTranslationY(mOffset);
            if (mContent instanceof RecyclerView) {
                ((RecyclerView) mContent).addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                            // Loading more when a RecyclerView reaches its end always happens in
                            // this stub, while the library lets setEnableAutoLoadMore(false) turn
                            // it off.
                            autoLoadMore();
                        }
                    }
                });
            }
        }
        if (mRefreshHeader == null) {
            mRefreshHeader = sHeaderCreator != null ? sHeaderCreator.createRefreshHeader(getContext(), this) : new ClassicsHeader(getContext());
            addView(mRefreshHeader.getView(), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mHeaderHeight, Gravity.TOP));
            mRefreshFooter = sFooterCreator != null ? sFooterCreator.createRefreshFooter(getContext(), this) : new ClassicsFooter(getContext());
            addView(mRefreshFooter.getView(), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mFooterHeight, Gravity.BOTTOM));
            mRefreshFooter.onStateChanged(mNoMoreData ? STATE_NO_MORE : STATE_NONE);
            moveTo(mOffset);
        }
    }

    private void moveTo(float offset) {
        mOffset = offset;
        if (mContent != null) {
            mContent.setTranslationY(offset);
        }
        if (mRefreshHeader != null) {
            mRefreshHeader.getView().setTranslationY(offset - mHeaderHeight);
            mRefreshFooter.getView().setTranslationY(mFooterHeight + offset);
        }
    }

    // ---- listeners and switches ----

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    /** Also turns load-more on, unless setEnableLoadMore was called before. */
    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
        if (!mManualLoadMore) {
            mEnableLoadMore = true;
        }
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        if (mRefreshFooter != null && mState != STATE_LOADING) {
            mRefreshFooter.onStateChanged(noMoreData ? STATE_NO_MORE : STATE_NONE);
        }
        return this;
    }

    // ---- refresh ----

    @Override
    public boolean autoRefresh() {
        ensureParts();
        if (mState != STATE_NONE) {
            return false;
        }
        startRefresh();
        return true;
    }

    private void startRefresh() {
        mState = STATE_REFRESHING;
        // A new first page may have more pages again.
        setNoMoreData(false);
        moveTo(mHeaderHeight);
        mRefreshHeader.onStateChanged(STATE_REFRESHING);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    public SmartRefreshLayout finishRefresh() {
        if (mState == STATE_REFRESHING) {
            mState = STATE_NONE;
            moveTo(0);
            mRefreshHeader.onStateChanged(STATE_NONE);
        }
        return this;
    }

    // ---- load more ----

    @Override
    public boolean autoLoadMore() {
        ensureParts();
        if (mState != STATE_NONE || !mEnableLoadMore || mNoMoreData) {
            return false;
        }
        startLoadMore();
        return true;
    }

    private void startLoadMore() {
        mState = STATE_LOADING;
        moveTo(-mFooterHeight);
        mRefreshFooter.onStateChanged(STATE_LOADING);
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
    }

    public SmartRefreshLayout finishLoadMore() {
        if (mState == STATE_LOADING) {
            mState = STATE_NONE;
            moveTo(0);
            mRefreshFooter.onStateChanged(mNoMoreData ? STATE_NO_MORE : STATE_NONE);
        }
        return this;
    }

    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        setNoMoreData(true);
        return this;
    }

    // ---- touch ----

    private static boolean canScroll(View view, int direction) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && canScroll(child, direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Decides whether a vertical move of dy from the down point starts a pull. */
    private boolean tryStartDrag(float y) {
        float dy = y - mDownY;
        if (mState != STATE_NONE || mContent == null || Math.abs(dy) <= mTouchSlop) {
            return false;
        }
        if (dy > 0 && !canScroll(mContent, -1)) {
            mDragMode = 1;
        } else if (dy < 0 && mEnableLoadMore && !canScroll(mContent, 1)) {
            mDragMode = -1;
        } else {
            return false;
        }
        mDragStartY = y;
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        ensureParts();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragMode = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDragMode == 0) {
                    tryStartDrag(ev.getY());
                }
                break;
        }
        return mDragMode != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragMode = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragMode == 0 && !tryStartDrag(ev.getY())) {
                    return true;
                }
                float offset = (ev.getY() - mDragStartY) * 0.5f;
                if (mDragMode == 1) {
                    offset = Math.max(0, Math.min(offset, mHeaderHeight * 2.5f));
                    mRefreshHeader.onStateChanged(offset >= mHeaderHeight ? STATE_RELEASE : STATE_PULL);
                } else {
                    offset = Math.min(0, Math.max(offset, -mFooterHeight * 2.5f));
                    if (!mNoMoreData) {
                        mRefreshFooter.onStateChanged(-offset >= mFooterHeight ? STATE_RELEASE : STATE_PULL);
                    }
                }
                moveTo(offset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int mode = mDragMode;
                mDragMode = 0;
                boolean up = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (mode == 1 && up && mOffset >= mHeaderHeight) {
                    startRefresh();
                } else if (mode == -1 && up && -mOffset >= mFooterHeight && !mNoMoreData) {
                    startLoadMore();
                } else if (mode != 0) {
                    moveTo(0);
                    mRefreshHeader.onStateChanged(STATE_NONE);
                    mRefreshFooter.onStateChanged(mNoMoreData ? STATE_NO_MORE : STATE_NONE);
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
