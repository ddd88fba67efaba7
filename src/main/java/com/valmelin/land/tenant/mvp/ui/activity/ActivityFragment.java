/*
 * Shows a pull-to-refresh, pageable list of stories under a banner header, filling both from
 * ActivityFragmentPresenter. The banner and the first list page are requested together on view
 * creation and on each pull refresh. Their success callbacks can arrive in either order, so
 * isGetBannerSuccess and isGetListSuccess let whichever finishes second decide whether the empty
 * view shows. Load more raises pageNo, appends the next page to mData and uses the server's total
 * record count to stop paging. The banner plays only while the fragment is resumed.
 */
package com.valmelin.land.tenant.mvp.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.holder.BannerViewHolder;
import com.valmelin.land.tenant.mvp.adapter.ActivityFragmentAdapter;
import com.valmelin.land.tenant.mvp.contract.ActivityFragmentContract;
import com.valmelin.land.tenant.mvp.presenter.ActivityFragmentPresenter;
import com.valmelin.land.tenant.utils.UIUtils;
import com.sytarix.baselib.base.BaseFragment;
import com.sytarix.baselib.entity.BannerBean;
import com.sytarix.baselib.entity.hf.StoryListBean;
import com.sytarix.baselib.utils.QMUIDisplayHelper;
import com.teltanor.tool.utils.convert.EmptyUtils;
import com.teltanor.tool.utils.ui.UiUtils;
import com.teltanor.ui.widget.banner.MZBannerView;
import com.teltanor.ui.widget.banner.holder.MZHolderCreator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：ActivityFragment
 */
public class ActivityFragment extends BaseFragment implements ActivityFragmentContract.View
        , BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.activity_page_layout)
    LinearLayout activityPageLayout;
    @BindView(R.id.rl_empty)
    RelativeLayout mRlEmpty;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    Unbinder unbinder;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    MZBannerView mBanner;
    private ImageView mPlaceholderTop;
    private ImageView mPlaceholderbottom;

    private ActivityFragmentPresenter mActivityFragmentPresenter;
    private ActivityFragmentAdapter mAdapter;

    private List<StoryListBean.ListBean> mData = new ArrayList<>();
    private List<BannerBean.ListBean> mBannerData;

    private int pageNo = 1;
    private int mTotalRecord;

    private boolean isPullRefresh = true;
    private boolean isGetBannerSuccess = false;
    private boolean isGetListSuccess = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_activity, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Top padding equal to the status bar height keeps the content below the status bar.
        activityPageLayout.setPadding(0, QMUIDisplayHelper.getStatusBarHeight(getActivity()), 0, 0);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both flags are cleared so a recreated view does not use results from its previous
        // instance.
        isGetBannerSuccess = false;
        isGetListSuccess = false;
        initData();
        initEvent();
    }

    private void initEvent() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Clearing isPullRefresh makes the list callback skip its empty-state handling and
                // only append; it stays false until the next pull refresh.
                isPullRefresh = false;
                pageNo++;
                requestData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isGetBannerSuccess = false;
                isGetListSuccess = false;
                isPullRefresh = true;
                // Old items are cleared and the adapter told before the new request, so the first
                // page is not appended to stale data; the banner is reloaded too.
                mData.clear();
                mAdapter.notifyDataSetChanged();
                pageNo = 1;
                requestData();
                mActivityFragmentPresenter.getBannerData();
            }
        });
    }

    private void requestData() {
        mActivityFragmentPresenter.getTenantStoryList(String.valueOf(pageNo));
    }

    private void initData() {
        mActivityFragmentPresenter = new ActivityFragmentPresenter();
        mActivityFragmentPresenter.attachView(this);
        // The banner sits in a separately inflated header added to the adapter, so it scrolls with
        // the list.
        View bannerView = UiUtils.newInstance(getActivity(), R.layout.fragment_activity_head);

        mBanner = bannerView.findViewById(R.id.banner);
        mPlaceholderTop = bannerView.findViewById(R.id.placeholder_top);
        mPlaceholderbottom = bannerView.findViewById(R.id.placeholder_bottom);
        // Until a banner with items arrives, the banner is hidden and both placeholders are shown.
        mBanner.setVisibility(View.GONE);
        mPlaceholderTop.setVisibility(View.VISIBLE);
        mPlaceholderbottom.setVisibility(View.VISIBLE);
        //线性布局管理
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        //垂直方向
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        //设置适配器（RecyclerView）
        mAdapter = new ActivityFragmentAdapter(R.layout.item_activity_main, mData);
        mAdapter.addHeaderView(bannerView);
        mAdapter.setOnItemClickListener(this);

        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(mAdapter);

        // Both requests start at once, with pageNo still 1.
        mActivityFragmentPresenter.getBannerData();
        requestData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached before the views are unbound.
        mActivityFragmentPresenter.detachView();
        unbinder.unbind();
    }

    @Override
    public void getBannerDataSuccess(BannerBean bannerBean) {
        // The flag is set before any view work, so a later list callback can see that the banner
        // has already answered.
        isGetBannerSuccess = true;

        // ButterKnife's unbind in onDestroyView nulls bound views, so the layout is checked before
        // use.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }

        // Only a non-null banner with at least one item replaces the top placeholder, and
        // mBannerData is assigned only on this path.
        if (bannerBean != null && EmptyUtils.isNotEmpty(bannerBean.getList())) {

            mBannerData = bannerBean.getList();
            mBanner.setVisibility(View.VISIBLE);
            mPlaceholderTop.setVisibility(View.GONE);
            mBanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                @Override
                public void onPageClick(View view, int i) {
                    // i indexes mBannerData, the same list given to setPages.
                    BannerBean.ListBean bean = mBannerData.get(i);
                    String url = bean.getLink();
                    HtmlActivity.launch(getActivity(), url, bean.getName());
                }
            });
            // With one item the banner neither loops nor shows indicators; with two or more it
            // does both.
            mBanner.setCanLoop(mBannerData.size() > 1);
            mBanner.setIndicatorVisible(mBannerData.size() > 1);
            mBanner.setIndicatorRes(R.mipmap.indicator_unselected, R.mipmap.indicator_selected);
            //设置数据，可以调用banner对象的方法动态添加数据
            mBanner.setPages(mBannerData, new MZHolderCreator<BannerViewHolder>() {
                @Override
                public BannerViewHolder createViewHolder() {
                    return new BannerViewHolder();
                }
            });
            mBanner.start();

            mRlEmpty.setVisibility(View.GONE);

        } else {

            mBanner.setVisibility(View.GONE);
            mPlaceholderTop.setVisibility(View.VISIBLE);

            // The empty view needs both sources empty: if the list already answered with no items,
            // an empty banner now shows it, but if the list has not answered yet, its own callback
            // decides.
            mRlEmpty.setVisibility(isGetListSuccess && EmptyUtils.isEmpty(mData)
                    ? View.VISIBLE : View.GONE);

        }
    }

    @Override
    public void getTenantStoryListSuccess(StoryListBean storyListBean) {
        // Empty-state and bottom placeholder updates run only for the initial load and pull
        // refreshes, not for load-more pages.
        if (isPullRefresh) {

            isGetListSuccess = true;

            if (storyListBean != null && !EmptyUtils.isEmpty(storyListBean.getList())) {

                mRlEmpty.setVisibility(View.GONE);
                mPlaceholderbottom.setVisibility(View.GONE);
            } else {
                mPlaceholderbottom.setVisibility(View.VISIBLE);
                // The empty view is shown only if the banner has already answered and mBannerData
                // holds no items.
                mRlEmpty.setVisibility(isGetBannerSuccess && EmptyUtils.isEmpty(mBannerData)
                        ? View.VISIBLE : View.GONE);
            }
        }
        if (storyListBean != null) {
            // The total is refreshed with every page, so the paging check uses the latest count.
            mTotalRecord = storyListBean.getTotalRecord();
            if (storyListBean.getList() != null) {
                mData.addAll(storyListBean.getList());
            }
        }
        // The adapter is notified even when nothing was added, and paging state is settled
        // afterwards.
        mAdapter.notifyDataSetChanged();

        refreshViewForFinish();
    }

    /**
     * Ends the refresh or load-more animation and sets paging by comparing mData.size() with
     * mTotalRecord. With 25 records, a first page of 10 leaves load more enabled, and a third page
     * of 5 brings the size to 25, which ends paging with the no-more-data state.
     */
    protected void refreshViewForFinish() {
        if (pageNo == 1) {
            if (smartRefreshLayout != null) {
                smartRefreshLayout.finishRefresh();
            }
            // An exact match, including zero items of zero records, means one page held
            // everything, so load more is turned off.
            if (mData.size() == mTotalRecord) {
                smartRefreshLayout.setEnableLoadMore(false);
            } else {
                smartRefreshLayout.setEnableLoadMore(true);
            }
        } else {
            if (mData.size() < mTotalRecord) {
                smartRefreshLayout.finishLoadMore();
            } else {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Items without a link are ignored; others open with the whole list item passed in the
        // bundle.
        if (EmptyUtils.isNotEmpty(mData.get(position).getLink())) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("key_html_activity_bean", this.mData.get(position));
            UIUtils.openActivity(getActivity(), HtmlWithShareActivity.class, bundle);
        }
    }

    /**
     * The banner stops while the fragment is paused and restarts in onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mBanner != null) {
            mBanner.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mBanner != null) {
            mBanner.start();
        }
    }
}
