/*
 * Home screen that lists stores for the user's city, with a banner header and an optional discount
 * footer. initView builds the header and the adapter, starts a location request and asks the
 * presenter for city info and two banner types; results come back through the IHomeView callbacks.
 * City info and location arrive independently and both feed checkCityId, which waits until both
 * exist, picks a city, saves it to SPUtils and requests store listings. A city picked in
 * CityChooseActivity arrives through the "choose_city" bus event and goes through the same
 * resetCitySelect path. Pull-to-refresh cancels pending requests and repeats the whole load.
 */
package com.valmelin.land.tenant.mvp.ui.home;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.adapter.HomeAdaper;
import com.valmelin.land.tenant.adapter.PreferentialAdapter;
import com.valmelin.land.tenant.bean.EnterpriseRoomLinkBean;
import com.valmelin.land.tenant.bean.StoresInfo;
import com.valmelin.land.tenant.holder.BannerViewHolder;
import com.valmelin.land.tenant.mvp.contract.IHomeView;
import com.valmelin.land.tenant.mvp.presenter.HomePresenter;
import com.valmelin.land.tenant.mvp.ui.activity.HtmlActivity;
import com.valmelin.land.tenant.ui.cheap.CheapListActivity;
import com.valmelin.land.tenant.ui.store.StoresDetailsActivity;
import com.valmelin.land.tenant.utils.BdLocationUtil;
import com.sytarix.baselib.entity.BannerBean;
import com.sytarix.baselib.entity.home.CitysBean;
import com.sytarix.baselib.utils.blankj.SPUtils;
import com.teltanor.tool.utils.convert.EmptyUtils;
import com.teltanor.tool.utils.ui.UiUtils;
import com.teltanor.ui.base.fragment.BaseLazyFragment;
import com.teltanor.ui.common.PerfectClickListener;
import com.teltanor.ui.widget.banner.MZBannerView;
import com.teltanor.ui.widget.banner.holder.MZHolderCreator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.simple.eventbus.Subscriber;

import rx.subscriptions.CompositeSubscription;

public class HomeFragment2 extends BaseLazyFragment<HomePresenter> implements IHomeView, BaseQuickAdapter.OnItemClickListener, BdLocationUtil.MyLocationListener, OnRefreshListener {

    /**
     * The banner and the other header widgets are looked up in the separately inflated header
     * layout in initView, not bound, because the header is not part of the fragment's own layout.
     */
    MZBannerView mBanner;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.rl_citySelect)
    RelativeLayout rlCityselect1;
    @BindView(R.id.tv_city_name)
    TextView tvCityName1;
    @BindView(R.id.tv_top)
    LinearLayout mTopMenu;
    @BindView(R.id.bar_view)
    View barView;

    /**
     * rlCityselect2 and tvCityName2 are the header's copies of the city selector; they use the
     * same ids as the bound top-bar views, so one click case serves both.
     */
    RelativeLayout rlTejiaHome, rlQiyeHome, rlCityselect2;
    TextView tvCityName2;

    private HomeAdaper mAdapter;
    private View footer;
    private RecyclerView mDiscountRecyclerView;
    private PreferentialAdapter mDiscounAdapter;
    private List<BannerBean.ListBean> mDiscountDatas ;


    private boolean initCity = false;
    private BDLocation mBDLocation;
    /**
     * City list from the server; it stays null until onCallBackCityInfo and is passed on to
     * CityChooseActivity.
     */
    private CitysBean mCityInfo;
    /**
     * defCityId and defCityName hold the fallback city found in the list. cityId and cityName hold
     * the active city; once both are non-empty, checkCityId keeps them instead of matching by
     * location again.
     */
    private String defCityId;
    private String defCityName = "";
    private String cityId;
    private String cityName = "";
    ImageView mDefaultBanner;
    private TextView tvTag2;
    private ImageView ivTag1;


    @Override
    protected boolean isEneableBus() {
        return true;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_home2;
    }

    @Override
    public HomePresenter newP() {
        return new HomePresenter();
    }

    @Override
    protected void initView() {
        setHeadListener();
        // The header is inflated on its own and added to the adapter, so it scrolls together with
        // the store list.
        View headView = UiUtils.newInstance(getActivity(), R.layout.home_head_layout);
        mBanner = headView.findViewById(R.id.banner);
        mDefaultBanner = headView.findViewById(R.id.default_img_banner);

        rlCityselect2 = headView.findViewById(R.id.rl_citySelect);
        tvCityName2 = headView.findViewById(R.id.tv_city_name);
        rlTejiaHome = headView.findViewById(R.id.rl_tejia_home);
        rlQiyeHome = headView.findViewById(R.id.rl_qiye_home);

        mAdapter = new HomeAdaper();
        mAdapter.addHeaderView(headView);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        mSmartRefreshLayout.setOnRefreshListener(this);
        // The location request and the city-info request run in parallel; their order does not
        // matter, because checkCityId returns early until both results are in.
        BdLocationUtil.getInstance().requestLocation(getActivity(), this);
        reqAllData();

    }

    /**
     * Three independent requests start here; each reply calls closeRefresh, so the refresh
     * indicator stops as soon as the first answer arrives.
     */
    private void reqAllData() {
        getP().getCityInfo();
        getP().getBannerData("1");
        getP().getBannerData("2");
    }


    public void reqListDatas(String cityId, double latiTude, double longTitude) {
        // Skips the request when EmptyUtils reports any argument empty; the coordinates are sent
        // as strings, so 22.5 becomes "22.5".
        if (EmptyUtils.isEmpty(cityId) || EmptyUtils.isEmpty(latiTude) || EmptyUtils.isEmpty(longTitude)) {
            return;
        }
        getP().getListData(cityId, "" + latiTude, "" + longTitude);
    }


    @Override
    public void onCallBackBanner(BannerBean bannerBean) {
        // Every callback, success or failure, ends the refresh animation, so a pull-to-refresh
        // never keeps spinning once any reply has arrived.
        closeRefresh();

        List<BannerBean.ListBean> mBannerDatas = bannerBean.getList();
        // With no banner items the placeholder image is shown, and the banner keeps whatever pages
        // it had before.
        if (mBannerDatas == null || mBannerDatas.size() == 0) {
            mDefaultBanner.setVisibility(View.VISIBLE);
            return;
        } else {
            mDefaultBanner.setVisibility(View.GONE);
        }

        mBanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int i) {
                // The click handler captures this call's list, so page index i maps into the same
                // data set that setPages received.
                BannerBean.ListBean listBean = mBannerDatas.get(i);
                String link = listBean.getLink();
                HtmlActivity.launch(getActivity(), link, listBean.getName());
            }
        });
        // Looping and the page indicator depend on the page count: one item gives a static banner
        // without dots, and two or more loop with dots.
        mBanner.setCanLoop(mBannerDatas.size() > 1);
        mBanner.setIndicatorVisible(mBannerDatas.size() > 1);
        mBanner.setIndicatorRes(R.mipmap.indicator_unselected, R.mipmap.indicator_selected);

        mBanner.setPages(mBannerDatas, new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });
        mBanner.start();
    }

    @Override
    public void onCallBackListInfo(List<StoresInfo> list) {
        closeRefresh();

        // setNewData replaces the list rather than appending to it, so each reply shows only the
        // latest stores.
        mAdapter.setNewData(list);
    }

    @Override
    public void onCallBackPreferential(BannerBean bannerBean) {
        closeRefresh();

        mDiscountDatas = bannerBean.getList();
        // The footer is created once, on the first non-empty discount list. An empty first reply
        // leaves it absent, and later replies only refresh its contents.
        if (footer == null && EmptyUtils.isNotEmpty(mDiscountDatas)) {
            footer = UiUtils.newInstance(getActivity(), R.layout.home_footer_layout);
            mDiscountRecyclerView = footer.findViewById(R.id.discount_recy);
            tvTag2 = footer.findViewById(R.id.tv_tag2);
            ivTag1 =  footer.findViewById(R.id.iv_tag1);
            mDiscountRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mDiscounAdapter = new PreferentialAdapter();
            mDiscounAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Reads the field instead of a captured list, so clicks follow the latest data
                    // handed to setNewData below.
                    BannerBean.ListBean listBean = mDiscountDatas.get(position);
                    String link = listBean.getLink();
                    HtmlActivity.launch(getActivity(), link, listBean.getName());
                }
            });
            mDiscountRecyclerView.setAdapter(mDiscounAdapter);
            mAdapter.addFooterView(footer);
        }
        // The tag views exist only after the footer has been built, hence the null checks; they
        // hide when the latest discount list is empty.
        if(ivTag1!=null)
        ivTag1.setVisibility(EmptyUtils.isNotEmpty(mDiscountDatas)?View.VISIBLE:View.GONE);
        if(tvTag2!=null)
        tvTag2.setVisibility(EmptyUtils.isNotEmpty(mDiscountDatas)?View.VISIBLE:View.GONE);

        if(mDiscounAdapter!=null)
            mDiscounAdapter.setNewData(mDiscountDatas);

    }

    @Override
    public void myLocation(BDLocation bdLocation) {
        // The location is cached so checkCityId can combine it with city info that may arrive
        // later.
        this.mBDLocation = bdLocation;
        checkCityId();
    }

    @Override
    public void onCallBackCityInfo(CitysBean citysBean) {
        closeRefresh();
        mCityInfo = citysBean;
        checkCityId();

    }

    @Override
    public void onCallBackFail() {
        closeRefresh();

    }

    @Override
    public void onCallBackEnterpriseHomeInfo(EnterpriseRoomLinkBean bean) {
        // Opens the returned link only when it is non-empty; otherwise the tap has no effect.
        if (!TextUtils.isEmpty(bean.getLink()))
            HtmlActivity.launch(getActivity(), bean.getLink(), "企业住房");
    }

    @Override
    public void onPause() {
        super.onPause();
        // mBanner is only assigned in initView, so pause and resume check that it exists.
        if (mBanner != null)
            mBanner.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mBanner != null)
            mBanner.start();
    }

    private void setHeadListener() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The spacer view takes the status bar's height.
        params.height = UiUtils.getStatusBarHeight();
        barView.setLayoutParams(params);
        int dp2px = UiUtils.dp2px(360);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Adds up vertical scroll distance across calls; a positive dy means the list moved
            // toward its end.
            private int totalDy = 0;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalDy += dy;
            }

        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Position indexes the adapter's data list; the store details screen opens with that
        // item's id, name and discount.
        StoresInfo storesInfo = (StoresInfo) adapter.getData().get(position);
        StoresDetailsActivity.launch(getActivity(), storesInfo.getId(), storesInfo.getHiItemName(),storesInfo.getDiscount());
    }


    private void checkCityId() {
        // Runs from both the location callback and the city-info callback, and goes on only when
        // both have arrived.
        if (mBDLocation == null || mCityInfo == null)
            return;
        // A city that is already set, by an earlier pass or by updateCity, is kept and only
        // persisted.
        if (EmptyUtils.isNotEmpty(cityName) && EmptyUtils.isNotEmpty(cityId)) {
            SPUtils.getInstance().put("cityname", cityName);
            SPUtils.getInstance().put("cityid", cityId);
        } else {
            if (mBDLocation != null) {
                String city = mBDLocation.getCity();
                List<CitysBean.CityBean> cityList = mCityInfo.getCityList();
                // With an empty city list nothing is chosen and resetCitySelect is not reached, so
                // no listing request is made.
                if (EmptyUtils.isEmpty(cityList))
                    return;
                // One pass records the fixed fallback city and the city whose name matches the
                // located one; a later duplicate name overwrites an earlier one. For example, with
                // the list [A, fallback, B], a location of B picks B and a location of C picks the
                // fallback. If no fallback is in the list, the first entry A is used.
                for (int i = 0; i < cityList.size(); i++) {
                    if ("深圳市".equals(cityList.get(i).getCityName())) {
                        defCityId = cityList.get(i).getCityId();
                        defCityName = cityList.get(i).getCityName();
                    }
                    if (cityList.get(i).getCityName().equals(city)) {
                        cityName = cityList.get(i).getCityName();
                        cityId = cityList.get(i).getCityId();
                    }
                }
                if (EmptyUtils.isEmpty(cityId)) {
                    if (EmptyUtils.isEmpty(defCityId)) {
                        defCityId = cityList.get(0).getCityId();
                        defCityName = cityList.get(0).getCityName();
                        cityId = cityList.get(0).getCityId();
                        cityName = cityList.get(0).getCityName();
                    } else {
                        cityId = defCityId;
                        cityName = defCityName;
                    }

                }
                SPUtils.getInstance().put("cityname", cityName);
                SPUtils.getInstance().put("cityid", cityId);
            }
        }
        resetCitySelect();
    }

    private void resetCitySelect() {
        // Shows the top-bar selector, hides the header copy, and then fills both with the current
        // name.
        rlCityselect1.setVisibility(View.VISIBLE);

        rlCityselect2.setVisibility(View.GONE);

        tvCityName1.setText(cityName);
        tvCityName2.setText(cityName);

        // Click listeners are attached only here, so the city picker and the other header actions
        // work only after a city has been chosen. This also means updateCity, reached through the
        // picker, always runs with mBDLocation already set.
        rlCityselect1.setOnClickListener(mPerfectClickListener);
        rlCityselect2.setOnClickListener(mPerfectClickListener);
        rlTejiaHome.setOnClickListener(mPerfectClickListener);
        rlQiyeHome.setOnClickListener(mPerfectClickListener);

        SPUtils.getInstance().put("cityname", cityName);
        SPUtils.getInstance().put("cityid", cityId);
        // Store listings are requested with the current location and city id after every city
        // change.
        getP().getListData("" + mBDLocation.getLatitude(), "" + mBDLocation.getLongitude(), cityId);

    }


    @Subscriber(tag = "choose_city")
    public void updateCity(CitysBean.CityBean cityBean) {
        // Receives the city posted by CityChooseActivity; because both fields are set, later
        // checkCityId passes keep this choice.
        cityName = cityBean.getCityName();
        cityId = cityBean.getCityId();
        resetCitySelect();
    }

    PerfectClickListener mPerfectClickListener = new PerfectClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            // The top-bar and header city selectors share the rl_citySelect id, so one case opens
            // the picker for both and passes the current city so it can be marked.
            switch (v.getId()) {
                case R.id.rl_citySelect:
                    CityChooseActivity.launch(getActivity(), mCityInfo,cityName);
                    break;
                case R.id.rl_tejia_home:
                    CheapListActivity.launch(getActivity(),cityId);
                    break;
                case R.id.rl_qiye_home:
                    getP().getEnterpriseHomeInfo();
                    break;
                default:
                    break;

            }
        }
    };


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // In RxJava 1, a CompositeSubscription that has been unsubscribed immediately unsubscribes
        // anything added to it later, so a new one must replace it before reqAllData starts new
        // requests.
        getSubscriptions().unsubscribe();
        mSubscriptions = new CompositeSubscription();
        reqAllData();
        // The location is requested again only if none has arrived yet; an existing location is
        // reused.
        if (mBDLocation == null)
            BdLocationUtil.getInstance().requestLocation(getActivity(), this);
    }

    public void closeRefresh() {
        if (mSmartRefreshLayout != null)
            mSmartRefreshLayout.finishRefresh();
    }


}
