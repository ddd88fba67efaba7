/*
 * Shows stores as labelled markers on a Baidu map and, when one is tapped, lists that store's room
 * types in a horizontal strip. initData geocodes the city name saved in SPUtils, with 深圳市 as the
 * fallback, and passes the resulting point to the presenter. getMapHouseListSuccess then centers
 * the map on the first store and adds one marker per store. A marker tap finds its store in
 * mMarkersData by coordinates, draws a highlighted marker, fills the bottom card and requests that
 * store's room types. getHouseTypeListSuccess appends those room types to mData, which the adapter
 * shares. A second presenter callback instead loads a web page into webView, built from the given
 * coordinates and city id.
 */
package com.valmelin.land.tenant.mvp.ui.search;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.bean.MapHouseListBean;
import com.valmelin.land.tenant.mvp.adapter.MapHouseTypeListAdapter;
import com.valmelin.land.tenant.mvp.contract.MapForHouseContract;
import com.valmelin.land.tenant.mvp.presenter.MapForHousePresenter;
import com.valmelin.land.tenant.ui.store.RoomTypeDetailsActivity;
import com.valmelin.land.tenant.ui.store.StoresDetailsActivity;
import com.valmelin.land.tenant.utils.UIUtils;
import com.sytarix.baselib.base.BaseBaseActivity;
import com.sytarix.baselib.entity.hf.HouseTypeListBean;
import com.sytarix.baselib.utils.QMUIDisplayHelper;
import com.sytarix.baselib.utils.QMUIStatusBarHelper;
import com.sytarix.baselib.utils.blankj.SPUtils;
import com.sytarix.baselib.utils.blankj.ToastUtils;
import com.teltanor.ui.dialog.checkurl.DebuggerManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图找房页面
 */

public class MapForHouseActivity extends BaseBaseActivity implements MapForHouseContract.View, BaseQuickAdapter.OnItemClickListener {


    @BindView(R.id.mapView)
    MapView mapView;


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Looked up by hand in onCreate rather than bound, and used only by
     * getMapHouseListSuccessForTianMap.
     */
    WebView webView;
    /**
     * The same list instance is handed to mAdapter, so changing it and calling
     * notifyDataSetChanged updates the strip. onItemClick positions index straight into it.
     */
    private List<HouseTypeListBean.ListBean> mData = new ArrayList<>();
    private MapHouseTypeListAdapter mAdapter;

    private BaiduMap mBaiduMap;
    private MapForHousePresenter mMapForHousePresenter;
    private LatLng mCurrentLatlng;
    /**
     * Store list from the latest getMapHouseListSuccess call. The marker listener searches it to
     * turn a tapped position back into a store.
     */
    private List<MapHouseListBean.ListBean> mMarkersData;
    /**
     * Created anew for each getLatLngByAddress call and destroyed once its geocode result arrives.
     */
    private GeoCoder mGeoCoder;
    /**
     * The highlighted overlay drawn for the last tapped store. It is removed before a new one is
     * added, so this field tracks at most one highlight.
     */
    private Marker mMarker;
    private String mHouseItemId;


    @BindView(R.id.map_house_title)
    TextView mapHouseTitle;

    @BindView(R.id.map_house_location)
    TextView mapHouseLocation;

    @BindView(R.id.map_house_type_num)
    TextView mapHouseTypeNum;

    @BindView(R.id.back_layout)
    RelativeLayout backLayout;

    @BindView(R.id.house_type_layout)
    LinearLayout houseTypeLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById call below, or webView would be null.
        createView(R.layout.activity_map_for_house);
        webView = findViewById(R.id.webView);

    }

    @Override
    protected void initData() {
        updateView();
        mBaiduMap = mapView.getMap();
        mMapForHousePresenter = new MapForHousePresenter();
        // The presenter must be attached before geocoding starts, because the geocode callback
        // calls mMapForHousePresenter.
        mMapForHousePresenter.attachView(this);
        initRecyclerView();
        // The city name serves as both city and address for the geocode lookup.
        getLatLngByAddress(SPUtils.getInstance().getString("cityname", "深圳市"));
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Horizontal, so the room types scroll sideways inside the bottom card.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mAdapter = new MapHouseTypeListAdapter(R.layout.item_map_house_list, mData);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    private void updateView() {
        setStatusBarForPic();

        // Copies the existing params to keep their width and height. Adds a 10dp left margin and a
        // top margin equal to the status bar height, so the back button sits below the status bar.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(backLayout.getLayoutParams());
        params.setMargins(UIUtils.dip2Px(10), QMUIDisplayHelper.getStatusBarHeight(this), 0, 0);
        backLayout.setLayoutParams(params);

        //状态栏深色模式
        QMUIStatusBarHelper.setStatusBarLightMode(this);

    }

    @Override
    protected void initEvent() {

        // Relies on mBaiduMap having been set in initData. A tap on blank map hides the room-type
        // card; taps on points of interest do nothing.
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                if (houseTypeLayout.getVisibility() == View.VISIBLE) {
                    houseTypeLayout.setVisibility(View.GONE);
                }

            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {

            }
        });


        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    public void getMapHouseListSuccess(MapHouseListBean mapHouseListBean) {

        mMarkersData = mapHouseListBean.getList();


        // On a null or empty list the camera does not move, no markers are drawn and no marker
        // listener is registered.
        if (mapHouseListBean != null && mapHouseListBean.getList() != null
                && mapHouseListBean.getList().size() > 0) {
            // Centers on the first store at zoom 12.5, whatever point was geocoded.
            mCurrentLatlng = new LatLng(mapHouseListBean.getList().get(0).getLat(),
                    mapHouseListBean.getList().get(0).getLng());
            MapStatus mMapStatus = new MapStatus.Builder()
                    .target(mCurrentLatlng)
                    .zoom(12.5f)
                    .build();
            //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
            MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
            mBaiduMap.animateMapStatus(mMapStatusUpdate);

            for (int i = 0; i < mapHouseListBean.getList().size(); i++) {

                double latitude = mapHouseListBean.getList().get(i).getLat();
                double longitude = mapHouseListBean.getList().get(i).getLng();

                // Each marker icon is an inflated view showing the store name, rendered to a
                // bitmap by BitmapDescriptorFactory.fromView.
                View view = View.inflate(UIUtils.getContext(), R.layout.item_map_marker, null);
                TextView textView = view.findViewById(R.id.item_marker_text);
                textView.setText(mapHouseListBean.getList().get(i).getHiItemName());
                textView.setBackgroundResource(R.mipmap.bg_map_marker_text);

                LatLng point = new LatLng(latitude, longitude);
                MarkerOptions markerOptions = new MarkerOptions().position(point).icon(BitmapDescriptorFactory.fromView(view));
                mBaiduMap.addOverlay(markerOptions);
            }

            // Registered anew on each successful load, replacing the previous listener.
            mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {

                // Keeps the matched index for the mapHouseLocation click handler, which runs later
                // and cannot read the loop variable i.
                private int position;

                @Override
                public boolean onMarkerClick(Marker marker) {
                    if (mMarkersData.size() > 0) {
                        if (mMarker != null) {
                            mMarker.remove();
                        }

                        mCurrentLatlng = marker.getPosition();
                        // Keeps the user's current zoom and only pans to the tapped marker.
                        MapStatus mMapStatus = new MapStatus.Builder()
                                .target(mCurrentLatlng)
                                .zoom(mBaiduMap.getMapStatus().zoom)
                                .build();
                        //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
                        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
                        mBaiduMap.animateMapStatus(mMapStatusUpdate);

                        // Matches the store by the text form of its coordinates. The markers were
                        // built from the same doubles, so the strings agree; for example 22.5431
                        // gives "22.5431" on both sides. The highlighted marker shares its store's
                        // position, so tapping it matches that store again.
                        for (int i = 0; i < mMarkersData.size(); i++) {
                            if (String.valueOf(marker.getPosition().latitude)
                                    .equals(String.valueOf(mMarkersData.get(i).getLat()))
                                    && String.valueOf(marker.getPosition().longitude)
                                    .equals(String.valueOf(mMarkersData.get(i).getLng()))) {
                                View view = View.inflate(UIUtils.getContext(), R.layout.item_map_marker, null);
                                TextView textView = view.findViewById(R.id.item_marker_text);
                                textView.setText(mMarkersData.get(i).getHiItemName());
                                textView.setBackgroundResource(R.mipmap.bg_map_marker_text_checked);

                                MarkerOptions markerOptions = new MarkerOptions()
                                        .position(marker.getPosition())
                                        .icon(BitmapDescriptorFactory.fromView(view));
                                // The highlight is itself a marker on the same position, drawn
                                // over the plain one with the checked background.
                                mMarker = (Marker) mBaiduMap.addOverlay(markerOptions);

                                mapHouseTitle.setText(mMarkersData.get(i).getHiItemName());//点击的门店,把item显示在底部
                                mapHouseLocation.setText(mMarkersData.get(i).getHiItemName());
                                position = i;
                                // Replaced on every match. It reads position when clicked, so it
                                // opens the store tapped last.
                                mapHouseLocation.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        StoresDetailsActivity.launch(MapForHouseActivity.this,
                                                mMarkersData.get(position).getId(),
                                                mMarkersData.get(position).getHiItemName(), mMarkersData.get(position).getDiscount());
                                    }
                                });

                                mHouseItemId = mMarkersData.get(i).getId();
                                // Empties the old room types before the request, so the reply
                                // replaces rather than adds to them. The adapter is only notified
                                // when getHouseTypeListSuccess runs.
                                mData.clear();
                                getHouseTypeListData(mMarkersData.get(i).getId());
                            }
                        }
                    }

                    return false;
                }
            });

        }
    }

    @Override
    public void getMapHouseListSuccessForTianMap(String lat, String lng, String cityId, MapHouseListBean mapHouseListBean) {
        // The page needs JavaScript, DOM storage and geolocation enabled. File access is turned
        // off both directly and from file URLs.
        WebSettings mSettings = webView.getSettings();
        mSettings.setBuiltInZoomControls(true);
        mSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        mSettings.setUseWideViewPort(true);
        mSettings.setLoadWithOverviewMode(true);
        mSettings.setSavePassword(true);
        mSettings.setSaveFormData(true);
        mSettings.setJavaScriptEnabled(true);
        mSettings.setGeolocationEnabled(true);
        mSettings.setDomStorageEnabled(true);
        mSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mSettings.setAllowFileAccessFromFileURLs(false);
        mSettings.setAllowUniversalAccessFromFileURLs(false);
        mSettings.setAllowContentAccess(true);
        mSettings.setAllowFileAccess(false);

        webView.setWebViewClient(new WebViewClient() {
            // Loads every link in this same WebView and returns true, so no external browser is
            // opened.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }
        });

        // The page address is the domain from DebuggerManager plus lng, lat and cityId as query
        // parameters, with a fixed gcidData value.
        String url = DebuggerManager.getInstance().getCurrentDoamin() + "/duodian.html?lngData=" + lng
                + "&latData=" + lat + "&hiCityId=" + cityId + "&gcidData=0100011";
        webView.loadUrl(url);
    }


    private void getHouseTypeListData(String houseItemId) {
        mMapForHousePresenter.getHouseTypeList(houseItemId);
    }

    @Override
    public void getHouseTypeListSuccess(HouseTypeListBean houseTypeListBean) {
        // A null or empty list hides the card and shows a toast instead of the strip.
        List<HouseTypeListBean.ListBean> list = houseTypeListBean.getList();
        if (list != null && list.size() > 0) {
            houseTypeLayout.setVisibility(View.VISIBLE);
            // Fills the room-type count into the content_house_type_total string, for example "3"
            // for three room types.
            mapHouseTypeNum.setText(getString(R.string.content_house_type_total, String.valueOf(list.size())));
            // Appends to mData, which relies on mData having been cleared when the marker was
            // tapped.
            mData.addAll(list);
            mAdapter.notifyDataSetChanged();
        } else {
            houseTypeLayout.setVisibility(View.GONE);
            ToastUtils.showShort("该门店没有房型");
        }
    }


    private void getLatLngByAddress(String areaName) {
        // 创建地理编码检索实例
        mGeoCoder = GeoCoder.newInstance();
        // 设置地址或经纬度反编译后的监听，等待结果的回调
        mGeoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                // 获取经纬度成功
                if (geoCodeResult != null && geoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    // 获取点的地理坐标
                    LatLng landLatLng = geoCodeResult.getLocation();

                    //依据经纬度获取地图店铺信息
                    String cityId = SPUtils.getInstance().getString("cityid");
                    mMapForHousePresenter.getMapHouseList(String.valueOf(landLatLng.latitude),
                            String.valueOf(landLatLng.longitude), cityId);

                    // 销毁当前的 mGeoCoder
                    mGeoCoder.destroy();
                } else {
                    // 编码错误
                    mGeoCoder.destroy();
                }
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult geoCodeResult) {
                if (geoCodeResult != null && geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                }
            }
        });

        // 发起地理编码检索请求
        mGeoCoder.geocode(new GeoCodeOption()
                // 城市名
                .city(areaName)
                // 根据地址进行检索。
                .address(areaName));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes mData, the same list the adapter displays, and opens that room
        // type's detail page.
        RoomTypeDetailsActivity.launch(this, mData.get(position).getId());
    }
}
