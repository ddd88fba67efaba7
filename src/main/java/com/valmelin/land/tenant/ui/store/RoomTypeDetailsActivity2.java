/*
 * Shows one room type: its banner pictures, name, intro, lowest price, facilities and the rooms of
 * that type, with title-bar buttons to collect and share and a bottom button that opens a contact
 * dialog. initData builds the list header and asks StoresPresenter for the room type details and,
 * for a logged-in user, the collection state. The presenter answers through the IStoresView
 * callbacks, which fill the header and list and store the phone number, store name and details
 * bean for later taps. The collection and share buttons read that stored state, and isCollection
 * decides whether a collection tap adds, cancels or first queries the state.
 */
package com.valmelin.land.tenant.ui.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.bean.BannerInfo;
import com.valmelin.land.tenant.bean.RoomListBean;
import com.valmelin.land.tenant.bean.RoomTypeDetailsBean;
import com.valmelin.land.tenant.bean.StoresDetailsBean;
import com.valmelin.land.tenant.bean.base.CollectionBean;
import com.valmelin.land.tenant.help.DialogHelper;
import com.valmelin.land.tenant.help.UserInfoManager;
import com.valmelin.land.tenant.holder.BannerCommonViewHolder;
import com.valmelin.land.tenant.mvp.ui.home.RoomsDetailsAdapter;
import com.valmelin.land.tenant.ui.other.PhotoActivity;
import com.valmelin.land.tenant.ui.store.p.StoresPresenter;
import com.valmelin.land.tenant.ui.store.v.IStoresView;
import com.valmelin.land.tenant.utils.ShareSDKUtils;
import com.valmelin.land.tenant.utils.StringUtils;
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
 * 房型详情
 */

public class RoomTypeDetailsActivity2 extends BaseTitleActivity<StoresPresenter> implements TitleLayoutHelper.RightViewClickListener, IStoresView, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.tv_left)
    TextView tvCommunitPrice;
    private List<BannerInfo> mBannerDatas;
    private FolderTextView tvDeatils;
    private MZBannerView mBanner;
    private TextView tvTitleTag;
    private TextView tvRoomTypeName;

    private FacilitiesLayout mFacilitiesLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_right)
    TextView tvPhone;
    private RoomsDetailsAdapter mAdapter;
    private String mPhoneNo;
    private TitleLayoutHelper mTitleLayoutHelper;
    private TitleContainer mTitleContainer;
    private Boolean isCollection;
    private RoomTypeDetailsBean mRoomTypeDetailsBean;
    private String mRoomTypeId;
    private String mStoreName;

    /**
     * Starts this screen for one room type id. A context that is not an Activity has no task to
     * join, so Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from it.
     */
    public static void launch(Context context, String roomTypeId) {
        Intent intent = new Intent(context, RoomTypeDetailsActivity2.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("roomTypeId", roomTypeId);
        context.startActivity(intent);
    }

    @Override
    protected boolean getIntent(Intent intent) {
        // Returns whether the extra is empty, so the result is true exactly when no usable room
        // type id arrived in the intent.
        mRoomTypeId = intent.getStringExtra("roomTypeId");
        return EmptyUtils.isEmpty(mRoomTypeId);
    }

    @Override
    protected String getTitleText() {
        return "";
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_stores_details;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        /**
         * 预约管家
         */
        tvPhone.setOnClickListener(mPerfectClickListener);
        // The header is added to the adapter before its child views are looked up; every header
        // field below comes from this inflated view, not from the activity layout.
        View mHeadView = UiUtils.newInstance(this,R.layout.head_roomtype_layout);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RoomsDetailsAdapter();
        mAdapter.setOnItemClickListener(this);
        mAdapter.addHeaderView(mHeadView);
        mRecyclerView.setAdapter(mAdapter);
        mBanner = mHeadView.findViewById(R.id.banner);
        tvTitleTag = mHeadView.findViewById(R.id.tv_title_tag);
        tvRoomTypeName = mHeadView.findViewById(R.id.tv_stores_name);
        tvDeatils = mHeadView.findViewById(R.id.tv_deatils);
        // Room type details are always requested, but the collection state only for a logged-in
        // user. For a guest, isCollection stays null.
        getP().getRoomTypeInfo(mRoomTypeId);
        if (UserInfoManager.getInstance().isLogin()) {
            getP().isCollection(mRoomTypeId, 2);
        }
        mFacilitiesLayout = mHeadView.findViewById(R.id.facilitieslayout);
        // The facilities block loads its own data for this room type id instead of waiting for the
        // presenter callback.
        mFacilitiesLayout.startNetLoadData(FacilitiesLayout.TYPE_ROOMTYPE, mRoomTypeId, this);
    }


    @Override
    public void callBackStoresDetails(StoresDetailsBean StoresDetailsBean) {

    }

    @Override
    public void callBackRoomTypeDetails(RoomTypeDetailsBean roomTypeDetailsBean) {
        // The bean, phone and store name are kept for later taps: callPhone needs mPhoneNo and
        // sharing needs mStoreName and the room type name.
        mRoomTypeDetailsBean = roomTypeDetailsBean;
        mPhoneNo = roomTypeDetailsBean.getMendianphone();
        mStoreName = roomTypeDetailsBean.getHiItemName();
        RoomTypeDetailsBean.RoomTypeDetailBean roomTypeDetailBean = roomTypeDetailsBean.getRoomTypeDetail();
        //房型名
        if (roomTypeDetailBean != null) {
            tvRoomTypeName.setText(roomTypeDetailBean.getRoomTypeName());
            tvDeatils.setText(roomTypeDetailBean.getRoomTypeIntro());
        }
        // The isEmpty check runs first, so getRoomTypeIntro is never called on a null detail. The
        // intro is hidden when the detail is missing or its intro is empty.
        tvDeatils.setVisibility(EmptyUtils.isEmpty(roomTypeDetailBean) || EmptyUtils.isEmpty(roomTypeDetailBean.getRoomTypeIntro()) ? View.GONE : View.VISIBLE);
        tvCommunitPrice.setText(StringUtils.toIntegerAndTransformationPrice(roomTypeDetailsBean.getMinZuJin()));
        mBannerDatas = roomTypeDetailsBean.getRoomTypePic();
        setBannerInfo();

        ArrayList<RoomListBean> roomStoresList = roomTypeDetailsBean.getHouseList();
        // The section tag above the room list is shown only when the house list has at least one
        // entry.
        tvTitleTag.setVisibility(EmptyUtils.isEmpty(roomStoresList) ? View.GONE : View.VISIBLE);

        mAdapter.setNewData(roomStoresList);
    }

    @Override
    public void callBackCollect(boolean isCollect) {
        isCollection = isCollect;
        // Redraws both title icons, share plus a collection icon that matches the new state. The
        // state reported is the one the presenter requested, so true shows the checked icon and
        // the added toast.
        mTitleLayoutHelper.setImageLayout(mTitleContainer, this, R.mipmap.share, isCollect ? R.mipmap.collection_checked : R.mipmap.collection_normal);
        ToastManager.centerSuccess(isCollect ? "收藏成功" : "已取消收藏");
    }

    @Override
    public void callBackCollectStatus(CollectionBean collectionBean) {
        isCollection = collectionBean.getCollection();
        // Only the collected case redraws, because customTitle already shows the normal icon.
        // isCollection is still stored either way, so the next tap knows which request to send.
        if (isCollection) {
            mTitleLayoutHelper.setImageLayout(mTitleContainer, this, R.mipmap.share, R.mipmap.collection_checked);
        }
    }

    @Override
    public void queryYuyueSuccess(ArrayList<String> ids) {

    }


    private void callPhone() {
        // checkLogin is called with true and returns early for a guest. No dialog opens until the
        // user is logged in.
        if (!UserInfoManager.getInstance().checkLogin(this, true)) return;
        // mPhoneNo is set only by callBackRoomTypeDetails, so a tap before the details arrive, or
        // with an empty phone, does nothing.
        if (EmptyUtils.isNotEmpty(mPhoneNo)) {
            DialogHelper.showHousekeeperDialog(this, mPhoneNo);
        }
    }

    PerfectClickListener mPerfectClickListener = new PerfectClickListener() {
        @Override
        protected void onNoDoubleClick(View view) {
            // Only tv_right is registered with this listener in initData, so this is the only
            // branch.
            switch (view.getId()) {
                case R.id.tv_right:
                    //预约管家
                    callPhone();
                    break;
            }
        }
    };

    @Override
    public StoresPresenter newP() {
        return new StoresPresenter();
    }

    @Override
    protected void customTitle(TitleContainer titleContainer) {
        // The helper and container are kept in fields because the collection callbacks redraw the
        // title icons through them later. The first drawing always shows the uncollected icon.
        mTitleLayoutHelper = new TitleLayoutHelper();
        mTitleContainer = titleContainer;
        mTitleLayoutHelper.setImageLayout(titleContainer, this, R.mipmap.share, R.mipmap.collection_normal);
    }


    @Override
    public void onRightViewClickListener(View v, RightViewType rightViewEnum) {
        // CENTER is the collection button and RIGHT is the share button, matching the icon order
        // passed to setImageLayout.
        if (RightViewType.CENTER.getType().equals(rightViewEnum.getType())) {
            //收藏
            if (!UserInfoManager.getInstance().checkLogin(this, true)) return;
            // isCollection stays null until callBackCollectStatus or callBackCollect sets it, so a
            // tap before then asks for the state. The negation cancels an existing collection and
            // adds a missing one.
            if (isCollection != null) {
                getP().addAndCancelCollection(mRoomTypeId,!isCollection, 2);
            } else {
                getP().isCollection(mRoomTypeId, 2);
            }
        } else if (RightViewType.RIGHT.getType().equals(rightViewEnum.getType())) {
            //分享
            if (!UserInfoManager.getInstance().checkLogin(this, true)) return;
            if (EmptyUtils.isNotEmpty(mRoomTypeId)) {
                // The share image is the big URL of the first banner picture. It is an empty
                // string when no pictures loaded, and the title falls back to an empty string when
                // the details or their room type detail are missing.
                String imgUrl = EmptyUtils.isNotEmpty(mBannerDatas) ? mBannerDatas.get(0).getBig() : "";
                ShareSDKUtils.openShareDialog(this, "", mRoomTypeId, mStoreName, EmptyUtils.isEmpty(mRoomTypeDetailsBean) || mRoomTypeDetailsBean.getRoomTypeDetail() == null ? "" : mRoomTypeDetailsBean.getRoomTypeDetail().getRoomTypeName(), imgUrl);
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The clicked item is cast to RoomListBean because callBackRoomTypeDetails fills the
        // adapter with the house list.
        RoomListBean roomListBean = (RoomListBean) adapter.getData().get(position);
        RoomDetailsActivity2.launch(this, roomListBean.getId());
    }

    /**
     * 设置banner数据
     */
    private void setBannerInfo() {
        // With no pictures the banner is left unconfigured and is not started.
        if (EmptyUtils.isEmpty(mBannerDatas)) return;
        // Looping and the indicator are enabled only with more than one picture. For example, 1
        // picture gives a static banner with no dots, while 3 pictures loop with dots.
        mBanner.setCanLoop(mBannerDatas.size() > 1);
        mBanner.setIndicatorVisible(mBannerDatas.size() > 1);
        mBanner.setIndicatorRes(R.mipmap.indicator_unselected, R.mipmap.indicator_selected);
        mBanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int i) {
                // Opens the photo viewer on all big pictures, starting at the tapped index i.
                PhotoActivity.launch(RoomTypeDetailsActivity2.this, getPhotoList(mBannerDatas), i);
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
     * Maps each banner to its big URL in the same order, so a banner index is also the right photo
     * index for PhotoActivity.
     */
    private ArrayList<String> getPhotoList(List<BannerInfo> bannerDatas) {
        ArrayList<String> result = new ArrayList<>();
        for (BannerInfo bannerInfo : bannerDatas) {
            result.add(bannerInfo.getBig());
        }
        return result;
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
        //开启轮播
        if (mBanner != null) {
            // Restarts the carousel after onPause stopped it. setBannerInfo also starts it when
            // data first arrives.
            mBanner.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
