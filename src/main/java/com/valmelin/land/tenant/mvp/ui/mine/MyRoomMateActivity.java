/*
 * Shows the tenant's current room and its roommates, or an empty-state message when the room's
 * contract status allows no roommate list. initView registers the activity on the event bus and
 * creates and attaches the presenter. initData builds the list and then shows the room saved in
 * SharedPreferences, and a "select_room" bus event shows a newly chosen room through the same
 * path. For most statuses the presenter is asked for roommates, and getMyRoommateSuccess fills the
 * adapter and switches between the list and the empty view. onDestroy unregisters from the bus and
 * detaches the presenter.
 */
package com.valmelin.land.tenant.mvp.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.constant.StringConstants;
import com.valmelin.land.tenant.mvp.adapter.mine.MyRoommateAdapter;
import com.valmelin.land.tenant.mvp.contract.MyRoommateContract;
import com.valmelin.land.tenant.mvp.presenter.MyRoommatePresenter;
import com.valmelin.land.tenant.utils.UIUtils;
import com.valmelin.land.tenant.widget.TextWithUnderLine;
import com.sytarix.baselib.base.BaseBackActivity;
import com.sytarix.baselib.entity.hf.MyRoommateBean;
import com.sytarix.baselib.entity.hf.SelectRoomBean;
import com.sytarix.baselib.utils.SPHelper;
import com.teltanor.tool.event.BusManager;
import com.teltanor.tool.utils.convert.EmptyUtils;
import com.teltanor.ui.helper.PageStateHelper;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class MyRoomMateActivity extends BaseBackActivity implements MyRoommateContract.View {

    private MyRoommateAdapter mAdapter;
    /**
     * The adapter is built on this same list, so clearing it and calling notifyDataSetChanged
     * empties the screen.
     */
    private List<MyRoommateBean> mData = new ArrayList<>();
    private MyRoommatePresenter mMyRoommatePresenter;
    private PageStateHelper mPageStateHelper;
    /**
     * Nulled by the ButterKnife unbinder, as the other bound views are.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.roommate_detail_title)
    TextWithUnderLine roommateDetailTitle;
    @BindView(R.id.roommate_detail_content)
    TextView roommateDetailContent;
    @BindView(R.id.content_view)
    ScrollView contentView;
    @BindView(R.id.empty_view)
    View emptyView;
    @BindView(R.id.text_not_result)
    TextView textNotResult;

    @Override
    protected void initView() {
        setStatusBarAndTitleColor(UIUtils.getColor(R.color.status_bg_yellow_color), true);
        mCommonTitle.setTitle(getString(R.string.title_my_roommate));
        // Needed for selectCurrentRoom to receive "select_room" events. onDestroy undoes it.
        BusManager.getBus().register(this);
        mMyRoommatePresenter = new MyRoommatePresenter();
        mMyRoommatePresenter.attachView(this);
    }

    @Override
    protected void initData(Bundle extras) {
        // Must come before setHouseInfo, because showPageByContractStatus calls
        // notifyDataSetChanged on mAdapter.
        initRecyclerView();
        setHouseInfo(SPHelper.getStringSF(UIUtils.getContext(), "key_current_house_title"), SPHelper.getStringSF(UIUtils.getContext(), "key_current_house_content"));
    }

    private void setHouseInfo(String title, String content) {
        roommateDetailTitle.setUnderLineText(title);
        roommateDetailContent.setText(content);
        showPageByContractStatus();
    }

    private void showPageByContractStatus() {
        // Resets visibility first, because an earlier empty roommate result may have hidden
        // contentView and shown emptyView.
        contentView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        SelectRoomBean.ListBean currentRoom = (SelectRoomBean.ListBean) SPHelper.getDeviceData(UIUtils.getContext(), "key_current_house_bean");
        // Created once and reused for every later room switch. Its default message is the
        // "contract not active" text.
        if (mPageStateHelper == null) {
            mPageStateHelper = new PageStateHelper(this, contentView
                    , getString(R.string.msg_contract_not_activity), R.mipmap.empty_collection);
        }
        // The status comes from the room bean saved under "key_current_house_bean", not from any
        // bean passed in an event.
        String contractStatus = currentRoom.getContractStatus();
        if (StringConstants.CONTRACT_STATUS_NO_SIGNING.equals(contractStatus)) {
            mPageStateHelper.showEmptyView((getString(R.string.msg_contract_not_signing)), 0);
        } else if (StringConstants.CONTRACT_STATUS_TO_BE_PAID.equals(contractStatus)) {
            mPageStateHelper.showEmptyView(getString(R.string.msg_contract_to_be_paid), 0);
        } else{
            mPageStateHelper.showContentView();
            // Clears the previous room's roommates so they are not shown while the new request is
            // pending.
            mData.clear();
            mAdapter.notifyDataSetChanged();
            mMyRoommatePresenter.getMyRoommate();
        }
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_my_room_mate;
    }

    @Override
    protected void initEvent() {
        List<?> listData = (List<?>) SPHelper.getDeviceData(UIUtils.getContext(), "key_select_room_list");
        // The room picker appears only when more than one room is stored, since a single room has
        // nothing to switch to.
        if (listData != null && listData.size() > 1) {
            mCommonTitle.setRightTextAndListener(getString(R.string.select_room), new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    new SelectRoomPopWindow(MyRoomMateActivity.this).show(mCommonTitle);
                }
            });
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mAdapter = new MyRoommateAdapter(mData);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(mAdapter);
    }

    // listen room change
    @Subscriber(tag = "select_room")
    public void selectCurrentRoom(SelectRoomBean.ListBean bean) {
        // The subtitle joins room type and house info with a hyphen, so "A" and "B" give "A-B".
        setHouseInfo(bean.getName(), bean.getRoomTypeName()+"-"+bean.getHouseInfo());
    }

    @Override
    public void getMyRoommateSuccess(List<MyRoommateBean> myRoommateBeanList) {
        mAdapter.setNewData(myRoommateBeanList);
        // An empty result hides the scroll content and shows the separate empty view. A non-empty
        // one does the reverse.
        emptyView.setVisibility(EmptyUtils.isEmpty(myRoommateBeanList) ? View.VISIBLE : View.GONE);
        contentView.setVisibility(EmptyUtils.isEmpty(myRoommateBeanList) ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the bus from delivering room events to a destroyed activity.
        BusManager.getBus().unregister(this);
        if (mMyRoommatePresenter != null) {
            mMyRoommatePresenter.detachView();
        }
    }
}
