/*
 * A frame holding a ViewPager and a row of indicator dots at its bottom. setPages installs a
 * BannerPagerAdapter that, when looping, reports LOOP_MULTIPLE times the data size and maps every
 * pager position back through getRealPosition. The page-change listener and setIndicatorRes both
 * pass that real position to updateIndicators. Auto-play is a self-reposting runnable on the
 * main-thread handler, guarded by isPlaying. start needs an adapter, so call it after setPages.
 */
package com.teltanor.ui.widget.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.teltanor.ui.widget.banner.holder.MZHolderCreator;
import com.teltanor.ui.widget.banner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：ViewPager 显示各页，底部居中一排指示点。
 * setPages 设置数据和页面创建器；start 开始每 3 秒自动翻页（要求可循环且多于一页），pause 暂停；
 * 手指按住时暂停，松开后继续。
 */
public class MZBannerView extends FrameLayout {

    private static final int DELAYED_TIME = 3000;
    /**
     * 循环时页数放大的倍数，从中间开始，左右都能翻很久
     */
    private static final int LOOP_MULTIPLE = 500;

    private ViewPager mViewPager;
    private LinearLayout mIndicatorContainer;
    private final List<ImageView> mIndicators = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * This is a raw list. setPages replaces a null argument with an empty list, so size checks
     * never see null.
     */
    private List mDatas = new ArrayList();
    private MZHolderCreator mHolderCreator;
    private BannerPageClickListener mBannerPageClickListener;
    private boolean mCanLoop = true;
    private boolean mIndicatorVisible = true;
    private int mIndicatorUnselectedRes;
    private int mIndicatorSelectedRes;
    private boolean isPlaying;

    private final Runnable mLoopRunnable = new Runnable() {
        @Override
        public void run() {
            if (isPlaying) {
                // Moves one page forward with animation, then reposts itself. pause, or isPlaying
                // turning false, ends the chain.
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
                mHandler.postDelayed(this, DELAYED_TIME);
            }
        }
    };

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mIndicatorContainer = new LinearLayout(context);
        mIndicatorContainer.setOrientation(LinearLayout.HORIZONTAL);
        mIndicatorContainer.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = dp2px(10);
        addView(mIndicatorContainer, lp);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicators(getRealPosition(position));
            }
        });
    }

    /**
     * 设置数据，每页由 creator 创建的 MZViewHolder 显示
     */
    public void setPages(List datas, MZHolderCreator creator) {
        this.mDatas = datas == null ? new ArrayList() : datas;
        this.mHolderCreator = creator;
        // A fresh adapter is created on each call, so the page count follows the new data and the
        // current isLooping.
        mViewPager.setAdapter(new BannerPagerAdapter());
        int start = 0;
        if (isLooping()) {
            // Starts in the middle of the enlarged range, on the first real page. For example, 3
            // items give 3*500/2 = 750 of 1500 pages, and 750 % 3 = 0. Because LOOP_MULTIPLE is
            // even, the result is always a multiple of the size.
            start = mDatas.size() * LOOP_MULTIPLE / 2;
        }
        mViewPager.setCurrentItem(start, false);
        initIndicators();
    }

    /**
     * 是否循环翻页，在 setPages 之前设置
     */
    public void setCanLoop(boolean canLoop) {
        this.mCanLoop = canLoop;
    }

    public void setIndicatorVisible(boolean visible) {
        this.mIndicatorVisible = visible;
        mIndicatorContainer.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * 指示点图片：未选中、选中
     */
    public void setIndicatorRes(int unselectedRes, int selectedRes) {
        this.mIndicatorUnselectedRes = unselectedRes;
        this.mIndicatorSelectedRes = selectedRes;
        // If there are no indicators yet, initIndicators uses the new resources later.
        if (!mIndicators.isEmpty()) {
            updateIndicators(getRealPosition(mViewPager.getCurrentItem()));
        }
    }

    public void setBannerPageClickListener(BannerPageClickListener listener) {
        this.mBannerPageClickListener = listener;
    }

    /**
     * 开始自动翻页
     */
    public void start() {
        mHandler.removeCallbacks(mLoopRunnable);
        // Playback needs an adapter, looping turned on and more than one page. Otherwise it stays
        // off, for example with a single page or when start is called before setPages.
        if (mViewPager.getAdapter() == null || !isLooping()) {
            isPlaying = false;
            return;
        }
        isPlaying = true;
        mHandler.postDelayed(mLoopRunnable, DELAYED_TIME);
    }

    /**
     * 暂停自动翻页
     */
    public void pause() {
        isPlaying = false;
        mHandler.removeCallbacks(mLoopRunnable);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // Only the pending post is removed. isPlaying stays true, so the matching ACTION_UP or
            // ACTION_CANCEL can resume.
            if (isPlaying) {
                mHandler.removeCallbacks(mLoopRunnable);
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (isPlaying) {
                mHandler.removeCallbacks(mLoopRunnable);
                // Resumes with a full 3-second delay counted from the release.
                mHandler.postDelayed(mLoopRunnable, DELAYED_TIME);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes the pending post so no tick runs while detached; isPlaying keeps its value.
        mHandler.removeCallbacks(mLoopRunnable);
    }

    private boolean isLooping() {
        return mCanLoop && mDatas.size() > 1;
    }

    private int getRealPosition(int position) {
        // Maps a pager position to a data index. For example, position 752 with 3 items is index
        // 2, and an empty list maps to 0.
        return mDatas.isEmpty() ? 0 : position % mDatas.size();
    }

    private void initIndicators() {
        mIndicatorContainer.removeAllViews();
        mIndicators.clear();
        for (int i = 0; i < mDatas.size(); i++) {
            ImageView indicator = new ImageView(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = dp2px(3);
            lp.rightMargin = dp2px(3);
            mIndicatorContainer.addView(indicator, lp);
            mIndicators.add(indicator);
        }
        mIndicatorContainer.setVisibility(mIndicatorVisible ? VISIBLE : GONE);
        // Reads the pager's current item, so in setPages this must run after setCurrentItem.
        updateIndicators(getRealPosition(mViewPager.getCurrentItem()));
    }

    private void updateIndicators(int selected) {
        for (int i = 0; i < mIndicators.size(); i++) {
            ImageView indicator = mIndicators.get(i);
            boolean isSelected = i == selected;
            int res = isSelected ? mIndicatorSelectedRes : mIndicatorUnselectedRes;
            // A value of 0 means no resource is set. The two states are checked separately, so
            // setting only one resource draws plain dots for the other state.
            if (res != 0) {
                indicator.setImageResource(res);
            } else {
                // 没设置图片时画圆点
                GradientDrawable dot = new GradientDrawable();
                dot.setShape(GradientDrawable.OVAL);
                // The selected dot is opaque white; the others are half-transparent white.
                dot.setColor(isSelected ? Color.WHITE : Color.parseColor("#80FFFFFF"));
                dot.setSize(dp2px(6), dp2px(6));
                indicator.setImageDrawable(dot);
            }
        }
    }

    private int dp2px(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // For example, 3 items give 1500 pages when looping, otherwise 3.
            return isLooping() ? mDatas.size() * LOOP_MULTIPLE : mDatas.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final int realPosition = getRealPosition(position);
            // Each page gets a new holder from the creator, so nothing is reused between
            // positions.
            MZViewHolder holder = mHolderCreator.createViewHolder();
            View view = holder.createView(container.getContext());
            // Binds with the real index, so holders see data positions, never pager positions.
            holder.onBind(container.getContext(), realPosition, mDatas.get(realPosition));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mBannerPageClickListener != null) {
                        // Reports the real data index captured when the page was built.
                        mBannerPageClickListener.onPageClick(v, realPosition);
                    }
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object returned by instantiateItem is the page view itself, which
            // isViewFromObject relies on.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    public interface BannerPageClickListener {
        void onPageClick(View view, int position);
    }
}
