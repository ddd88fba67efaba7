/*
 * Shows a paged, pull-to-refresh list of houses for the city id stored under "cityid", with area,
 * subway and price filter tabs above it. Tab clicks load area or subway options from
 * FindHousePresenter on first use and open FilterView. The chosen option is written into type,
 * location, minMoney or maxMoney, and autoRefresh() then drives onRefresh to refreshData, which
 * clears the list and requests page 1. Results come back through getSearchListSuccess, which
 * appends them and lets refreshViewForFinish decide whether more pages can load. A "choose_city"
 * bus event resets every filter and reloads the list for the new city.
 */
package com.valmelin.land.tenant.mvp.ui.search;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.bean.HouseListBean;
import com.valmelin.land.tenant.mvp.contract.FindHouseContract;
import com.valmelin.land.tenant.mvp.presenter.FindHousePresenter;
import com.valmelin.land.tenant.mvp.ui.search.entity.FilterData;
import com.valmelin.land.tenant.mvp.ui.search.entity.ModelUtil;
import com.valmelin.land.tenant.ui.store.StoresDetailsActivity;
import com.valmelin.land.tenant.utils.UIUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.sytarix.baselib.base.BaseFragment;
import com.sytarix.baselib.entity.hf.AreaBean;
import com.sytarix.baselib.entity.hf.SubwaysBean;
import com.sytarix.baselib.entity.home.CitysBean;
import com.sytarix.baselib.utils.QMUIDisplayHelper;
import com.sytarix.baselib.utils.blankj.SPUtils;
import com.teltanor.tool.event.BusManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * @description: 找房
 */
public class FindHouseFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener, FindHouseContract.View {

    Unbinder unbinder;
    @BindView(R.id.appbar)
    AppBarLayout mAppBarLayout;
    /*************************** recyclerView 布局***************************/
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.text_not_result)
    TextView textNotResult;
    /*************************** FilterView 布局***************************/
    @BindView(R.id.filterView)
    FilterView filterView;
    @BindView(R.id.tv_area_title)
    TextView tvAreaTitle;
    @BindView(R.id.iv_area_arrow)
    ImageView ivAreaArrow;
    @BindView(R.id.tv_subway_title)
    TextView tvSubwayTitle;
    @BindView(R.id.iv_subway_arrow)
    ImageView ivSubwayArrow;
    @BindView(R.id.tv_price_title)
    TextView tvPriceTitle;
    @BindView(R.id.iv_price_arrow)
    ImageView ivPriceArrow;
    @BindView(R.id.bottom_view)
    View bottomView;
    @BindView(R.id.ll_area)
    LinearLayout llArea;
    @BindView(R.id.ll_subway)
    LinearLayout llSubway;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    private FilterData filterData;
    private FindHousePresenter mFindHousePresenter;
    /**
     * 1-based page to request; refreshData resets it to 1 and onLoadMore increments it before each
     * request.
     */
    private int pageNo = 1;
    /**
     * Total number of matching houses reported by the last response, compared with mData.size() to
     * decide when paging stops.
     */
    private int mTotalRecord;
    /**
     * Which FilterView panel showFilter opens; -1 until a tab has been clicked.
     */
    private int filterPosition = -1;
    /**
     * Backing list shared with mAdapter, so any change here needs a notify call before it appears
     * on screen.
     */
    private List<HouseListBean.ListBean> mData = new ArrayList<>();
    private FindHouseAdapter mAdapter;
    /**
     * Area options with an added unlimited entry; an empty list means they have not been fetched
     * yet.
     */
    private List<AreaBean.ListBean> mAreaData = new ArrayList<>();
    private List<SubwaysBean.ListBean> mSubwaysData = new ArrayList<>();
    /**
     * Query values passed unchanged to the presenter: null before any choice or after a city
     * change, an empty string when unlimited is chosen. type is "0" for an area pick and "1" for a
     * subway pick, and both write location, so the most recent pick of either one wins.
     */
    private String minMoney, maxMoney, type, hiCityId, location;
    /**
     * Set when the stored city differs from the one this fragment loaded, so area and subway tab
     * clicks fetch fresh options instead of reusing the cached ones.
     */
    private boolean isChangeCity = false;// 是否切换城市

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_find_house, container, false);
        // Top padding equal to the status bar height keeps the content below the status bar.
        view.findViewById(R.id.find_house_root).setPadding(0, QMUIDisplayHelper.getStatusBarHeight(getActivity()), 0, 0);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initData();
        initEvent();
    }

    private void initData() {
        // This registration pairs with the unregister in onDestroyView.
        BusManager.getBus().register(this);
        mFindHousePresenter = new FindHousePresenter();
        // The presenter needs this view attached before requestData, because its results come back
        // through the FindHouseContract.View callbacks below.
        mFindHousePresenter.attachView(this);
        hiCityId = SPUtils.getInstance().getString("cityid");
        requestData();
        initRecyclerView();

        filterData = new FilterData();
        // The price panel uses fixed options from ModelUtil, while area and subway options are
        // fetched later on demand.
        filterData.setPrices(ModelUtil.getFilterData());
        filterView.setFilterData(getActivity(), filterData);
    }

    @Subscriber(tag = "choose_city")
    public void updateCity(CitysBean.CityBean city) {
        // The city argument is not read; the new id comes from SPUtils. Choosing the city that is
        // already loaded does nothing.
        if (!SPUtils.getInstance().getString("cityid").equals(hiCityId)) {
            hiCityId = SPUtils.getInstance().getString("cityid");
            isChangeCity = true;

            // FilterView otherwise receives these title, arrow and mask views through show(); if
            // it has not been opened yet, the same views are handed over here before hide() is
            // called.
            if (filterView.getTvAreaTitle() == null) {
                filterView.setTvAreaTitle(tvAreaTitle);
                filterView.setIvAreaArrow(ivAreaArrow);
                filterView.setTvSubwayTitle(tvSubwayTitle);
                filterView.setIvSubwayArrow(ivSubwayArrow);
                filterView.setTvPriceTitle(tvPriceTitle);
                filterView.setIvPriceArrow(ivPriceArrow);
                filterView.setViewMaskBg(bottomView);
            }

            filterView.hide();
            bottomView.setVisibility(View.GONE);

            // Titles go back to their default labels. type, location, minMoney and maxMoney go
            // back to null for the reload.
            type = null;
            location = null;
            minMoney = null;
            maxMoney = null;
            tvAreaTitle.setText(getString(R.string.text_area));
            tvSubwayTitle.setText(getString(R.string.text_subway));
            tvPriceTitle.setText(getString(R.string.text_price));

            // Reloads page 1 for the new city with every filter cleared.
            refreshData();
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mAdapter = new FindHouseAdapter(R.layout.item_find_house, mData);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        HouseListBean.ListBean item = mData.get(position);
        // mData is the adapter's own list, so position indexes the row that was tapped.
        StoresDetailsActivity.launch(getActivity(), item.getId(), item.getHiItemName(), item.getDiscount());
    }

    private void initEvent() {
        filterView.setOnItemCategoryClickListener((filterTwoEntity, filterEntity) -> {
            bottomView.setVisibility(View.GONE);
            type = "0";
            // A concrete choice sets location to the option value and the tab title to its key;
            // choosing unlimited at either level sends an empty location and shows the unlimited
            // label.
            if (filterEntity != null && !getString(R.string.text_unlimited).equals(filterTwoEntity.getType())) {
                location = filterEntity.getValue();
                tvAreaTitle.setText(filterEntity.getKey());
            } else {
                location = "";
                tvAreaTitle.setText(getString(R.string.text_unlimited));
            }

            setReturnShow();
            autoRefresh();
        });

        filterView.setOnItemSubwayClickListener((filterTwoEntity, filterEntity) -> {
            bottomView.setVisibility(View.GONE);
            type = "1";
            if (filterEntity != null && !getString(R.string.text_unlimited).equals(filterTwoEntity.getType())) {
                location = filterEntity.getValue();
                tvSubwayTitle.setText(filterEntity.getKey());
            } else {
                location = "";
                tvSubwayTitle.setText(getString(R.string.text_unlimited));
            }

            setReturnShow();
            autoRefresh();
        });

        filterView.setOnItemFilterClickListener(filterEntity -> {
            bottomView.setVisibility(View.GONE);
            String value = filterEntity.getValue();
            // Maps the fixed price option values to a range in yuan. For example, "3" gives 2000
            // to 4000 and "6" gives a minimum of 8000 with no maximum. An empty string means no
            // bound, and a value outside 1 to 6 keeps the previous range.
            switch (value) {
                case "1": // 不限
                    minMoney = "";
                    maxMoney = "";
                    break;
                case "2": // 2000元以下
                    minMoney = "";
                    maxMoney = "2000";
                    break;
                case "3": // 2000-4000元
                    minMoney = "2000";
                    maxMoney = "4000";
                    break;
                case "4": // 4000-6000元
                    minMoney = "4000";
                    maxMoney = "6000";
                    break;
                case "5": // 6000-8000元
                    minMoney = "6000";
                    maxMoney = "8000";
                    break;
                case "6": // 8000元以上
                    minMoney = "8000";
                    maxMoney = "";
                    break;
            }

            tvPriceTitle.setText(filterEntity.getKey());

            setReturnShow();
            autoRefresh();
        });

        // Custom range typed into the price panel; with 1000 and 3000 the title reads 1000元-3000元.
        filterView.setOnPricePositionClickListener((mMinMoney, mMaxMoney) -> {
            minMoney = mMinMoney;
            maxMoney = mMaxMoney;
            bottomView.setVisibility(View.GONE);
            tvPriceTitle.setText(mMinMoney + "元-" + mMaxMoney + "元");

            setReturnShow();
            autoRefresh();
        });

        // Tapping the dimmed mask closes the open panel without changing any filter.
        bottomView.setOnClickListener(v -> {
            filterView.hide();
            bottomView.setVisibility(View.GONE);
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageNo moves forward before the request, so refreshViewForFinish treats the
                // response as a later page.
                pageNo++;
                requestData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });
    }

    /**
     * 刷新首页数据
     */
    private void refreshData() {
        // Clearing and notifying before the request removes stale rows at once. Resetting pageNo
        // to 1 makes refreshViewForFinish end a refresh rather than a load-more.
        mData.clear();
        mAdapter.notifyDataSetChanged();
        pageNo = 1;
        requestData();
    }

    /**
     * 将查询条件回显在区域，地铁，价格上面
     */
    private void setReturnShow() {
        // Each title gets the pressed color and arrow only when it shows a real choice; its
        // default label or the unlimited label keeps the normal style.
        String areaResult = tvAreaTitle.getText().toString();
        if (getString(R.string.text_unlimited).equals(areaResult)
                || getString(R.string.text_area).equals(areaResult)) {
            tvAreaTitle.setTextColor(UIUtils.getColor(R.color.text_normal_color));
            ivAreaArrow.setImageResource(R.mipmap.subscript_black);
        } else {
            tvAreaTitle.setTextColor(UIUtils.getColor(R.color.color_house_check_pressed));
            ivAreaArrow.setImageResource(R.mipmap.house_check_pressed);
        }

        String subwayResult = tvSubwayTitle.getText().toString();
        if (getString(R.string.text_unlimited).equals(subwayResult)
                || getString(R.string.text_subway).equals(subwayResult)) {
            tvSubwayTitle.setTextColor(UIUtils.getColor(R.color.text_normal_color));
            ivSubwayArrow.setImageResource(R.mipmap.subscript_black);
        } else {
            tvSubwayTitle.setTextColor(UIUtils.getColor(R.color.color_house_check_pressed));
            ivSubwayArrow.setImageResource(R.mipmap.house_check_pressed);
        }

        String priceResult = tvPriceTitle.getText().toString();
        if (getString(R.string.text_unlimited).equals(priceResult)
                || getString(R.string.text_price).equals(priceResult)) {
            tvPriceTitle.setTextColor(UIUtils.getColor(R.color.text_normal_color));
            ivPriceArrow.setImageResource(R.mipmap.subscript_black);
        } else {
            tvPriceTitle.setTextColor(UIUtils.getColor(R.color.color_house_check_pressed));
            ivPriceArrow.setImageResource(R.mipmap.house_check_pressed);
        }
    }

    /**
     * 展示筛选条件
     */
    private void showFilter() {
        // Collapses the app bar, then opens the panel chosen by filterPosition, passing along the
        // tab title and arrow views and the mask.
        mAppBarLayout.setExpanded(false);
        filterView.show(filterPosition,
                tvAreaTitle, ivAreaArrow,
                tvSubwayTitle, ivSubwayArrow,
                tvPriceTitle, ivPriceArrow, bottomView);
    }

    /**
     * 获取找房列表
     */
    public void requestData() {
        // Sends the current city, filters and page; null and empty filter values are passed
        // through as they are.
        mFindHousePresenter.getSearchList(hiCityId,
                type,
                String.valueOf(pageNo),
                location,
                minMoney,
                maxMoney);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the view fields are null, which is the case autoRefresh guards against.
        mFindHousePresenter.detachView();
        unbinder.unbind();
        BusManager.getBus().unregister(this);
    }

    @Override
    public void getAreaDataSuccess(AreaBean areaBean) {

        // 添加不限
        AreaBean.ListBean allArea = new AreaBean.ListBean();
        // An unlimited entry with an empty id and no districts is added ahead of the fetched
        // areas; the panel opens as soon as the data arrives.
        allArea.setEareName(getString(R.string.text_unlimited));
        allArea.setEareId("");
        allArea.setHouseItemDistrictList(new ArrayList<>());
        mAreaData.add(allArea);

        mAreaData.addAll(areaBean.getList());
        filterView.setAreaData(mAreaData);
        showFilter();
    }

    @Override
    public void getSubwaysDataSuccess(SubwaysBean subwaysBean) {

        // 添加不限
        SubwaysBean.ListBean allSubway = new SubwaysBean.ListBean();
        // Same unlimited entry for subway lines, with an empty city and no districts.
        allSubway.setLine(getString(R.string.text_unlimited));
        allSubway.setCity("");
        allSubway.setHouseItemDistrictList(new ArrayList<>());
        mSubwaysData.add(allSubway);

        mSubwaysData.addAll(subwaysBean.getList());
        filterView.setSubwaysData(mSubwaysData);
        showFilter();
    }

    @Override
    public void getSearchListSuccess(HouseListBean houseListBean) {
        mTotalRecord = houseListBean.getTotalRecord();
        // Rows are appended, so a refresh relies on refreshData having cleared mData first.
        mData.addAll(houseListBean.getList());
        mAdapter.notifyDataSetChanged();
        refreshViewForFinish();
    }

    /**
     * 处理下拉刷新成功后SmartRefreshLayout的操作
     */
    private void refreshViewForFinish() {
        // If each page returns 10 rows and mTotalRecord is 25, page 1 leaves 10 of 25 and keeps
        // load-more on; page 2 reaches 20 and finishes normally; page 3 reaches 25 and is marked
        // as having no more data.
        if (pageNo == 1) {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
            if (mData.size() == mTotalRecord) {
                refreshLayout.setEnableLoadMore(false);
            } else {
                refreshLayout.setEnableLoadMore(true);
            }
        } else {
            if (mData.size() < mTotalRecord) {
                refreshLayout.finishLoadMore();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }

        // An empty result shows the no-houses message with its icon above the text.
        if (mData.size() == 0) {
            textNotResult.setVisibility(View.VISIBLE);
            textNotResult.setText("暂无更多房源");
            Drawable top = getResources().getDrawable(R.mipmap.no_house_source);
            textNotResult.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
            textNotResult.setCompoundDrawablePadding(UIUtils.dip2Px(30));
        } else {
            textNotResult.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新列表数据
     */
    public void autoRefresh() {
        // Returns quietly once the views are unbound; otherwise the refresh animation triggers
        // onRefresh, which calls refreshData.
        if (refreshLayout == null) return;

        refreshLayout.autoRefresh();
    }

    @OnClick({R.id.ll_area, R.id.ll_price, R.id.ll_subway})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_area:
                filterPosition = FilterView.POSITION_CATEGORY;
                filterView.setFilterPosition(FilterView.POSITION_CATEGORY);
                // Options are fetched on the first click and reused afterwards, and the success
                // callback opens the panel. After a city change they are cleared, the panel state
                // is reset and the options are fetched again for the new city.
                if (mAreaData.size() == 0) {
                    mFindHousePresenter.getAreaData(hiCityId);
                } else if (mAreaData.size() > 0 && !isChangeCity) {
                    showFilter();
                } else if (isChangeCity) {
                    mAreaData.clear();
                    filterView.refreshStatus();
                    mFindHousePresenter.getAreaData(hiCityId);
                }
                break;
            case R.id.ll_subway:
                filterPosition = FilterView.POSITION_SORT;
                filterView.setFilterPosition(FilterView.POSITION_SORT);
                if (mSubwaysData.size() == 0) {
                    mFindHousePresenter.getSubwaysData(hiCityId);
                } else if (mSubwaysData.size() > 0 && !isChangeCity) {
                    showFilter();
                } else if (isChangeCity) {
                    mSubwaysData.clear();
                    filterView.refreshStatus();
                    mFindHousePresenter.getSubwaysData(hiCityId);
                }
                break;
            case R.id.ll_price:
                filterPosition = FilterView.POSITION_FILTER;
                filterView.setFilterPosition(FilterView.POSITION_FILTER);
                // Price options are local, so the panel opens at once without a request.
                showFilter();
                break;
        }
    }
}
