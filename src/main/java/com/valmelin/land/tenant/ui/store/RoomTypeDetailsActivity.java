/*
 * Shows the details of one room type whose id arrives in the launch intent. initData binds the
 * views, then asks the presenter for the room type details, for the collection status when the
 * user is logged in, and for the facilities list. The presenter answers through the IStoresView
 * callbacks, which fill the banner, texts and VR entry and turn the booking buttons on or off.
 * Fields set by those callbacks (mBannerDatas, mRoomList, mRoomTypeDetailsBean, isCollection,
 * mPhoneNo) are later read by the click handlers, so a tap before data arrives sees empty or null
 * values. The title bar carries share and collection icons.
 */
package com.valmelin.land.tenant.ui.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.bean.BannerInfo;
import com.valmelin.land.tenant.bean.RoomListBean;
import com.valmelin.land.tenant.bean.RoomTypeDetailsBean;
import com.valmelin.land.tenant.bean.StoresDetailsBean;
import com.valmelin.land.tenant.bean.base.CollectionBean;
import com.valmelin.land.tenant.help.DialogHelper;
import com.valmelin.land.tenant.help.UserInfoManager;
import com.valmelin.land.tenant.holder.BannerCommonViewHolder;
import com.valmelin.land.tenant.mvp.ui.activity.HtmlActivity;
import com.valmelin.land.tenant.ui.other.PhotoActivity;
import com.valmelin.land.tenant.ui.reserve.MakeAppointmentActivity;
import com.valmelin.land.tenant.ui.store.p.StoresPresenter;
import com.valmelin.land.tenant.ui.store.v.IStoresView;
import com.valmelin.land.tenant.utils.ShareSDKUtils;
import com.valmelin.land.tenant.widget.FacilitiesLayout;
import com.teltanor.toast.toast.ToastManager;
import com.teltanor.tool.utils.convert.EmptyUtils;
import com.teltanor.tool.utils.ui.UiUtils;
import com.teltanor.ui.base.ac.BaseTitleActivity;
import com.teltanor.ui.base.in.TitleContainer;
import com.teltanor.ui.base.title.RightViewType;
import com.teltanor.ui.base.title.TitleLayoutHelper;
import com.teltanor.ui.common.PerfectClickListener;
import com.teltanor.ui.widget.banner.MZBannerView;
import com.teltanor.ui.widget.banner.holder.MZHolderCreator;
import com.teltanor.ui.widget.tv.FolderTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * description：房型详情页
 */
public class RoomTypeDetailsActivity extends BaseTitleActivity<StoresPresenter> implements TitleLayoutHelper.RightViewClickListener, IStoresView {

    TextView tvRoomTypeName;
    MZBannerView mBanner;
    FolderTextView tvDeatils;
    FacilitiesLayout mFacilitiesLayout;
    TextView tvTitleTag;
    TextView tvSigning;
    TextView tvPhone;
    LinearLayout llMakeAnAppointment;
    LinearLayout llReserve;
    TextView tvVRLook;

    private List<BannerInfo> mBannerDatas;
    private String mRoomTypeId;
    private String mPhoneNo;
    private ImageView ivMakeAnAppointment, ivReserve;
    private TextView tvMakeAnAppointment, tvReserve;
    private TitleLayoutHelper mTitleLayoutHelper;
    private RoomTypeDetailsBean mRoomTypeDetailsBean;
    private String mStoreName;
    private TitleContainer mTitleContainer;
    private Boolean isCollection;

    public static void launch(Context context, String roomTypeId) {
        Intent intent = new Intent(context, RoomTypeDetailsActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context such as an application context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("roomTypeId", roomTypeId);
        context.startActivity(intent);
    }

    @Override
    protected boolean getIntent(Intent intent) {
        mRoomTypeId = intent.getStringExtra("roomTypeId");
        // Returns true when the id extra is missing or empty and false otherwise; every later
        // request uses mRoomTypeId as its key.
        return EmptyUtils.isEmpty(mRoomTypeId);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBanner = (MZBannerView) findViewById(R.id.banner);
        tvTitleTag = (TextView) findViewById(R.id.tv_title_tag);
        tvRoomTypeName = (TextView) findViewById(R.id.tv_stores_name);
        tvVRLook = (TextView) findViewById(R.id.tv_vr_look);
        tvDeatils = (FolderTextView) findViewById(R.id.tv_deatils);
        mFacilitiesLayout = (FacilitiesLayout) findViewById(R.id.Facilitieslayout);
        llMakeAnAppointment = (LinearLayout) findViewById(R.id.ll_makeAnAppointment);
        tvMakeAnAppointment = (TextView) findViewById(R.id.tv_makeAnAppointment);
        ivMakeAnAppointment = (ImageView) findViewById(R.id.iv_makeAnAppointment);
        ivReserve = (ImageView) findViewById(R.id.iv_reserve);
        tvReserve = (TextView) findViewById(R.id.tv_reserve);
        llReserve = (LinearLayout) findViewById(R.id.ll_Reserve);
        tvSigning = (TextView) findViewById(R.id.tv_signing);
        tvPhone = (TextView) findViewById(R.id.tv_phone);

        //请求房型详细数据
        getP().getRoomTypeInfo(mRoomTypeId);

        //判断用户是否登陆，请求用户对房型收藏状态
        if (UserInfoManager.getInstance().isLogin()) {
            // The same 2 is passed to every collection call in this class, so the status query and
            // the toggle refer to the same kind of item.
            getP().isCollection(mRoomTypeId, 2);
        }

        //请求房型配套
        mFacilitiesLayout.startNetLoadData(FacilitiesLayout.TYPE_ROOMTYPE, mRoomTypeId, this);
    }

    /**
     * 房型详细数据返回
     *
     * @param roomTypeDetailsBean
     */
    @Override
    public void callBackRoomTypeDetails(RoomTypeDetailsBean roomTypeDetailsBean) {

        // The phone listener is attached only once details arrive, because mPhoneNo is filled in
        // this callback.
        tvPhone.setOnClickListener(mPerfectClickListener);

        mRoomTypeDetailsBean = roomTypeDetailsBean;

        mPhoneNo = roomTypeDetailsBean.getMendianphone();
        mStoreName = roomTypeDetailsBean.getHiItemName();
        final RoomTypeDetailsBean.RoomTypeDetailBean roomTypeDetail = roomTypeDetailsBean.getRoomTypeDetail();
        if (roomTypeDetail != null) {
            tvRoomTypeName.setText(roomTypeDetail.getRoomTypeName());
            tvDeatils.setText(roomTypeDetail.getRoomTypeIntro());
            // The VR entry is shown only when a VR link exists; the orange outline is built in
            // code with a 1 dp stroke and 8 dp corners.
            if (TextUtils.isEmpty(roomTypeDetail.getVrUrl())) {
                tvVRLook.setVisibility(View.GONE);
            } else {
                GradientDrawable background = new GradientDrawable();
                background.setStroke(UiUtils.dp2px(1), Color.parseColor("#DC6B2F"));
                background.setCornerRadius(UiUtils.dp2px(8));
                tvVRLook.setBackground(background);
                tvVRLook.setVisibility(View.VISIBLE);
                tvVRLook.setOnClickListener(new PerfectClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        HtmlActivity.launch(RoomTypeDetailsActivity.this, roomTypeDetail.getVrUrl(), "VR看房");
                    }
                });
            }
        }
        // The null check runs first, so getRoomTypeIntro is never called on a missing detail; an
        // empty intro hides the text block.
        tvDeatils.setVisibility(EmptyUtils.isEmpty(roomTypeDetail) || EmptyUtils.isEmpty(roomTypeDetail.getRoomTypeIntro()) ? View.GONE : View.VISIBLE);
        mBannerDatas = roomTypeDetailsBean.getRoomTypePic();
        setBannerInfo();
        // The house list decides whether booking is possible. When it is non-empty, the
        // appointment, reserve and signing views get listeners and dark styling. When it is empty,
        // they get grey styling and no listener, so taps on them do nothing.
        mRoomList = roomTypeDetailsBean.getHouseList();
        if (EmptyUtils.isNotEmpty(mRoomList)) {
            llMakeAnAppointment.setOnClickListener(mPerfectClickListener);
            llReserve.setOnClickListener(mPerfectClickListener);
            tvSigning.setOnClickListener(mPerfectClickListener);
            tvMakeAnAppointment.setTextColor(UiUtils.getColor(R.color.black_333333));
            tvReserve.setTextColor(UiUtils.getColor(R.color.black_333333));
            tvSigning.setBackgroundResource(R.mipmap.background_zxyy);
            ivMakeAnAppointment.setImageResource(R.mipmap.yuyue);
            ivReserve.setImageResource(R.mipmap.iv_yvding);
        } else {
            tvMakeAnAppointment.setTextColor(UiUtils.getColor(R.color.black_b3_333333));
            tvReserve.setTextColor(UiUtils.getColor(R.color.black_b3_333333));
            tvSigning.setBackgroundResource(R.mipmap.background_zxyy_gray);
            ivMakeAnAppointment.setImageResource(R.mipmap.unyuyue);
            ivReserve.setImageResource(R.mipmap.unyuding);
        }
    }

    private ArrayList<RoomListBean> mRoomList;


    @Override
    public void callBackStoresDetails(StoresDetailsBean storesDetailsBean) {

    }

    /**
     * 收藏/取消收藏结果返回
     *
     * @param collection
     */
    @Override
    public void callBackCollect(boolean collection) {
        isCollection = collection;
        // Redraws the title icons so the collection icon matches the new state, and keeps
        // isCollection in step for the next toggle.
        mTitleLayoutHelper.setImageLayout(mTitleContainer, this, R.mipmap.share, collection ? R.mipmap.collection_checked : R.mipmap.collection_normal);
        ToastManager.centerSuccess(collection ? "收藏成功" : "已取消收藏");

    }

    @Override
    public void callBackCollectStatus(CollectionBean collectionBean) {
        isCollection = collectionBean.getCollection();
        // Only the checked state needs a redraw; a false state keeps the normal icon that
        // customTitle drew at start.
        if (isCollection) {
            mTitleLayoutHelper.setImageLayout(mTitleContainer, this, R.mipmap.share, R.mipmap.collection_checked);
        }
    }

    /**
     * 拨打电话
     */
    private void callPhone() {

        // Login is checked again here, with true as the second argument, even when the caller has
        // already checked it.
        if (!UserInfoManager.getInstance().checkLogin(this, true)) {
            return;
        }
        // With no phone number nothing happens, so there is no dialog and no message.
        if (EmptyUtils.isNotEmpty(mPhoneNo)) {
            DialogHelper.showHousekeeperDialog(this, mPhoneNo);
        }

    }


    @Override
    protected String getTitleText() {
        return "";
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_roomtype_details;
    }

    @Override
    public StoresPresenter newP() {
        return new StoresPresenter();
    }


    @Override
    protected void customTitle(TitleContainer mTitleContainer) {
        // The container is kept so that later collection callbacks can redraw the title icons; the
        // collection icon starts in the normal state until the status is known.
        mTitleLayoutHelper = new TitleLayoutHelper();
        this.mTitleContainer = mTitleContainer;

        mTitleLayoutHelper.setImageLayout(mTitleContainer, this, R.mipmap.share, R.mipmap.collection_normal);

    }

    @Override
    public void onRightViewClickListener(View v, RightViewType type) {
        // The CENTER branch handles collection and the RIGHT branch handles sharing; both require
        // a logged-in user.
        if (RightViewType.CENTER.getType().equals(type.getType())) {
            if (!UserInfoManager.getInstance().checkLogin(this, true)) {
                return;
            }
            // Collection can be toggled only once its state is known. isCollection stays null
            // until callBackCollectStatus or callBackCollect sets it, so a tap before that asks
            // for the state.
            if (isCollection != null)
                getP().addAndCancelCollection(mRoomTypeId, !isCollection, 2);
            else
                getP().isCollection(mRoomTypeId, 2);
        } else if (RightViewType.RIGHT.getType().equals(type.getType())) {
            if (!UserInfoManager.getInstance().checkLogin(this, true)) {
                return;
            }

            if (EmptyUtils.isNotEmpty(mRoomTypeId)) {
                String imgUrl = "";
                // The share image is the large picture of the first banner entry, or an empty
                // string when there are no pictures.
                if (EmptyUtils.isNotEmpty(mBannerDatas)) {
                    imgUrl = mBannerDatas.get(0).getBig();
                }
                // The room type name falls back to an empty string when the details have not
                // arrived yet or carry no detail object.
                ShareSDKUtils.openShareDialog(this, "", mRoomTypeId, mStoreName, EmptyUtils.isEmpty(mRoomTypeDetailsBean) || mRoomTypeDetailsBean.getRoomTypeDetail() == null ? "" : mRoomTypeDetailsBean.getRoomTypeDetail().getRoomTypeName(), imgUrl);
            }

        }
    }

    /**
     * 设置房间轮播图
     */
    private void setBannerInfo() {
        // With no pictures the banner is left unconfigured and nothing is started.
        if (EmptyUtils.isEmpty(mBannerDatas)) {
            return;
        }
        // Looping and the indicator are enabled only for two or more pictures. For example, one
        // picture gives a still page with no dots, while three pictures loop with three dots.
        mBanner.setCanLoop(mBannerDatas.size() > 1);
        mBanner.setIndicatorVisible(mBannerDatas.size() > 1);
        mBanner.setIndicatorRes(R.mipmap.indicator_unselected, R.mipmap.indicator_selected);
        mBanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                // The full list of large URLs is passed with the tapped position, so the photo
                // viewer opens on the same picture.
                PhotoActivity.launch(RoomTypeDetailsActivity.this, getPhotoList(mBannerDatas), position);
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
     * Builds the URL list in banner order so that a banner position indexes the matching URL.
     */
    private ArrayList<String> getPhotoList(List<BannerInfo> datas) {

        ArrayList<String> urls = new ArrayList<>();

        for (BannerInfo info : datas) {
            urls.add(info.getBig());
        }
        return urls;
    }


    @Override
    public void onPause() {
        super.onPause();
        //暂停轮播
        if (mBanner != null) {
            mBanner.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //开始轮播
        if (mBanner != null) {
            // Restarting on resume resumes playback that onPause stopped.
            mBanner.start();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    PerfectClickListener mPerfectClickListener = new PerfectClickListener() {
        @Override
        protected void onNoDoubleClick(View view) {
            // Each tap recomputes the cover image from the first banner picture, which is handed
            // to the room list screen.
            String imagPath = "";
            if (EmptyUtils.isNotEmpty(mBannerDatas)) {
                imagPath = mBannerDatas.get(0).getBig();
            }

            switch (view.getId()) {
                case R.id.tv_phone:
                    // Every action first requires a logged-in user, with false as the second
                    // argument; when the check fails the tap does nothing.
                    if (!UserInfoManager.getInstance().checkLogin(getAc(), false)) {
                        break;
                    }
                    callPhone();
                    break;
                case R.id.ll_makeAnAppointment:
                    if (!UserInfoManager.getInstance().checkLogin(getAc(), false)) {
                        break;
                    }
                    // The appointment screen receives an empty first argument and this room type's
                    // id.
                    MakeAppointmentActivity.launch(RoomTypeDetailsActivity.this, "", mRoomTypeId);
                    break;
                case R.id.ll_Reserve:
                    if (!UserInfoManager.getInstance().checkLogin(getAc(), false)) {
                        break;
                    }
                    // Reserve and signing open the same room list screen with the house list from
                    // the details response, told apart only by the task type constant.
                    RoomDetailsActivity.launch(RoomTypeDetailsActivity.this, mRoomList, imagPath, RoomDetailsActivity.TASK_TYPE_YUDING);
                    break;
                case R.id.tv_signing:
                    if (!UserInfoManager.getInstance().checkLogin(getAc(), false)) {
                        break;
                    }
                    RoomDetailsActivity.launch(RoomTypeDetailsActivity.this, mRoomList, imagPath, RoomDetailsActivity.TASK_TYPE_SIGNING);
                    break;
            }
        }
    };

    /**
     * 预约时间
     *
     * @param yuyueIds 已预约的房间 id
     */
    @Override
    public void queryYuyueSuccess(ArrayList<String> yuyueIds) {
        String imagPath = "";
        if (EmptyUtils.isNotEmpty(mBannerDatas)) {
            imagPath = mBannerDatas.get(0).getBig();
        }
        // Opens the room list in appointment mode and passes the ids of rooms that already have
        // appointments, together with the same cover image that the click handler uses.
        RoomDetailsActivity.launch(RoomTypeDetailsActivity.this, mRoomList, imagPath, RoomDetailsActivity.TASK_TYPE_YUYUE, yuyueIds);

    }
}
