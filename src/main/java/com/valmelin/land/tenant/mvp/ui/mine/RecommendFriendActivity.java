/*
 * Shows the recommend-a-friend screen for the house the user currently has selected. It reads the
 * saved title, content and house bean through SPHelper and then does one of two things: it shows
 * an empty-state message, or it loads the H5 recommend page into the WebView. Which one depends on
 * the bean's lead flag and contract status. The activity registers on the BusManager bus in
 * initView and unregisters in onDestroy. While registered, "select_room" posts from
 * SelectRoomPopWindow re-run the same display path with the newly picked room. The two buttons
 * open RecommendListActivity or start the share.
 */
package com.valmelin.land.tenant.mvp.ui.mine;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.constant.StringConstants;
import com.valmelin.land.tenant.global.NetUrlConstants;
import com.valmelin.land.tenant.utils.ShareSDKUtils;
import com.valmelin.land.tenant.utils.UIUtils;
import com.valmelin.land.tenant.widget.TextWithUnderLine;
import com.sytarix.baselib.base.BaseBackActivity;
import com.sytarix.baselib.entity.hf.SelectRoomBean;
import com.sytarix.baselib.utils.SPHelper;
import com.teltanor.tool.event.BusManager;
import com.teltanor.ui.helper.PageStateHelper;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * 类说明 描述：推荐朋友页面
 */
public class RecommendFriendActivity extends BaseBackActivity {

    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.recommend_friend_title)
    TextWithUnderLine recommendFriendTitle;

    @BindView(R.id.recommend_friend_content)
    TextView recommendFriendContent;

    @BindView(R.id.recommend_friend_btn1)
    TextView recommendFriendBtn1;

    @BindView(R.id.recommend_friend_btn2)
    TextView recommendFriendBtn2;

    /**
     * The area PageStateHelper switches between the real content and an empty-state view.
     */
    @BindView(R.id.content_layout)
    LinearLayout contentLayout;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;

    /**
     * Created lazily on the first status check and reused, so each later room switch only changes
     * which view it shows.
     */
    private PageStateHelper mPageStateHelper;

    @Override
    protected int bindLayout() {
        return R.layout.activity_recommend_friend;
    }

    @Override
    protected void initView() {
        mCommonTitle.setTitle(getString(R.string.title_recommend_friend));
        BusManager.getBus().register(this);
    }

    @Override
    protected void initData(Bundle extras) {
        // The title and content strings are the ones SelectRoomPopWindow saves; content has the
        // form roomTypeName-houseInfo.
        setHouseInfo(SPHelper.getStringSF(UIUtils.getContext(), "key_current_house_title"), SPHelper.getStringSF(UIUtils.getContext(), "key_current_house_content"));
    }

    private void setHouseInfo(String name, String roomType) {
        recommendFriendTitle.setUnderLineText(name);
        recommendFriendContent.setText(roomType);
        showPageByContractStatus();
    }


    private void showPageByContractStatus() {
        // The saved bean must be present, since its fields are read without a null check.
        SelectRoomBean.ListBean currentHouseBean = (SelectRoomBean.ListBean) SPHelper.getDeviceData(UIUtils.getContext(), "key_current_house_bean");
        if (mPageStateHelper == null) {
            mPageStateHelper = new PageStateHelper(this, contentLayout, getString(R.string.msg_contract_not_activity), R.mipmap.empty_collection);
        }
        // Only a room whose isLead is "1" can reach the web page; any other value shows the
        // not-activated message.
        if ("1".equals(currentHouseBean.getIsLead())) {
            String status = currentHouseBean.getContractStatus();
            // For a lead room, three contract statuses each show their own message; any other
            // status shows the content and loads the page.
            if (StringConstants.CONTRACT_STATUS_NO_SIGNING.equals(status)) {
                mPageStateHelper.showEmptyView(getString(R.string.msg_contract_not_signing), 0);
            } else if (StringConstants.CONTRACT_STATUS_TO_BE_PAID.equals(status)) {
                mPageStateHelper.showEmptyView(getString(R.string.msg_contract_to_be_paid), 0);
            } else if (StringConstants.CONTRACT_STATUS_COMING_IN.equals(status)) {
                mPageStateHelper.showEmptyView(getString(R.string.msg_contract_coming_in), 0);
            } else {
                mPageStateHelper.showContentView();
                // Runs on every successful check, so each switch to a valid lead room reconfigures
                // the WebView and reloads the URL.
                showUrl();
            }
        } else {
            mPageStateHelper.showEmptyView(getString(R.string.msg_contract_not_activity), 0);
        }
    }

    @Subscriber(tag = "select_room")
    public void selectCurrentRoom(SelectRoomBean.ListBean bean) {
        // Rebuilds the content the same way it is saved, so rooms "A" and "B" give "A-B", matching
        // what initData shows after a restart.
        setHouseInfo(bean.getName(), bean.getRoomTypeName() + "-" + bean.getHouseInfo());
    }

    @Override
    protected void initEvent() {
        // Reads the full room list cached by SelectRoomPopWindow; it must not be null, because
        // size() is called on it directly.
        List<SelectRoomBean.ListBean> mData = (List<SelectRoomBean.ListBean>) SPHelper.getDeviceData(UIUtils.getContext(), "key_select_room_list");
        // The select-room action is offered only when there is more than one room to choose from.
        if (mData.size() > 1) {
            mCommonTitle.setRightTextAndListener(getString(R.string.select_room), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passing false lists every room. The constructor itself starts the fetch, and
                    // a pick comes back through selectCurrentRoom.
                    SelectRoomPopWindow selectRoomPopWindow = new SelectRoomPopWindow(RecommendFriendActivity.this, false);
                    selectRoomPopWindow.show(mCommonTitle);
                }
            });
        }
    }

    /**
     * 获取当前合同下可推荐的房间
     */

    public List<SelectRoomBean.ListBean> getLeadRoomList(List<SelectRoomBean.ListBean> mData2) {
        // Returns a new list holding only the rooms whose isLead equals "1", in their original
        // order. The input list is not changed, and an empty input gives an empty result.
        List<SelectRoomBean.ListBean> mData = new ArrayList<>();
        for (int i = 0; i < mData2.size(); i++) {
            if ("1".equals(mData2.get(i).getIsLead())) {
                mData.add(mData2.get(i));
            }
        }
        return mData;
    }

    @OnClick({R.id.recommend_friend_btn1, R.id.recommend_friend_btn2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.recommend_friend_btn1:
                UIUtils.openActivity(this, RecommendListActivity.class);
                break;
            case R.id.recommend_friend_btn2:
                ShareSDKUtils.shareRecommendFriend(this);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView so the bus stops delivering "select_room" to a
        // destroyed activity.
        BusManager.getBus().unregister(this);

    }

    /**
     * webView 设置 js 等相关属性然后加载推荐朋友的 h5 页面
     */
    private void showUrl() {
        WebSettings webSettings = webView.getSettings();

        webSettings.setBuiltInZoomControls(true);//设置是否可以缩放
        // Together with the wide viewport and overview mode, pages are laid out at their own
        // viewport width and then zoomed out to fit the screen.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSavePassword(true);
        webSettings.setSaveFormData(true);
        //启用支持Javascript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);

        // Keeps navigation inside this WebView: each clicked link is loaded here, and returning
        // true stops the system from opening it elsewhere.
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);// 如果不需要其他对点击链接事件的处理返回true，否则返回false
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
        String url = NetUrlConstants.getRecommendFriendUrl("0");
        webView.loadUrl(url);
        System.out.println(url);
    }
}
