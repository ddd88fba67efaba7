/*
 * Room details screen that loads a room's details and configuration through HouseDetailsPresenter
 * and offers a reservation payment dialog. initData reads the House passed in the intent, attaches
 * this view to a new presenter and starts both requests; the results return through the
 * HouseDetailsContract.View callbacks. The reserve button opens PayDailog with this activity as
 * its listener.
 */
package com.valmelin.land.tenant.mvp.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.bean.House;
import com.valmelin.land.tenant.bean.RoomDetailBean;
import com.valmelin.land.tenant.bean.StoresConfigurationBean;
import com.valmelin.land.tenant.mvp.contract.HouseDetailsContract;
import com.valmelin.land.tenant.mvp.presenter.HouseDetailsPresenter;
import com.valmelin.land.tenant.pay.PayDailog;
import com.valmelin.land.tenant.pay.in.PayDialogListener;
import com.valmelin.land.tenant.pay.model.OrderInfo;
import com.valmelin.land.tenant.pay.model.PayInfo;
import com.sytarix.baselib.base.BaseBaseActivity;
import com.sytarix.baselib.utils.SPHelper;

public class HouseDetailsActivity extends BaseBaseActivity implements HouseDetailsContract.View, PayDialogListener, BaseQuickAdapter.OnItemClickListener {


    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.ll_y_d)
    LinearLayout llYD;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_mj)
    TextView tvMj;
    @BindView(R.id.tv_lc)
    TextView tvLc;
    @BindView(R.id.tv_cx)
    TextView tvCx;
    @BindView(R.id.tv_jg)
    TextView tvJg;
    @BindView(R.id.tv_hx)
    TextView tvHx;
    @BindView(R.id.recyclerView_configure)
    RecyclerView recyclerViewConfigure;
    @BindView(R.id.tv_right)
    TextView tvPhone;
    @BindView(R.id.ll_y_yve)
    LinearLayout llYYve;


    /**
     * Created and attached in initData; it calls back into this activity's View methods.
     */
    private HouseDetailsPresenter mHouseDetailsPresenter;

    /**
     * Holds the latest configuration result; it stays null until getHouseConfigurationSuccess
     * runs.
     */
    private StoresConfigurationBean mStoresConfiguration;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createView(R.layout.activity_house_details);
    }


    @Override
    protected void initData() {
        // The caller must put a House under the "House" key, since its id is read right away for
        // both requests.
        House house = (House) getIntent().getSerializableExtra("House");

        mHouseDetailsPresenter = new HouseDetailsPresenter();
        // attachView comes before the requests so that their callbacks have a view to reach.
        mHouseDetailsPresenter.attachView(this);
        mHouseDetailsPresenter.getHouseDetails(house.getId());
        // Configuration is requested with type "4" together with the room id.
        mHouseDetailsPresenter.getHouseConfiguration("4",house.getId());
    }

    private void setHouseDetail(RoomDetailBean bean){
    }

    @OnClick({R.id.iv_return, R.id.iv_pic, R.id.ll_y_d, R.id.tv_right, R.id.ll_y_yve})
    public void onViewClicked(View view) {
        // Only the return view and the reserve view have actions here; the other bound ids fall
        // through to default.
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.ll_y_d:
                showPayPop();
                break;
            default:
                break;
        }
    }


    @Override
    public void getHousesDetailFail() {
        // Reports the failure to the user through showMessage with a fixed text.
        showMessage("获取房间详情失败");
    }

    @Override
    public void getHouseDetailSuccess(RoomDetailBean body) {
    }

    @Override
    public void getHouseConfigurationSuccess(StoresConfigurationBean storesConfiguration) {
        this.mStoresConfiguration = storesConfiguration;
    }

    @Override
    public void getHouseConfigurationFail() {

    }

    @Override
    protected void initEvent() {

    }

    //================================支付相关================================

    public void showPayPop() {
        // The payment info carries an empty reservation id, a fixed time string and the user id
        // read from shared preferences under "user_id".
        PayInfo info = new PayInfo();
        info.setHouseShouDingId("");
        info.setTime("2018-11-27");
        info.setUserId(SPHelper.getStringSF(this, "user_id"));

        PayDailog payDailog = new PayDailog(this);
        payDailog.addPayInfo(info);
        // This activity receives the dialog's close and pre-payment callbacks.
        payDailog.setPayClickListener(this);
        payDailog.show();
    }


    @Override
    public void rightClose() {

    }


    @Override
    public void beforeStartupPayment(PayInfo payInfo, OrderInfo orderInfo) {
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Redraws the whole list on any item tap.
        adapter.notifyDataSetChanged();
    }

}
