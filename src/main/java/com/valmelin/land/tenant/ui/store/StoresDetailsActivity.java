/*
 * Shows one store's detail page. The store id, name and optional discount come from the launching
 * intent. initData builds a header view above a room-type list and asks the presenter for the
 * store details, its configuration and, when logged in, the collection state. Presenter callbacks
 * fill the header (special-offer room, VR link, description, banner, address, embedded map page)
 * and the list, and tapping a list item opens that room type. The title bar's center and right
 * images drive collecting and sharing, each behind a login check. mDetailInfo and mHouseDetailBean
 * are set only in callBackStoresDetails, so handlers that read them depend on that callback having
 * run.
 */
package com.valmelin.land.tenant.ui.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchOption;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.adapter.StoresDetailsAdapter;
import com.valmelin.land.tenant.bean.BannerInfo;
import com.valmelin.land.tenant.bean.DiscountBean;
import com.valmelin.land.tenant.bean.RoomTypeDetailsBean;
import com.valmelin.land.tenant.bean.StoresDetailsBean;
import com.valmelin.land.tenant.bean.base.CollectionBean;
import com.valmelin.land.tenant.help.DialogHelper;
import com.valmelin.land.tenant.help.UserInfoManager;
import com.valmelin.land.tenant.holder.BannerCommonViewHolder;
import com.valmelin.land.tenant.mvp.ui.activity.HtmlActivity;
import com.valmelin.land.tenant.mvp.ui.mine.RecyclerPopupWindow;
import com.valmelin.land.tenant.ui.cheap.CheapDetailsActivity;
import com.valmelin.land.tenant.ui.nearby.p.vn.NearbyServiceActivity;
import com.valmelin.land.tenant.ui.other.PhotoActivity;
import com.valmelin.land.tenant.ui.signing.SigningAcitivity;
import com.valmelin.land.tenant.ui.store.p.StoresPresenter;
import com.valmelin.land.tenant.ui.store.v.IStoresView;
import com.valmelin.land.tenant.utils.ShareSDKUtils;
import com.valmelin.land.tenant.utils.StringUtils;
import com.valmelin.land.tenant.widget.BottomBar;
import com.valmelin.land.tenant.widget.FacilitiesLayout;
import com.valmelin.land.tenant.widget.PoiOverlay;
import com.teltanor.toast.toast.ToastManager;
import com.teltanor.tool.utils.convert.EmptyUtils;
import com.teltanor.tool.utils.ui.UiUtils;
import com.teltanor.tool.utils.ui.ViewUtils;
import com.teltanor.ui.base.ac.BaseTitleActivity;
import com.teltanor.ui.base.in.TitleContainer;
import com.teltanor.ui.base.title.RightViewType;
import com.teltanor.ui.base.title.TitleLayoutHelper;
import com.teltanor.ui.common.PerfectClickListener;
import com.teltanor.ui.dialog.checkurl.DebuggerManager;
import com.teltanor.ui.widget.banner.MZBannerView;
import com.teltanor.ui.widget.banner.holder.MZHolderCreator;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the room list's item listener, the presenter's view callbacks, the title bar's image
 * listener, the bottom bar's item listener and the receiver of nearby-search results from the map
 * SDK.
 */
public class StoresDetailsActivity extends BaseTitleActivity<StoresPresenter> implements BaseQuickAdapter
        .OnItemClickListener, IStoresView, TitleLayoutHelper.RightViewClickListener, BottomBar.ItemClickListener,
        OnGetPoiSearchResultListener {

    /**
     * Bound by ButterKnife from the activity layout; the other views are looked up by hand in the
     * inflated list header.
     */
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_right)
    TextView tvPhone;

    /**
     * Bound to tv_left; callBackStoresDetails fills it with the lowest rent from the details.
     */
    @BindView(R.id.tv_left)
    TextView tvCommunitPrice;

    /**
     * Header views looked up in initData before any presenter callback writes to them.
     */
    private TextView tvDeatils, tvStoresName, tvVRLook, tvTitleTag, tvAddress, tv_check_more;

    BottomBar mBottomBar;
    /**
     * Assigned only in initMap; searchNearbyProcess and onGetPoiResult pass it on as the search
     * centre.
     */
    private LatLng mLatLng;
    private WebView webView;
    private TitleContainer mTitleContainer;
    private String mHouseItemId,mStoreName;
    private DiscountBean mDiscount;
    /**
     * Boxed so that null can mean the collection state is not yet known; true or false is written
     * by callBackCollect or callBackCollectStatus.
     */
    private Boolean isCollection;
    private TextView tvDiscount;
    private FacilitiesLayout mFacilitiesLayout;
    /**
     * Set with mHouseDetailBean from the details response; the popup, share, signing and nearby
     * handlers read these two fields.
     */
    private StoresDetailsBean.HouseItemDetailBean mDetailInfo;
    private StoresDetailsBean.HouseDetailBean mHouseDetailBean;
    private StoresDetailsAdapter mAdapter;
    private List<BannerInfo> mBannerDatas;
    private TitleLayoutHelper mTitleLayoutHelper;
    private MZBannerView mBanner;// 图片轮播
    private PoiSearch mPoiSearch;// 周边检索
    private LinearLayout ll_tiaozhuan_tese, ll_hsl_tejialayout;
    private  TextView tv_house_name, tv_house_money, tv_house_old_money, tv_hsl_tejiacount, tv_tese_more;
    private TextView tv_sign;
    private LinearLayout ll_deatils_layout;
    /**
     * Store phone number from the details response; callPhone opens the dialog only when it is
     * non-empty.
     */
    private String mPhoneNo;

    /**
     * Shared click listener whose onNoDoubleClick reacts only to the phone view's id, so any other
     * view attached to it does nothing.
     */
    PerfectClickListener mPerfectClickListener = new PerfectClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            switch (v.getId()) {
                case R.id.tv_right:
                    callPhone();
                    break;

            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Starting an activity from a context that is not an Activity requires FLAG_ACTIVITY_NEW_TASK,
     * so it is added only in that case. The extra keys must match the ones read in getIntent.
     */
    public static void launch(Context context, String houseItemId, String storeName, DiscountBean discount) {
        Intent intent = new Intent(context, StoresDetailsActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("storeId", houseItemId);
        intent.putExtra("storeName", storeName);
        intent.putExtra("discount", discount);
        context.startActivity(intent);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_stores_details;
    }

    @Override
    public StoresPresenter newP() {
        return new StoresPresenter();
    }

    /**
     * Reads the three extras written by launch. The result is EmptyUtils.isEmpty of the store id,
     * so it is true exactly when no usable id arrived.
     */
    @Override
    protected boolean getIntent(Intent intent) {
        mHouseItemId = intent.getStringExtra("storeId");
        mStoreName = intent.getStringExtra("storeName");
        mDiscount = intent.getParcelableExtra("discount");
        return EmptyUtils.isEmpty(mHouseItemId);
    }

    @Override
    protected String getTitleText() {
        return "";
    }

    /**
     * Keeps the container so the collect image can be swapped later; the page starts with the
     * uncollected icon until the server state is known.
     */
    @Override
    protected void customTitle(TitleContainer mTitleContainer) {
        mTitleLayoutHelper = new TitleLayoutHelper();
        this.mTitleContainer = mTitleContainer;
        mTitleLayoutHelper.setImageLayout(mTitleContainer, this, R.mipmap.share, R.mipmap.collection_normal);
    }

    /**
     * Wires the list and its adapter, looks up every header view, and only then sets up facilities
     * and the discount. setDiscountInfo resizes tvStoresName, so the views must be found first.
     * The detail requests go out last, once every target view exists.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        tvPhone.setOnClickListener(mPerfectClickListener);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new StoresDetailsAdapter();
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        // Inflated as the adapter's header so it scrolls together with the room-type rows.
        View view = UiUtils.newInstance(this, R.layout.head_storesdetails_layout);
        ll_hsl_tejialayout = (LinearLayout) view.findViewById(R.id.ll_hsl_tejialayout);
        tv_hsl_tejiacount = (TextView) view.findViewById(R.id.tv_hsl_tejiacount);
        tv_house_name = (TextView) view.findViewById(R.id.tv_house_name);
        tv_house_money = (TextView) view.findViewById(R.id.tv_house_money);
        tv_house_old_money = (TextView)view.findViewById(R.id.tv_house_old_money);
        ll_tiaozhuan_tese = (LinearLayout)view.findViewById(R.id.ll_tiaozhuan_tese);
        tv_tese_more = (TextView) view.findViewById(R.id.tv_tese_more);
        tvStoresName = (TextView) view.findViewById(R.id.tv_stores_name);
        tvVRLook = (TextView) view.findViewById(R.id.tv_vr_look);
        mBanner = (MZBannerView) view.findViewById(R.id.banner);
        tvTitleTag = (TextView) view.findViewById(R.id.tv_title_tag);
        tvDeatils = (TextView) view.findViewById(R.id.tv_deatils);
        ll_deatils_layout = (LinearLayout) view.findViewById(R.id.ll_deatils_layout);
        tvAddress = (TextView) view.findViewById(R.id.tv_address);
        tv_sign = (TextView) view.findViewById(R.id.tv_sign);
        tv_check_more = (TextView) view.findViewById(R.id.tv_check_more);
        mBottomBar = (BottomBar) view.findViewById(R.id.bottomBarr);
        webView = (WebView) view.findViewById(R.id.webView);
        setFacilitiesInfo(view);
        mAdapter.addHeaderView(view);
        setDiscountInfo(view);
        // Shows the name passed in the intent at once; callBackStoresDetails replaces it with the
        // server's item name.
        tvStoresName.setText(mStoreName);
        getP().getStoresDetails(mHouseItemId);
        getP().getStoresConfiguration(mHouseItemId,"3");
        // Collection state is only asked for when logged in. Otherwise isCollection stays null
        // until the collect button asks for it.
        if (UserInfoManager.getInstance().isLogin()) {
            getP().isCollection(mHouseItemId,1);
        }
        // Passes mDetailInfo to the popup as it is at click time, which is null until the details
        // response has been handled.
        ll_deatils_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecyclerPopupWindow  popupwindow = new RecyclerPopupWindow(StoresDetailsActivity.this);
                popupwindow.getHeight();
                popupwindow.setAlphaValue(1.0f);
                popupwindow.initView(mDetailInfo);
            }
        });
        // Signing opens only when the house id is non-empty and the login check passes.
        tv_sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!TextUtils.isEmpty(mHouseDetailBean.getId())){
                    if(UserInfoManager.getInstance().checkLogin(getAc(),false)){
                        SigningAcitivity.launch(StoresDetailsActivity.this,mHouseDetailBean.getId());
                    }
                }
            }
        });
    }

    /**
     * The facilities widget loads its own data for the store-type key and the current store id.
     */
    private void setFacilitiesInfo(View view) {
        mFacilitiesLayout = (FacilitiesLayout) view.findViewById(R.id.facilitieslayout);
        mFacilitiesLayout.startNetLoadData(FacilitiesLayout.TYPE_STORE, mHouseItemId, this);
    }

    /**
     * When the discount's type is "1", the amount reduced is formatted; any other non-empty type
     * uses the ratio. The discount view is hidden when the formatted text is empty. If it is
     * shown, the store name is capped at the screen width minus 50dp minus the discount view's
     * width. For example, a 1080px screen at density 3 with a 200px badge gives 1080 − 150 − 200 =
     * 730px.
     */
    private void setDiscountInfo(View view) {
        tvDiscount = (TextView) view.findViewById(R.id.tv_discount);
        if (mDiscount != null) {
            String type = mDiscount.getTypeName();
            if (EmptyUtils.isNotEmpty(type)) {
                String content;
                if ("1".equals(type)) {// 立减
                    content = StringUtils.discountTransformation(mDiscount.getAmountReduced(), type);
                } else {
                    content = StringUtils.discountTransformation(mDiscount.getRatio(), type);
                }

                tvDiscount.setText(content);
                tvDiscount.setVisibility(EmptyUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
                int width = ViewUtils.getViewWidth(tvDiscount);
                if (EmptyUtils.isNotEmpty(content)) {
                    int maxWidth = UiUtils.getScreenWidth() - UiUtils.dp2px(50)
                            - width;
                    tvStoresName.setMaxWidth(maxWidth);
                }
            }
        }
    }

    @Override
    public void callBackStoresDetails(final StoresDetailsBean contents) {
        mDetailInfo = contents.getHouseItemDetail();
        mHouseDetailBean = contents.getHouseDetail();
        // The special-offer block appears only when the count is positive, and its count text
        // wraps the number, for example "共3间" for 3.
        if(contents.getTeJiaCount() > 0){
            ll_hsl_tejialayout.setVisibility(View.VISIBLE);
            tv_hsl_tejiacount.setText("共"+contents.getTeJiaCount()+"间");
            String typeName = "";
            // The room type name and its "·" separator are added only when the name is non-empty.
            // With type "A", building 5, room 302, area 30 and orientation "南", the text is
            // "A·5栋302室·30㎡·南".
            if (!TextUtils.isEmpty(mHouseDetailBean.getHouseRoomType().getRoomTypeName())){
                typeName = mHouseDetailBean.getHouseRoomType().getRoomTypeName() +"·";
            }
            String louno = mHouseDetailBean.getLouNo() +"栋"+mHouseDetailBean.getFangNo()+"室"+"·" +mHouseDetailBean.getMianji()+"㎡·";
            String chaoxiang = "";
            if (!TextUtils.isEmpty(mHouseDetailBean.getChaoxiang().getKey())){
                chaoxiang = mHouseDetailBean.getChaoxiang().getKey();
            }
            tv_house_name.setText(typeName+louno+chaoxiang);
            // Zujin goes into tv_house_money and teJiaPrice into tv_house_old_money, which is the
            // one drawn struck through.
            tv_house_money.setText("￥"+StringUtils.getMonthPrice(String.valueOf(mHouseDetailBean.getZujin())));
            tv_house_old_money.setText("￥"+StringUtils.getMonthPrice(String.valueOf(mHouseDetailBean.getTeJiaPrice())));
            tv_house_old_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // setFlags replaces the whole flag set, so this call leaves strike-through together
            // with anti-aliasing.
            tv_house_old_money.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        }else {
            ll_hsl_tejialayout.setVisibility(View.GONE);
        }

        // Opens the special-offer list for the same store id.
        tv_check_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheapDetailsActivity.launch(StoresDetailsActivity.this,mHouseItemId);
            }
        });
        mPhoneNo = mDetailInfo.getMendianPhone();
        tvStoresName.setText(mDetailInfo.getHiItemName());
        // With no VR URL the button is hidden. Otherwise it gets a 1dp outlined background with an
        // 8dp corner radius, and its click opens the URL in HtmlActivity.
        if(TextUtils.isEmpty(mDetailInfo.getVrUrl())){
            tvVRLook.setVisibility(View.GONE);
        }else {

            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setStroke(UiUtils.dp2px(1), Color.parseColor("#DC6B2F"));
            gradientDrawable.setCornerRadius(UiUtils.dp2px(8));
            tvVRLook.setBackground(gradientDrawable);
            tvVRLook.setVisibility(View.VISIBLE);
            tvVRLook.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    HtmlActivity.launch(StoresDetailsActivity.this,mDetailInfo.getVrUrl(), "VR看房");
                }
            });
        }
        // The description view is hidden when the text is empty, so no empty gap is left.
        tvDeatils.setText(mDetailInfo.getHiItemDesc());
        tvDeatils.setVisibility(EmptyUtils.isEmpty(mDetailInfo.getHiItemDesc()) ? View.GONE : View.VISIBLE);
        tvCommunitPrice.setText(StringUtils.toIntegerAndTransformationPrice(contents.getMinZuJin()));
        tv_tese_more.setText(mDetailInfo.getXuanchuanText());
        // The feature link opens only when the store link is non-empty; otherwise the click does
        // nothing.
        ll_tiaozhuan_tese.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!TextUtils.isEmpty(mDetailInfo.getMendianLink())){
                    HtmlActivity.launch(StoresDetailsActivity.this,mDetailInfo.getMendianLink(), "门店特色");
                }
            }
        });
        // Kept in a field because the share action also reads the first image.
        mBannerDatas = contents.getPic();
        setBannerInfo();
        List<StoresDetailsBean.RoomTypeListBean> list = contents.getRoomTypeList();
        // The room-list heading is hidden when there are no room types.
        tvTitleTag.setVisibility(EmptyUtils.isEmpty(list) ? View.GONE : View.VISIBLE);
        mAdapter.setNewData(list);

        tvAddress.setText(contents.getHouseItemDetail().getHiDetailedAddress());
        // The coordinates are read at click time. Both stay 0.0 if reading the latitude throws
        // NumberFormatException. If only the longitude read throws, the latitude is kept and the
        // longitude stays 0.0.
        tvAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Double latDouble = 0.0;
                Double longDouble = 0.0;
                try {
                latDouble = contents.getHouseItemDetail().getLat();
                longDouble = contents.getHouseItemDetail().getLng();
                }catch (NumberFormatException e){
                    e.printStackTrace();
                }

                LatLng point = new LatLng(latDouble, longDouble);
                NearbyServiceActivity.launch(StoresDetailsActivity.this,point,contents.getHouseItemDetail().getHiDetailedAddress());
            }
        });
        // Settings for the embedded map page loaded below; script and DOM storage are turned on
        // for the page's own code.
        WebSettings settings = webView.getSettings();
        settings.setBuiltInZoomControls(true);//缩放操作
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS); //支持内容重新布局
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSavePassword(true);
        settings.setSaveFormData(true);//保存表单数据
        settings.setJavaScriptEnabled(true);// 启用js
        settings.setGeolocationEnabled(true);//开启定位
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);//支持自动打开窗口
        settings.setAllowFileAccessFromFileURLs(false);//文件页面不可访问其他文件
        settings.setAllowUniversalAccessFromFileURLs(false);//文件页面不可跨域访问
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccess(true);  //设置可以访问文件
        // Each navigation is loaded in this same WebView, and returning true marks the URL as
        // handled here.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                //加载页面开始后
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                //加载页面完成后
                super.onPageFinished(view, url);
            }
        });
        // Builds the page URL from the current domain. For example, longitude 120.1 and latitude
        // 30.2 give "/ditu.html?jingNum=120.1&weiNum=30.2", with the longitude in jingNum and the
        // latitude in weiNum.
        webView.loadUrl(DebuggerManager.getInstance().getCurrentDoamin()+"/ditu.html?jingNum="+contents.getHouseItemDetail().getLng()+"&weiNum="+contents.getHouseItemDetail().getLat());
    }

    /**
     * Does nothing for an empty or missing list. Looping and the indicator are turned on only with
     * more than one image, so a single picture stays still and has no dots.
     */
    private void setBannerInfo() {
        if (EmptyUtils.isEmpty(mBannerDatas)) {
            return;
        }
        mBanner.setCanLoop(mBannerDatas.size() > 1);
        mBanner.setIndicatorVisible(mBannerDatas.size() > 1);
        mBanner.setIndicatorRes(R.mipmap.indicator_unselected, R.mipmap.indicator_selected);
        mBanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                // Passes the tapped position with the full big-image list so the viewer opens on
                // the same picture.
                PhotoActivity.launch(StoresDetailsActivity.this, getPhotoList(mBannerDatas), position);
            }
        });
        mBanner.setPages(mBannerDatas, new MZHolderCreator<BannerCommonViewHolder>() {
            @Override
            public BannerCommonViewHolder createViewHolder() {
                return new BannerCommonViewHolder();
            }
        });
        mBanner.start();
    }

    /**
     * Keeps the banner order, so a banner position indexes the same image in the viewer.
     */
    private ArrayList<String> getPhotoList(List<BannerInfo> contents) {
        ArrayList<String> list = new ArrayList<>();
        for (BannerInfo content : contents) {
            list.add(content.getBig());
        }
        return list;
    }

    @Override
    public void callBackRoomTypeDetails(RoomTypeDetailsBean contents) {

    }

    @Override
    public void callBackCollect(boolean isSuccess) {
        isCollection = isSuccess;
        mTitleLayoutHelper.setImageLayout(mTitleContainer, this, R.mipmap.share, isCollection ?
                R.mipmap.collection_checked : R.mipmap.collection_normal);
        ToastManager.centerSuccess(isSuccess ? "收藏成功" : "已取消收藏");
    }

    @Override
    public void callBackCollectStatus(CollectionBean contents) {
        isCollection = contents.getCollection();
        if (isCollection) {
            mTitleLayoutHelper.setImageLayout(mTitleContainer, this, R.mipmap.share,  R.mipmap.collection_checked);
        }
    }

    @Override
    public void queryYuyueSuccess(ArrayList<String> list) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<StoresDetailsBean.RoomTypeListBean> data = adapter.getData();
        StoresDetailsBean.RoomTypeListBean info = data.get(position);
        RoomTypeDetailsActivity.launch(this, info.getId());
    }

    /**
     * Login comes first; the dialog opens only when the details have supplied a phone number.
     */
    private void callPhone() {
        if (!UserInfoManager.getInstance().checkLogin(this, true)) {
            return;
        }
        if (EmptyUtils.isNotEmpty(mPhoneNo)) {
            DialogHelper.showHousekeeperDialog(this, mPhoneNo);
        }
    }

    /**
     * Selects bottom-bar item 0, listens for its clicks and stores the store coordinates in
     * mLatLng. It also creates the nearby search with this activity as its result listener.
     */
    private void initMap(StoresDetailsBean contents) {
        mBottomBar.updataUi(0);
        mBottomBar.setItemClickListener(this);

        double linLat = contents.getHouseItemDetail().getLat();
        double linLon = contents.getHouseItemDetail().getLng();
        mLatLng = new LatLng(linLat, linLon);
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(mLatLng)
                .zoom(16f);
        // 创建PoiSearch对象
        mPoiSearch = PoiSearch.newInstance();

        // 设置检索监听器
        mPoiSearch.setOnGetPoiSearchResultListener(this);

        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.location_icon);
        new MarkerOptions()
                .position(mLatLng)
                .icon(bitmapDescriptor);
    }

    /**
     * The banner is created in initData, hence the null check. Autoplay resumes with the page and
     * pauses in onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mBanner != null) {
            mBanner.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mBanner != null) {
            mBanner.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onRightViewClickListener(View view, RightViewType rightViewType) {
        if (RightViewType.CENTER.getType().equals(rightViewType.getType())) {
            if (!UserInfoManager.getInstance().checkLogin(this, true)) {
                return;
            }
            if (isCollection != null) {
                // Requests the opposite of the current state. No toggle is sent until the state is
                // known, which avoids toggling from a guess.
                getP().addAndCancelCollection(mHouseItemId, !isCollection,1);
            } else {
                getP().isCollection(mHouseItemId,1);
            }
        } else if (RightViewType.RIGHT.getType().equals(rightViewType.getType())) {
            if (!UserInfoManager.getInstance().checkLogin(this, true)) {
                return;
            }
            if (EmptyUtils.isNotEmpty(mHouseItemId) && mDetailInfo != null) {
                String icon = EmptyUtils.isNotEmpty(mBannerDatas) ? mBannerDatas.get(0).getBig() : "";
                ShareSDKUtils.openShareDialog(this, mHouseItemId, "", mDetailInfo.getHiItemName(), "", icon);
            }
        }
    }

    @Override
    public void onItemClickListener(int index) {
        switch (index) {
            case 1:// "地铁":
                searchNearbyProcess(index, "地铁");
                break;
            case 2:// "公交":
                searchNearbyProcess(index, "公交");
                break;
            case 3:// "餐饮":
                searchNearbyProcess(index, "餐饮");
                break;
            case 4:// "购物":
                searchNearbyProcess(index, "购物");
                break;
            case 5:// "医疗":
                searchNearbyProcess(index, "医疗");
                break;
            case 6:// "教育":
                searchNearbyProcess(index, "教育");
                break;
            default:
                break;
        }
    }

    /**
     * Sends the detail address when details are loaded and "" before that, along with mLatLng, the
     * tapped index and the keyword.
     */
    public void searchNearbyProcess(int position, String keyword) {
        if (mDetailInfo != null) {
            NearbyServiceActivity.launch(this, mLatLng, mDetailInfo.getHiDetailedAddress(),position, keyword);
        }else {
            NearbyServiceActivity.launch(this, mLatLng, "",position, keyword);
        }
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        drawCurrentLocation(mLatLng);
        if (poiResult == null || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            Toast.makeText(StoresDetailsActivity.this, "未找到结果", Toast.LENGTH_LONG)
                    .show();
            return;
        }
        if (poiResult.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {
            String strInfo = "在";
            for (CityInfo cityInfo : poiResult.getSuggestCityList()) {
                strInfo += cityInfo.city;
                strInfo += ",";
            }
            strInfo += "找到结果";
            Toast.makeText(StoresDetailsActivity.this, strInfo, Toast.LENGTH_LONG)
                    .show();
            return;
        }
    }

    /**
     * Inflates the tip layout as the marker icon and tags it with type 1 in its extra bundle.
     */
    public void drawCurrentLocation(LatLng latLng) {
        Bundle bl = new Bundle();
        bl.putInt("type", 1);
        View view = View.inflate(this, R.layout.map_tip_layout_black, null);
        TextView btn = (TextView) view.findViewById(R.id.tv_mgs);
        new MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromView(view))
                .extraInfo(bl);
    }

    private void resetLocation() {

    }

    /**
     * Required by the search listener interface; detail and indoor results get no handling here.
     */
    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }

    /**
     * On a POI tap, the overlay's result is indexed by the tapped position and a detail search is
     * started by that POI's uid. Returning true marks the tap as consumed; the detail result
     * arrives at the onGetPoiDetailResult callbacks.
     */
    private class MyPoiOverlay extends PoiOverlay {
        public MyPoiOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public boolean onPoiClick(int index) {
            super.onPoiClick(index);
            PoiInfo poi = getPoiResult().getAllPoi().get(index);
            mPoiSearch.searchPoiDetail((new PoiDetailSearchOption()).poiUid(poi.uid));
            return true;
        }
    }
}
