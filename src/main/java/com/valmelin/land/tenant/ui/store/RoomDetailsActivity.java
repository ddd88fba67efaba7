/*
 * Shows the rooms of a listing under a header picture and lets the user pick one to book a
 * viewing, reserve or sign, depending on the type passed in the Intent. launch packs the room
 * list, picture URL, type and booked-viewing ids into extras, and getIntent reads them back.
 * initData marks rooms whose id is among those ids as not bookable, then fills the
 * RoomListAdapter. A room-number search narrows the list and the search button resets it. For
 * signing, a tap asks RoomPresenter for the room's details, and the answer arrives in
 * callBackRoomDetails.
 */
package com.valmelin.land.tenant.ui.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.adapter.RoomListAdapter;
import com.valmelin.land.tenant.bean.RoomDetailBean;
import com.valmelin.land.tenant.bean.RoomListBean;
import com.valmelin.land.tenant.ui.other.PhotoActivity;
import com.valmelin.land.tenant.ui.reserve.MakeAppointmentActivity;
import com.valmelin.land.tenant.ui.reserve.ReserveActivity;
import com.valmelin.land.tenant.ui.signing.SigningAcitivity;
import com.valmelin.land.tenant.ui.store.p.RoomPresenter;
import com.valmelin.land.tenant.ui.store.v.IRoomView;
import com.teltanor.toast.toast.ToastManager;
import com.teltanor.tool.loader.ImageLoaderManager;
import com.sytarix.baselib.utils.blankj.KeyboardUtils;
import com.teltanor.tool.utils.convert.EmptyUtils;
import com.teltanor.ui.base.ac.BaseStatusBarActivity;
import com.teltanor.ui.common.PerfectClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 房间详情
 */

public class RoomDetailsActivity extends BaseStatusBarActivity<RoomPresenter> implements IRoomView, BaseQuickAdapter.OnItemClickListener {

    /**
     * These are the values of the type extra, and onItemClick uses them to decide what a tapped
     * room opens.
     */
    public static final int TASK_TYPE_YUYUE = 0;//预约

    public static final int TASK_TYPE_YUDING = 1;//预订

    public static final int TASK_TYPE_SIGNING = 2;//签约

    public static void launch(Context context, ArrayList<RoomListBean> roomList, String picUrl, int type) {
        launch(context, roomList, picUrl, type, null);
    }

    public static void launch(Context context, ArrayList<RoomListBean> roomList, String picUrl, int type, ArrayList<String> yuyueIds) {

        Intent intent = new Intent(context, RoomDetailsActivity.class);

        // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called from a Context that
        // is not an Activity, such as an Application context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("roomList", roomList);
        intent.putExtra("picUrl", picUrl);
        intent.putExtra("type", type);

        // yuyueIds is null when the four-argument launch is used.
        intent.putExtra("yuyueIds", yuyueIds);

        context.startActivity(intent);

    }

    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.title_layout)
    LinearLayout titleLayout;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    private ArrayList<RoomListBean> mRoomList;

    /**
     * Holds the latest search result; the unfiltered list stays in mRoomList so the search button
     * can restore it.
     */
    private ArrayList<RoomListBean> mSearchRoomList;

    private RoomListAdapter mAdapter;

    private String mPic;

    private int pageType;

    private ArrayList<String> mYuyueIds;


    @Override
    protected void setStatusBar() {
        setTransparentStatusBar(titleLayout);
    }

    @Override
    protected int bindView(Bundle savedInstanceState) {
        return R.layout.activity_room_details;
    }

    @Override
    public RoomPresenter newP() {
        return new RoomPresenter();
    }

    @Override
    protected boolean getIntent(Intent intent) {
        pageType = intent.getIntExtra("type", -1);
        mRoomList = intent.getParcelableArrayListExtra("roomList");
        mPic = intent.getStringExtra("picUrl");
        mYuyueIds = intent.getStringArrayListExtra("yuyueIds");
        // Returns true when the room list is missing or empty, or when no type extra was given and
        // the -1 default was read.
        return EmptyUtils.isEmpty(mRoomList) || pageType == -1;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        if (EmptyUtils.isNotEmpty(mPic)) {
            ImageLoaderManager.getLoader().defLoad(mPic, iv);
            iv.setOnClickListener(mPerfectClickListener);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RoomListAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // Rooms are marked before the adapter receives the list, because addYuyueStatus changes
        // the beans in place and the adapter shows those same objects.
        addYuyueStatus(mRoomList, mYuyueIds);
        mAdapter.setNewData(mRoomList);
        mAdapter.setOnItemClickListener(this);
        ivBack.setOnClickListener(mPerfectClickListener);
        tvSearch.setOnClickListener(mPerfectClickListener);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String s = etSearch.getText().toString().trim();
                    // An empty query is consumed without filtering, so the list stays as it is.
                    if (TextUtils.isEmpty(s)) {
                        return true;
                    }
                    search(s);
                    KeyboardUtils.hideSoftInput(etSearch);
                    return true;
                }
                return false;
            }
        });
    }


    @Override
    protected void onDestroy() {
        KeyboardUtils.hideSoftInput(etSearch);
        super.onDestroy();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Selection is reset over the list the adapter currently shows, which after a search is
        // the filtered list, so position indexes the rows on screen.
        List<RoomListBean> data = adapter.getData();
        for (RoomListBean bean : data) {
            bean.setSelected(false);
        }
        RoomListBean roomListBean = data.get(position);
        roomListBean.setSelected(true);
        mAdapter.notifyDataSetChanged();
        // The tapped room is marked selected for every type, but for viewing only a bookable room
        // opens the appointment page, and for signing the next step waits on callBackRoomDetails.
        if (pageType == TASK_TYPE_YUYUE) {
            //预约看房，仅可预约的房间进入预约页
            if (roomListBean.isEnable())
                MakeAppointmentActivity.launch(this, roomListBean.getId(), "");

        } else if (pageType == TASK_TYPE_YUDING) {
            //预定
            ReserveActivity.launch(this, roomListBean.getId());
        } else if (pageType == TASK_TYPE_SIGNING) {
            //签约前判断是否可签约
            p.getRoomDetails(roomListBean.getId());
        }
    }

    PerfectClickListener mPerfectClickListener = new PerfectClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            int id = v.getId();
            if (id == R.id.iv) {
                if (EmptyUtils.isNotEmpty(mPic)) {
                    ArrayList<String> list = new ArrayList<>();
                    list.add(mPic);
                    PhotoActivity.launch(RoomDetailsActivity.this, list, 0);
                }
            } else if (id == R.id.iv_back) {
                KeyboardUtils.hideSoftInput(etSearch);
                RoomDetailsActivity.this.finish();
            } else if (id == R.id.tv_search) {
                // The search button clears the query and shows the full list again with every room
                // deselected; it does not filter.
                etSearch.setText("");
                KeyboardUtils.hideSoftInput(etSearch);
                if (mAdapter != null) {
                    for (RoomListBean bean : mRoomList) {
                        bean.setSelected(false);
                    }
                    mAdapter.setNewData(mRoomList);
                }
            }
        }
    };

    @Override
    public void callBackRoomDetails(RoomDetailBean bean) {
        // An empty isAllowSign value opens the signing page for the room; any other value is shown
        // to the user as the message.
        if (EmptyUtils.isEmpty(bean.getIsAllowSign())) {
            SigningAcitivity.launch(this, bean.getId());
        } else {
            ToastManager.info(bean.getIsAllowSign());
        }
    }

    private void search(String msg) {
        // Filtering uses the field's current text; a room matches when its number contains that
        // text, so "1" matches "101" and "210" but not "305".
        String trim = etSearch.getText().toString().trim();
        mSearchRoomList = new ArrayList<>();
        for (RoomListBean bean : mRoomList) {
            // Every room is deselected, including the ones left out, so no hidden room keeps a
            // selection.
            bean.setSelected(false);
            if (bean.getFangNo().contains(trim)) {
                mSearchRoomList.add(bean);
            }
        }

        mAdapter.setNewData(mSearchRoomList);
    }

    /**
     * Compares every room id with every booked id, so n rooms and m ids take n×m checks; a room
     * whose id matches is disabled in place, and the same list is returned.
     */
    public ArrayList<RoomListBean> addYuyueStatus(ArrayList<RoomListBean> mRoomList, ArrayList<String> mYuyueIds) {

        if (EmptyUtils.isNotEmpty(mRoomList) && EmptyUtils.isNotEmpty(mYuyueIds)) {
            for (RoomListBean bean : mRoomList) {
                for (String item : mYuyueIds) {
                    if (bean.getId().equals(item)) {
                        //不可预约
                        bean.setEnable(false);
                    }
                }
            }
        }
        return mRoomList;
    }
}
