/*
 * Shows one room's details and offers appointment, reservation, signing, phoning and photo actions
 * for it. launch packs the room id and an appointment flag into an Intent, getIntent reads them
 * back, and initData then asks the presenter for the details and the facilities layout for its own
 * data. The presenter answers through callBackRoomDetails, which fills the labels, stores the
 * phone number, picture and signing message, and attaches the one shared click listener, so click
 * actions are wired only once details arrive. The listener routes by view id and gates most
 * actions behind a login check; a "login" event triggers a fresh detail request.
 */
package com.valmelin.land.tenant.ui.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.bean.RoomDetailBean;
import com.valmelin.land.tenant.help.DialogHelper;
import com.valmelin.land.tenant.help.UserInfoManager;
import com.valmelin.land.tenant.ui.other.PhotoActivity;
import com.valmelin.land.tenant.ui.reserve.MakeAppointmentActivity;
import com.valmelin.land.tenant.ui.reserve.ReserveActivity;
import com.valmelin.land.tenant.ui.signing.SigningAcitivity;
import com.valmelin.land.tenant.ui.store.p.RoomPresenter;
import com.valmelin.land.tenant.ui.store.v.IRoomView;
import com.valmelin.land.tenant.utils.StringUtils;
import com.valmelin.land.tenant.widget.FacilitiesLayout;
import com.teltanor.toast.toast.ToastManager;
import com.teltanor.tool.loader.ImageLoaderManager;
import com.teltanor.tool.utils.convert.EmptyUtils;
import com.teltanor.tool.utils.ui.UiUtils;
import com.teltanor.ui.base.ac.BaseTitleActivity;
import com.teltanor.ui.common.PerfectClickListener;

import java.util.ArrayList;

import org.simple.eventbus.Subscriber;

public class RoomDetailsActivity2 extends BaseTitleActivity<RoomPresenter> implements IRoomView {

    @BindView(R.id.banner)
    ImageView mBanner;
    @BindView(R.id.tv_lc)
    TextView tvLc;
    @BindView(R.id.tv_hx)
    TextView tvHx;
    @BindView(R.id.tv_cx)
    TextView tvCx;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_mj)
    TextView tvMj;
    @BindView(R.id.tv_jg)
    TextView tvJg;
    @BindView(R.id.facilitieslayout)
    FacilitiesLayout mFacilitiesLayout;
    @BindView(R.id.ll_makeAnAppointment)
    LinearLayout llMakeAnAppointment;
    @BindView(R.id.iv_makeAnAppointment)
    ImageView ivMakeAnAppointment;
    @BindView(R.id.tv_makeAnAppointment)
    TextView tvMakeAnAppointment;
    @BindView(R.id.ll_Reserve)
    LinearLayout llReserve;
    /**
     * Room whose details are shown; set in getIntent and passed on to every follow-up screen the
     * listener opens.
     */
    private String mRoomId;
    /**
     * Shop phone number from the details callback; null until a non-empty bean arrives, so
     * callPhone does nothing before then.
     */
    private String mPhoneNo;
    private String mPic;
    @BindView(R.id.tv_signing)
    TextView tvSigning;
    /**
     * When false, the appointment row is drawn greyed out and never gets a click listener.
     */
    private boolean isCanMakeAnAppointment = true;
    @BindView(R.id.tv_right)
    TextView tvPhone;

    /**
     * Opens the screen with appointments enabled.
     */
    public static void launch(Context context, String roomId) {
        launch(context, roomId, true);
    }

    public static void launch(Context context, String roomId, boolean canMakeAnAppointment) {
        Intent intent = new Intent(context, RoomDetailsActivity2.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called from a context that
        // is not an Activity, such as an application context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("roomId", roomId);
        intent.putExtra("isCanMakeAnAppointment", canMakeAnAppointment);
        context.startActivity(intent);
    }

    @Override
    public RoomPresenter newP() {
        return new RoomPresenter();
    }

    @Override
    protected String getTitleText() {
        return "";
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_room_details2;
    }

    @Override
    protected boolean getIntent(Intent intent) {
        mRoomId = intent.getStringExtra("roomId");
        // The default of true matches the two-argument launch, so a missing extra keeps
        // appointments enabled.
        isCanMakeAnAppointment = intent.getBooleanExtra("isCanMakeAnAppointment", true);
        // Returns true when no room id arrived; how that result is used is up to
        // BaseTitleActivity.
        return EmptyUtils.isEmpty(mRoomId);
    }
    /**
     * Signing message from the room details: empty means signing may open, any other text is shown
     * as a toast instead.
     */
    private String isAllowSign;
    @Override
    protected void initData(Bundle savedInstanceState) {

        // Both requests use the room id, so getIntent must already have run.
        getP().getRoomDetails(mRoomId);
        mFacilitiesLayout.startNetLoadData(FacilitiesLayout.TYPE_ROOM, mRoomId, this);
    }



    /**
     * One listener serves every clickable view and switches on the view id, so a new action needs
     * both a branch here and a setOnClickListener call in the callback.
     */
    PerfectClickListener mPerfectClickListener = new PerfectClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            int i = v.getId();
            if (i == R.id.tv_right) {
                callPhone();
            } else if (i == R.id.ll_makeAnAppointment) {
                // The appointment, reservation, signing and phone actions continue only if
                // checkLogin returns true for this activity.
                if (UserInfoManager.getInstance().checkLogin(RoomDetailsActivity2.this, true)) {
                    MakeAppointmentActivity.launch(RoomDetailsActivity2.this, mRoomId, "");
                }
            } else if (i == R.id.ll_Reserve) {
                if (UserInfoManager.getInstance().checkLogin(RoomDetailsActivity2.this, true)) {
                    ReserveActivity.launch(RoomDetailsActivity2.this, mRoomId);
                }
            } else if (i == R.id.tv_signing) {
                if (UserInfoManager.getInstance().checkLogin(RoomDetailsActivity2.this, true)) {
                    if (EmptyUtils.isEmpty(isAllowSign)) {
                        SigningAcitivity.launch(RoomDetailsActivity2.this, mRoomId);
                    } else {
                        ToastManager.info(isAllowSign);
                    }
                }
            } else if (i == R.id.banner) {
                // The photo viewer takes a list and a start index; here it gets the single room
                // picture at index 0.
                ArrayList<String> list = new ArrayList<>();
                list.add(mPic);
                PhotoActivity.launch(RoomDetailsActivity2.this, list, 0);
            }
        }
    };


    @Override
    public void callBackRoomDetails(RoomDetailBean bean) {
        // Applied even when the bean is empty, so the row's state depends on the launch flag
        // alone.
        if (isCanMakeAnAppointment) {
            llMakeAnAppointment.setOnClickListener(mPerfectClickListener);
            ivMakeAnAppointment.setImageResource(R.mipmap.yuyue);
            tvMakeAnAppointment.setTextColor(UiUtils.getColor(R.color.black_333333));
        } else {
            ivMakeAnAppointment.setImageResource(R.mipmap.unyuyue);
            tvMakeAnAppointment.setTextColor(UiUtils.getColor(R.color.black_b3_333333));
        }

        // With an empty bean the labels keep their layout text and reserve, phone, signing and
        // banner stay unclickable.
        if (EmptyUtils.isNotEmpty(bean)) {
            this.mPhoneNo = bean.getMendianphone();
            llReserve.setOnClickListener(mPerfectClickListener);
            tvPhone.setOnClickListener(mPerfectClickListener);
            // For example floor 5 and room 02 produce "楼层：5层02室".
            tvLc.setText("楼层："+bean.getLoucengA()+"层"+bean.getFangNo()+"室");
            tvHx.setText("户型：" + bean.getShi() + "室" + bean.getTing() + "厅");
            // A missing orientation leaves "朝向：朝" with nothing after it instead of failing on
            // null.
            tvCx.setText("朝向：朝" + (EmptyUtils.isNotEmpty(bean.getChaoxiang())?bean.getChaoxiang().getKey():""));
            tvPrice.setText("价格：" + StringUtils.priceToInteger(bean.getZujin()) + "元/月");
            tvMj.setText("面积：" + StringUtils.formatInteger(bean.getMianji() + "") + "㎡");
            tvJg.setText("景观：" + bean.getScenery());


            // The banner becomes clickable only together with storing mPic, so the viewer receives
            // the loaded picture.
            if (EmptyUtils.isNotEmpty(bean.getPic())) {
                mPic = bean.getPic();
                ImageLoaderManager.getLoader().defLoad(bean.getPic(), mBanner);
                mBanner.setOnClickListener(mPerfectClickListener);
            }

            tvSigning.setOnClickListener(mPerfectClickListener);
            // Overwritten on every callback, including the one that follows a login event.
            isAllowSign = bean.getIsAllowSign();
        }
    }


    /**
     * Even after a successful login check, nothing happens while the phone number is still empty.
     */
    private void callPhone() {
        if (UserInfoManager.getInstance().checkLogin(RoomDetailsActivity2.this, true)) {
            if (EmptyUtils.isNotEmpty(mPhoneNo)) {
                DialogHelper.showHousekeeperDialog(RoomDetailsActivity2.this, mPhoneNo);
            }
        }
    }

    /**
     * Re-requests the details when an event tagged "login" is posted, so callBackRoomDetails runs
     * again and refreshes the stored values.
     */
    @Subscriber(tag = "login")
    public void loginSuccess(String event) {
        getP().getRoomDetails(mRoomId);
    }
}
