/*
 * Shows the invoice-type choice page for the room currently saved on the device, and hides it
 * behind an empty-state message when that room's contract is unsigned or unpaid. initView
 * registers with the event bus, and initData runs the contract check. initEvent adds a room picker
 * to the title bar. A "select_room" bus event reruns the contract check for the newly chosen room.
 * Both invoice options open MyTicketingActivity, and the bus registration is released in
 * onDestroy.
 */
package com.valmelin.land.tenant.mvp.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.constant.StringConstants;
import com.valmelin.land.tenant.utils.UIUtils;
import com.sytarix.baselib.base.BaseBackActivity;
import com.sytarix.baselib.entity.hf.SelectRoomBean;
import com.sytarix.baselib.utils.SPHelper;
import com.teltanor.tool.event.BusManager;
import com.teltanor.ui.helper.PageStateHelper;

import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * 选择开票类型
 */
public class SelectTicketingTypeActivity extends BaseBackActivity {

    @BindView(R.id.content_layout)
    LinearLayout contentLayout;
    /**
     * Created on the first contract check and reused by later room-switch events, so contentLayout
     * is wrapped only once.
     */
    private PageStateHelper mPageStateHelper;

    @Override
    protected int bindLayout() {
        return R.layout.activity_select_ticketing_type;
    }

    @Override
    protected void initView() {
        //设置沉浸式状态栏，但不覆盖
        setStatusBarAndTitleColor(UIUtils.getColor(R.color.status_bg_yellow_color), true);
        mCommonTitle.setTitle(getString(R.string.title_invoice));
        BusManager.getBus().register(this);
    }

    @Override
    protected void initData(Bundle bundle) {
        //根据当前房源合同状态判断是否显示此页面
        showPageByContractStatus();
    }

    private void showPageByContractStatus() {
        SelectRoomBean.ListBean listBean = (SelectRoomBean.ListBean) SPHelper.getDeviceData(UIUtils.getContext(), "key_current_house_bean");
        if (mPageStateHelper == null) {
            mPageStateHelper = new PageStateHelper(this, contentLayout, getString(R.string.msg_contract_not_activity), R.mipmap.empty_collection);
        }
        String contractStatus = listBean.getContractStatus();
        // Only the unsigned and to-be-paid statuses show an empty view; every other status,
        // including null since equals is called on the constant, shows the content.
        if (StringConstants.CONTRACT_STATUS_NO_SIGNING.equals(contractStatus)) {
            mPageStateHelper.showEmptyView(getString(R.string.msg_contract_not_signing), 0);
        } else if (StringConstants.CONTRACT_STATUS_TO_BE_PAID.equals(contractStatus)) {
            mPageStateHelper.showEmptyView(getString(R.string.msg_contract_to_be_paid), 0);
        } else {
            mPageStateHelper.showContentView();
        }
    }

    @Override
    protected void initEvent() {
        List<SelectRoomBean.ListBean> mBeans = (List<SelectRoomBean.ListBean>) SPHelper.getDeviceData(UIUtils.getContext(), "key_select_room_list");
        // The room picker appears only with two or more stored rooms; a missing, empty or
        // single-room list leaves the title bar without it.
        if (mBeans != null && mBeans.size() > 1) {
            mCommonTitle.setRightTextAndListener(getString(R.string.select_room), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SelectRoomPopWindow selectRoomPopWindow = new SelectRoomPopWindow(SelectTicketingTypeActivity.this);
                    selectRoomPopWindow.show(mCommonTitle);
                }
            });
        }
    }

    @Subscriber(tag = "select_room")
    public void selectCurrentRoom(SelectRoomBean.ListBean listBean) {
        // The posted bean is ignored; the check re-reads the current room from device storage
        // instead.
        showPageByContractStatus();
    }

    @OnClick({R.id.ticketing_type_1, R.id.ticketing_type_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ticketing_type_1:
                //普票
                Bundle mBundle = new Bundle();
                // Both options open the same screen and differ only in the title passed under
                // "title_name".
                mBundle.putString("title_name", getString(R.string.title_normal_ticketing));
                UIUtils.openActivity(this, MyTicketingActivity.class, mBundle);
                break;
            case R.id.ticketing_type_2:
                //专票
                Bundle mBundle2 = new Bundle();
                mBundle2.putString("title_name", getString(R.string.title_special_ticketing));
                UIUtils.openActivity(this, MyTicketingActivity.class, mBundle2);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so the bus stops delivering "select_room" to a
        // destroyed page.
        BusManager.getBus().unregister(this);
    }
}
