/*
 * Shows a service screen for the tenant's current house. The header shows the house title and
 * details, which are read from shared preferences, and a service list fragment fills the
 * container. setHouseInfo redraws the header and rechecks the contract status. It runs at start
 * and again when a room is chosen on the event bus. The activity is registered with the bus from
 * initView until onDestroy, and the button opens the appointment screen with this activity's own
 * extras.
 */
package com.valmelin.land.tenant.mvp.ui.mine.mine_service;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.constant.StringConstants;
import com.valmelin.land.tenant.mvp.ui.mine.SelectRoomPopWindow;
import com.valmelin.land.tenant.utils.UIUtils;
import com.valmelin.land.tenant.widget.TextWithUnderLine;
import com.sytarix.baselib.base.BaseBackActivity;
import com.sytarix.baselib.entity.hf.SelectRoomBean;
import com.sytarix.baselib.utils.SPHelper;
import com.teltanor.tool.event.BusManager;
import com.teltanor.ui.helper.PageStateHelper;

import java.util.List;

import org.simple.eventbus.Subscriber;

public class ServiceMainActivity extends BaseBackActivity {

    @BindView(R.id.roommate_detail_title)
    TextWithUnderLine roommateDetailTitle;
    @BindView(R.id.roommate_detail_content)
    TextView roommateDetailContent;
    @BindView(R.id.content_layout)
    LinearLayout contentLayout;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.service_btn)
    TextView serviceBtn;

    /**
     * Created on the first status check and then reused, so later room switches only toggle its
     * empty and content states.
     */
    private PageStateHelper mPageStateHelper;
    /**
     * Kept so that both bus subscribers can call autoRefresh on the same instance that was added
     * to the container.
     */
    private ServiceListFragment mServiceListFragment;

    @Override
    protected int bindLayout() {
        return R.layout.activity_service_main;
    }

    @Override
    protected void initView() {
        setStatusBarAndTitleColor(UIUtils.getColor(R.color.status_bg_yellow_color), true);
        BusManager.getBus().register(this);
    }

    @Override
    protected void initData(Bundle extras) {
        // The same title_name extra feeds both the title text and the fragment, so the two
        // describe one service type.
        mCommonTitle.setTitle(getString(R.string.title_with_company, extras.getString("title_name")));
        setHouseInfo(SPHelper.getStringSF(UIUtils.getContext(), "key_current_house_title"), SPHelper.getStringSF(UIUtils.getContext(), "key_current_house_content"));
        mServiceListFragment = ServiceListFragment.newInstance(extras.getString("title_name"));
        addFragment(R.id.container, mServiceListFragment);
    }

    private void setHouseInfo(String title, String content) {
        roommateDetailTitle.setUnderLineText(title);
        roommateDetailContent.setText(content);
        // 根据合同状态显示对应的界面
        showPageByContractStatus();
    }

    /**
     * Reads the bean stored under key_current_house_bean, not the values passed to setHouseInfo,
     * so the status shown is that of whatever bean was last saved there.
     */
    private void showPageByContractStatus() {
        SelectRoomBean.ListBean listBean = (SelectRoomBean.ListBean) SPHelper.getDeviceData(UIUtils.getContext(), "key_current_house_bean");
        if (mPageStateHelper == null) {
            mPageStateHelper = new PageStateHelper(ServiceMainActivity.this, contentLayout, getString(R.string.msg_contract_not_activity), R.mipmap.empty_collection);
        }
        String contractStatus = listBean.getContractStatus();
        // Each of the three listed statuses shows an empty view with its own message. Any other
        // status, including null, shows the list, because equals on the constant returns false for
        // null.
        if (StringConstants.CONTRACT_STATUS_NO_SIGNING.equals(contractStatus)) {
            mPageStateHelper.showEmptyView(getString(R.string.msg_contract_not_signing), 0);
        } else if (StringConstants.CONTRACT_STATUS_TO_BE_PAID.equals(contractStatus)) {
            mPageStateHelper.showEmptyView(getString(R.string.msg_contract_to_be_paid), 0);
        } else if (StringConstants.CONTRACT_STATUS_COMING_IN.equals(contractStatus)) {
            mPageStateHelper.showEmptyView(getString(R.string.msg_contract_coming_in), 0);
        } else {
            mPageStateHelper.showContentView();
        }
    }

    @Override
    protected void initEvent() {
        // The room switch action is added only when more than one room is stored. With no list, or
        // only one room, the title has no right-side action.
        List selectRoomList = (List) SPHelper.getDeviceData(UIUtils.getContext(), "key_select_room_list");
        if (selectRoomList != null && selectRoomList.size() > 1) {
            mCommonTitle.setRightTextAndListener(getString(R.string.select_room), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new SelectRoomPopWindow(ServiceMainActivity.this).show(mCommonTitle);
                }
            });
        }
    }

    /**
     * 选择房间回调
     */
    @Subscriber(tag = "select_room")
    public void selectCurrentRoom(SelectRoomBean.ListBean listBean) {
        // Joins room type and house info with a dash, so a type of A and info of 3F give A-3F. The
        // list is then reloaded for the new room.
        setHouseInfo(listBean.getName(), listBean.getRoomTypeName() + "-" + listBean.getHouseInfo());
        mServiceListFragment.autoRefresh();
    }

    @Subscriber(tag = "refresh")
    public void refreshList(String s) {
        // The string payload is ignored, and any refresh event reloads the list.
        mServiceListFragment.autoRefresh();
    }

    @OnClick(R.id.service_btn)
    public void onViewClicked() {
        UIUtils.openActivity(ServiceMainActivity.this, AppointmentServiceActivity.class, getIntent().getExtras());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registration in initView, so the bus stops delivering events to this
        // activity.
        BusManager.getBus().unregister(this);
    }
}
