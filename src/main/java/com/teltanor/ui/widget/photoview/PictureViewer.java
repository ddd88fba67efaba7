/*
 * Full-screen image gallery: a RelativeLayout holding an ImageOriginPager whose adapter turns a
 * list of image URLs into PhotoView pages, loaded through ImageLoaderManager. setNewData hands the
 * URL list to the adapter, and setCurrentPosition and the page-change listener keep
 * CURRENT_POSITION in step with the pager. isShowIndex adds a bottom-centred "n/total" TextView
 * the first time it is shown, and only then registers the listener that updates it. Taps on any
 * page reach the single OnSingleClickListener set on the viewer.
 */
package com.teltanor.ui.widget.photoview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.teltanor.tool.loader.ImageLoaderManager;
import com.teltanor.tool.utils.ui.UiUtils;
import com.teltanor.ui.common.PerfectClickListener;
import com.teltanor.ui.widget.vp.ImageOriginPager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PictureViewer extends RelativeLayout {
    /**
     * Zero-based index of the shown page, set by setCurrentPosition and, once the index text
     * exists, by onPageSelected.
     */
    public int CURRENT_POSITION = 0;
    /**
     * Holds PhotoViews keyed by page position. Entries are removed when the pager destroys a page,
     * so only the pages the pager currently keeps are held.
     */
    Map<Integer, PhotoView> mCache = new HashMap<>();
    /**
     * Only initIndex registers this on the pager, so it runs only after the index TextView exists.
     */
    ViewPager.OnPageChangeListener mListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            CURRENT_POSITION = position;
            if (mTextView != null && mAdapter != null) {
                // With one page or none the text is left unchanged; for position 2 of 5 pages it
                // prints 3/5.
                if (mAdapter.getCount() > 1) {
                    mTextView.setText(position + 1 + "/" + mAdapter.getCount());
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };
    private OnSingleClickListener listener;
    private Context mContext;
    private ImageOriginPager mViewPager;
    private TextView mTextView;
    public int DEF_TV_LOCATION = 14;
    /**
     * DEF_TV_SIZE and DEF_TV_COLOR are read once in initIndex, so changes made after the index is
     * first shown do not affect it.
     */
    public int DEF_TV_SIZE = 14;
    public int DEF_TV_COLOR = Color.WHITE;
    private PictureViewerAdapter mAdapter;

    public PictureViewer(Context context) {
        this(context, null);
    }

    public PictureViewer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PictureViewer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    /**
     * Called from every constructor through the chain, so mViewPager and mAdapter are set before
     * any public method runs.
     */
    private void init() {
        mViewPager = new ImageOriginPager(mContext);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        mViewPager.setLayoutParams(lp);

        this.addView(mViewPager);

        mAdapter = new PictureViewerAdapter();
        mViewPager.setAdapter(mAdapter);
    }

    /**
     * Replaces the whole URL list; the adapter keeps the given list reference, and a null list
     * gives zero pages.
     */
    public void setNewData(List<String> lists) {
        if (mAdapter != null) {
            mAdapter.setNewData(lists);
        }
    }

    /**
     * The index view is created on first show; with one image its text stays empty.
     */
    public void isShowIndex(boolean isShow) {
        if (isShow) {
            if (mTextView == null) {
                initIndex();
            }
            if (mAdapter != null) {
                if (mAdapter.getCount() > 1) {
                    // Uses CURRENT_POSITION, which setCurrentPosition may have set before the
                    // index existed.
                    mTextView.setText(CURRENT_POSITION + 1 + "/" + mAdapter.getCount());
                }
            }

            mTextView.setVisibility(VISIBLE);
        } else if (mTextView != null) {
            mTextView.setVisibility(GONE);
        }

    }

    /**
     * Stores the position itself because onPageSelected only updates it once the index listener is
     * registered.
     */
    public void setCurrentPosition(int position) {
        CURRENT_POSITION = position;
        mViewPager.setCurrentItem(position);
    }

    private void initIndex() {
        mTextView = new TextView(mContext);

        RelativeLayout.LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // FILL_PARENT has the same value, -1, as RelativeLayout.TRUE, so these rules pin the text
        // to the bottom centre.
        lp.addRule(ALIGN_PARENT_BOTTOM, LayoutParams.FILL_PARENT);
        lp.addRule(CENTER_HORIZONTAL, LayoutParams.FILL_PARENT);
        int dp40 = UiUtils.dp2px(40);
        int dp20 = UiUtils.dp2px(20);
        lp.setMargins(dp40, 0, 0, dp20);
        mTextView.setTextSize(DEF_TV_SIZE);
        mTextView.setTextColor(DEF_TV_COLOR);
        mTextView.setLayoutParams(lp);
        addView(mTextView);

        // initIndex runs at most once, because isShowIndex checks mTextView, so this listener is
        // added only once.
        if (mViewPager != null) {
            mViewPager.addOnPageChangeListener(mListener);
        }
    }

    /**
     * Extra listeners are added alongside the index listener, not in its place.
     */
    public void addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        if (mViewPager != null) {
            mViewPager.addOnPageChangeListener(listener);
        }
    }

    public class PictureViewerAdapter extends PagerAdapter {

        private List<String> pics;

        public void setNewData(List<String> lists) {
            pics = lists;
            this.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages, so the pager shows nothing before setNewData.
            return pics == null ? 0 : pics.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Read before the cache lookup, so position must lie within the current list.
            String url = pics.get(position);
            // A cached view for this position is reused; the click listener and image load below
            // run again for it either way.
            PhotoView photoView = mCache.get(position);
            if (photoView == null) {
                photoView = new PhotoView(container.getContext());
                ViewPager.LayoutParams params = new ViewPager.LayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                photoView.setLayoutParams(params);
                mCache.put(position, photoView);
            }
            // It reads the viewer's listener at click time, so setOnSingleClickListener also
            // applies to pages already built.
            photoView.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    if (PictureViewer.this.listener != null) {
                        PictureViewer.this.listener.OnSingleClick(v);
                    }
                }
            });
            ImageLoaderManager.getLoader().defLoad(url, photoView);
            container.addView(photoView);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // This detaches the view and drops it from mCache, so a page that comes back gets a
            // new view.
            mCache.remove(position);
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the PhotoView itself as the page key, so an identity
            // comparison matches page and view.
            return (view == object);
        }
    }

    public void setOnSingleClickListener(OnSingleClickListener listener) {
        this.listener = listener;
    }

    public interface OnSingleClickListener {
        void OnSingleClick(View view);
    }
}
