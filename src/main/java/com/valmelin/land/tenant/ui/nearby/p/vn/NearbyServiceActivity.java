/*
 * Shows a Baidu map centred on a LatLng passed in the Intent and marks that point with the given
 * address. Bottom-bar tabs run keyword searches for nearby points of interest, and the results are
 * drawn as an overlay. Tapping the home marker (extra type 1) gets the device location and opens a
 * picker of navigation apps to that point. Tapping a result marker fills the info card with name,
 * address and distance and turns that marker red, setting the previously chosen one back to blue.
 * mlatLng is the shared centre for searches, distances and recentring; lastMarker tracks the
 * current highlight. Search results arrive asynchronously in onGetPoiResult.
 */
package com.valmelin.land.tenant.ui.nearby.p.vn;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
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
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.poi.PoiSortType;
import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.bean.MapNavigationMethodEntity;
import com.valmelin.land.tenant.utils.BdLocationUtil;
import com.valmelin.land.tenant.utils.MapNavigationUtil;
import com.valmelin.land.tenant.utils.MapUtil;
import com.valmelin.land.tenant.utils.StringUtils;
import com.valmelin.land.tenant.widget.BottomBar;
import com.valmelin.land.tenant.widget.PoiOverlay;
import com.valmelin.land.tenant.widget.SelectMapNavigationMethodPopup;
import com.teltanor.tool.utils.convert.EmptyUtils;
import com.teltanor.tool.utils.log.LogUtil;
import com.teltanor.ui.base.ac.BaseTitleActivity;
import com.teltanor.ui.common.PerfectClickListener;

import java.util.ArrayList;

/**
 * 周边配置和交通
 */
public class NearbyServiceActivity extends BaseTitleActivity implements OnGetPoiSearchResultListener, BaiduMap.OnMarkerClickListener, BottomBar.ItemClickListener {
    private BaiduMap mBaiduMap;
    private MapView mMapView;

    @BindView(R.id.bottomBar)
    BottomBar mBottomBar;
    private PoiSearch mPoiSearch;
    /**
     * Zoom used for the first camera move and for every recentre.
     */
    private int ZOOM_LEVEL = 16;
    /**
     * Search radius in metres passed to every nearby search.
     */
    private int radius = 1000;
    /**
     * Page index for nearby searches; the shown code keeps it at 0, so the first page is
     * requested.
     */
    private int loadIndex = 0;
    private LatLng mlatLng;
    private String currentAddress;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    private SweetAlertDialog dialog;
    private ArrayList<MapNavigationMethodEntity> mapNavigationMethodList;
    @BindView(R.id.ib_location)
    ImageView ibLocation;
    @BindView(R.id.v_rlv_translucent)
    View v_rlv_translucent;
    @BindView(R.id.cardView)
    CardView cardView;
    /**
     * Marker currently drawn with the red layout, kept so the next tap can redraw it blue.
     */
    private Marker lastMarker;
    private String positionName = "";
    /**
     * Bottom-bar index to select at start when positionName is also supplied.
     */
    private int position = 0;//当前是哪个按钮

    @Override
    protected void initData(Bundle savedInstanceState) {
        // "LatLng" is the only required extra; without it the activity finishes.
        mlatLng = getIntent().getParcelableExtra("LatLng");
        currentAddress = getIntent().getStringExtra("currentAddress");
        positionName = getIntent().getStringExtra("positionName");
        position = getIntent().getIntExtra("position", 0);

        // The dialog is built before the null check, so it exists even on the path that finishes
        // right away.
        initDialog();
        if (mlatLng == null) {
            finish();
            return;
        }
        mMapView = findViewById(R.id.mapView);
        mBaiduMap = mMapView.getMap();
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(this);

        // The camera moves before the home marker is drawn; both use the same mlatLng.
        MapUtil.move(mlatLng, mBaiduMap, ZOOM_LEVEL);
        drawCurrentLocation(mlatLng);
        mBaiduMap.setOnMarkerClickListener(this);
        // Tab 0 is selected first and is replaced below only when a start keyword was passed.
        mBottomBar.updataUi(0);
        mBottomBar.setItemClickListener(this);
        BdLocationUtil.getInstance().hideLogo(mMapView);
        mMapView.showScaleControl(false);
        ibLocation.setOnClickListener(mPerfectClickListener);

        // With the second launch overload the matching tab is selected and its search starts with
        // no tap needed, for example position 3 with positionName 餐饮.
        if (!TextUtils.isEmpty(positionName)) {
            mBottomBar.updataUi(position);
            searchNearbyProcess(positionName);
        }
    }

    @Override
    protected String getTitleText() {
        return "周边配置和交通";
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_nearby_service;
    }

    public static void launch(Context context, LatLng latLng, String currentAddress) {
        Intent intent = new Intent(context, NearbyServiceActivity.class);
        // A non-Activity context has no task to join, so Android needs FLAG_ACTIVITY_NEW_TASK to
        // start the activity from it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        intent.putExtra("LatLng", latLng);
        intent.putExtra("currentAddress", currentAddress);
        context.startActivity(intent);
    }

    /**
     * This overload also passes a start tab and keyword, which initData uses for an automatic
     * search.
     */
    public static void launch(Context context, LatLng latLng, String currentAddress, int position, String positionName) {
        Intent intent = new Intent(context, NearbyServiceActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        intent.putExtra("LatLng", latLng);
        intent.putExtra("currentAddress", currentAddress);
        intent.putExtra("positionName", positionName);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    /**
     * This only makes the view visible; no animation runs here.
     */
    public void startAlphaAnim(View view) {
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Bundle.getInt returns 0 for a missing key, so any marker without type 1 (every search
        // result) takes the else branch.
        if (marker.getExtraInfo().getInt("type") == 1) {
            goToLocation(marker.getPosition(), marker.getExtraInfo().getString("currentAddress"));
        } else {
            String address = marker.getExtraInfo().getString("address");
            String name = marker.getExtraInfo().getString("name");

            cardView.setVisibility(View.VISIBLE);
            tvName.setText(name);
            tvAddress.setText(address);
            // The distance is measured from the map centre mlatLng, not from the device position,
            // and is shown with a 米 suffix.
            double distance = BdLocationUtil.getInstance().distance(mlatLng, marker.getPosition());
            tvDistance.setText(StringUtils.priceStrFromat3(distance + "") + "米");

            // For example, tapping A makes A red; tapping B then redraws A blue and B red. Tapping
            // B again turns it blue and then red, so it stays red.
            if (lastMarker != null) {
                String name_last = lastMarker.getExtraInfo().getString("name");
                View view_last = View.inflate(this, R.layout.map_tip_layout_blue, null);
                TextView textView_last = (TextView) view_last.findViewById(R.id.tv_mgs);
                textView_last.setText(name_last);
                lastMarker.setIcon(BitmapDescriptorFactory.fromView(view_last));
            }


            View view = View.inflate(this, R.layout.map_tip_layout_red, null);
            TextView textView = (TextView) view.findViewById(R.id.tv_mgs);
            textView.setText(name);
            marker.setIcon(BitmapDescriptorFactory.fromView(view));

            lastMarker = marker;
        }


        return true;
    }

    private void initDialog() {
        // The progress dialog cannot be cancelled, so it closes only through dismissLoading.
        dialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        dialog.getProgressHelper().setBarColor(getResources().getColor(R.color.color_house_price));
        dialog.setTitleText("加载中...");
        dialog.setCancelable(false);
    }

    /**
     * The isShowing checks make repeated show and dismiss calls do nothing the second time.
     */
    public void showLoading() {
        if (dialog != null) {
            if (!dialog.isShowing())
                dialog.show();
        }
    }

    public void dismissLoading() {
        if (dialog != null) {
            if (dialog.isShowing())
                dialog.dismiss();
        }
    }

    private void initMapNaviationMethodList(LatLng currentLatLng, LatLng endLatLng, String currentAddress, String endAddress) {
        // A new list is built on each call, so it holds only the latest start and end coordinates.
        mapNavigationMethodList = new ArrayList<>();

        MapNavigationMethodEntity mapNavigationMethodEntity4 = new MapNavigationMethodEntity();
        mapNavigationMethodEntity4.setMapName("百度地图");
        mapNavigationMethodEntity4.setSdkNavigationUrl(MapNavigationUtil.getBaiDuNaviUri(mContext, currentLatLng.latitude, currentLatLng.longitude, currentAddress, endLatLng.latitude, endLatLng.longitude, endAddress));
        mapNavigationMethodEntity4.setWebNavigationUrl(MapNavigationUtil.getBaiDuWebNaviUri(mContext, currentLatLng.latitude, currentLatLng.longitude, currentAddress, endLatLng.latitude, endLatLng.longitude, endAddress));
        // The package name sits next to both the SDK and web URIs, so the popup can choose between
        // them.
        mapNavigationMethodEntity4.setMapPackageName("com.baidu.BaiduMap");
        mapNavigationMethodList.add(mapNavigationMethodEntity4);

    }

    /**
     * 开始导航
     */
    public void goToLocation(LatLng endLatLng, String endAddress) {
        // The start point is the device's fresh location, not mlatLng. The end point is the tapped
        // marker's position and address.
        BdLocationUtil.getInstance().requestLocation(mContext, true, new BdLocationUtil.MyLocationListener() {
            @Override
            public void myLocation(BDLocation bdLocation) {
                // The dimming view is hidden in both outcomes before anything else is done.
                v_rlv_translucent.setVisibility(View.GONE);
                LogUtil.i("地图找房定位==>" + bdLocation);
                // A location with no city counts as a failure, just like a null one.
                if (bdLocation == null || EmptyUtils.isEmpty(bdLocation.getCity())) {
                    Toast.makeText(NearbyServiceActivity.this, "定位失败", Toast.LENGTH_SHORT).show();
                } else {
                    // This local value is the located address and shadows the field of the same
                    // name.
                    String currentAddress = bdLocation.getAddrStr();
                    LatLng currentLatLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());

                    initMapNaviationMethodList(currentLatLng, endLatLng, currentAddress, endAddress);
                    openSelectMapNavigationMethodPop();

                }
            }
        });
    }

    private void openSelectMapNavigationMethodPop() {
        // The popup reads mapNavigationMethodList, so initMapNaviationMethodList must run first,
        // as goToLocation does.
        final SelectMapNavigationMethodPopup popup = new SelectMapNavigationMethodPopup(NearbyServiceActivity.this, mapNavigationMethodList);

        startAlphaAnim(v_rlv_translucent);

        // The dimming view shown above is hidden again through this listener.
        popup.setPositionListener(new SelectMapNavigationMethodPopup.OnPositionListener() {
            @Override
            public void OnPositionListener() {
                v_rlv_translucent.setVisibility(View.GONE);
            }
        });
        popup.show(cardView);
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        // clear removes every overlay, including the home marker, so it is drawn again right away.
        mBaiduMap.clear();
        drawCurrentLocation(mlatLng);
        if (poiResult == null || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            Toast.makeText(NearbyServiceActivity.this, "未找到结果", Toast.LENGTH_LONG).show();
            return;
        }
        // resetLocation runs after zoomToSpan, so its move to mlatLng is the last camera change.
        if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
            MyPoiOverlay overlay = new MyPoiOverlay(mBaiduMap);
            overlay.setData(poiResult);
            overlay.addToMap();
            overlay.zoomToSpan();

            resetLocation();
        } else if (poiResult.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {
            // 当输入关键字在本市没有找到，但在其他城市找到时，返回包含该关键字信息的城市列表
            String strInfo = "在";
            // Two suggested cities A and B give "在A,B,找到结果", with a comma after each city.
            for (CityInfo cityInfo : poiResult.getSuggestCityList()) {
                strInfo += cityInfo.city;
                strInfo += ",";
            }
            strInfo += "找到结果";
            Toast.makeText(NearbyServiceActivity.this, strInfo, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }

    public void searchNearbyProcess(String key) {
        // Results are sorted nearest first within radius of mlatLng. They arrive later in
        // onGetPoiResult because this activity is the search listener.
        PoiNearbySearchOption nearbySearchOption = new PoiNearbySearchOption()
                .keyword(key.toString())
                .sortType(PoiSortType.distance_from_near_to_far)
                .location(mlatLng)
                .radius(radius)
                .pageNum(loadIndex);
        mPoiSearch.searchNearby(nearbySearchOption);
    }

    public void drawCurrentLocation(LatLng latLng) {
        //构建Marker图标
        Bundle bundle = new Bundle();
        // Type 1 marks this as the home marker, which onMarkerClick sends to navigation instead of
        // the info card.
        bundle.putString("currentAddress", currentAddress);
        bundle.putInt("type", 1);
        View view = View.inflate(this, R.layout.map_tip_layout_black, null);
        TextView textView = (TextView) view.findViewById(R.id.tv_mgs);
        textView.setText(currentAddress);
        //在地图上添加Marker，并显示
        MarkerOptions markerOptions = new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromView(view)).extraInfo(bundle);
        mBaiduMap.addOverlay(markerOptions);
    }

    PerfectClickListener mPerfectClickListener = new PerfectClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            // The locate button recentres the map on mlatLng at ZOOM_LEVEL.
            switch (v.getId()) {
                case R.id.ib_location:
                    resetLocation();
                    break;
            }
        }
    };

    private void resetLocation() {
        if (mlatLng != null) {
            BdLocationUtil.move(mlatLng, mBaiduMap, ZOOM_LEVEL);
        }
    }

    @Override
    protected void onDestroy() {
        // initData can finish before mPoiSearch is created, so the null check keeps destroy from
        // failing on that path.
        if (mPoiSearch != null) {
            mPoiSearch.destroy();
        }
        super.onDestroy();
    }

    private class MyPoiOverlay extends PoiOverlay {
        public MyPoiOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public boolean onPoiClick(int index) {
            super.onPoiClick(index);
            // index points into the list of the current result that the overlay holds. The detail
            // search for its uid reports back to onGetPoiDetailResult.
            PoiInfo poi = getPoiResult().getAllPoi().get(index);
            mPoiSearch.searchPoiDetail((new PoiDetailSearchOption())
                    .poiUid(poi.uid));
            return true;
        }
    }

    @Override
    public void onItemClickListener(int position) {
        // The card for a previous marker is hidden before any new search starts.
        cardView.setVisibility(View.GONE);
        // Tabs 1 to 6 each map to one search keyword. Position 0 and any other value start no
        // search, so the map keeps its overlays.
        switch (position) {
            case 1:
                searchNearbyProcess("地铁");
                break;

            case 2:
                searchNearbyProcess("公交");
                break;

            case 3:
                searchNearbyProcess("餐饮");
                break;

            case 4:
                searchNearbyProcess("购物");
                break;

            case 5:
                searchNearbyProcess("医疗");
                break;

            case 6:
                searchNearbyProcess("教育");
                break;

            default:

                break;
        }
    }
}
