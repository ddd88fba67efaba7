/*
 * Grid screen listing value-added services for the current room. The list comes from the datas
 * extra passed to launch or, when that extra is absent, from task(), which requests the list by
 * the room's houseItemId. Page state depends on the stored current house's contract status. The
 * title gets a room picker only when more than one room is stored. Picking a room through the
 * select_room event re-checks that status and refreshes the list, and tapping a service marks it
 * as the single selected item and opens its detail page.
 */
package com.valmelin.land.tenant.ui.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.adapter.ValueAddedServiceAdapter;
import com.valmelin.land.tenant.bean.ValueAddedServiceBean;
import com.valmelin.land.tenant.bean.base.BaseArrayResult;
import com.valmelin.land.tenant.constant.StringConstants;
import com.valmelin.land.tenant.help.RoomInfoManager;
import com.valmelin.land.tenant.mvp.ui.mine.SelectRoomPopWindow;
import com.valmelin.land.tenant.utils.NetworkUtils;
import com.valmelin.land.tenant.utils.UIUtils;
import com.sytarix.baselib.entity.hf.SelectRoomBean;
import com.sytarix.baselib.utils.SPHelper;
import com.teltanor.network.exception.JesException;
import com.teltanor.network.net.HttpResultFunc;
import com.teltanor.network.net.JesSubscribe;
import com.teltanor.toast.toast.ToastManager;
import com.teltanor.tool.utils.convert.EmptyUtils;
import com.teltanor.tool.utils.ui.UiUtils;
import com.teltanor.ui.base.ac.BaseTitleActivity;
import com.teltanor.ui.base.in.TitleContainer;
import com.teltanor.ui.base.title.RightViewType;
import com.teltanor.ui.base.title.TitleLayoutHelper;
import com.teltanor.ui.common.GridSpacingItemDecoration;
import com.teltanor.ui.helper.PageStateHelper;
import com.teltanor.ui.widget.list.ListLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.Subscriber;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ValueAddedServiceActivity extends BaseTitleActivity implements BaseQuickAdapter.OnItemClickListener, ListLayout.TaskListener {

    @BindView(R.id.listLayout)
    ListLayout mListLayout;

    /**
     * Created in initData and notified directly in onItemClick after the selection flags change.
     */
    private ValueAddedServiceAdapter mAdapter;
    @BindView(R.id.content_layout)
    LinearLayout contentLayout;
    /**
     * Built lazily on the first status check and reused afterwards, since showPageByContractStatus
     * runs again on every room change.
     */
    private PageStateHelper mPageStateHelper;
    /**
     * The hint is visible only when the current list has entries; it is hidden for empty, null or
     * failed loads.
     */
    @BindView(R.id.tv_hint)
    TextView tvHint;

    public static void launch(Context context, ArrayList<ValueAddedServiceBean> list) {
        Intent intent = new Intent(context, ValueAddedServiceActivity.class);
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putParcelableArrayListExtra("datas", list);
        context.startActivity(intent);
    }

    @Override
    protected void customTitle(TitleContainer container) {

        // The stored room list is cast from SPHelper device data without a type check. With null
        // or a single room no title action is added, so the picker appears only for two or more
        // rooms.
        List<SelectRoomBean.ListBean> listBeans = (List<SelectRoomBean.ListBean>) SPHelper.getDeviceData(UIUtils.getContext(), "key_select_room_list");
        if (listBeans != null && listBeans.size() > 1) {
            TitleLayoutHelper titleLayoutHelper = new TitleLayoutHelper();
            titleLayoutHelper.setOneTextLayout(container, "选择房间",  R.color.black_3, 12f, new TitleLayoutHelper.RightViewClickListener() {
                @Override
                public void onRightViewClickListener(View targetView, RightViewType type) {
                    // The popup is anchored at the tapped title view.
                    SelectRoomPopWindow popWindow = new SelectRoomPopWindow(ValueAddedServiceActivity.this);
                    popWindow.show(targetView);
                }
            });
        }
    }

    /**
     * Event bus handler for the select_room tag. The bean argument is not used, because both steps
     * below read stored room state instead.
     */
    @Subscriber(tag = "select_room")
    public void selectCurrentRoom(SelectRoomBean.ListBean bean) {
        showPageByContractStatus();
        mListLayout.pullRefresh();
    }

    /**
     * 根据合同状态显示页面状态
     */
    private void showPageByContractStatus() {

        // Reads the current house from device data and calls getContractStatus on it directly, so
        // a stored house bean is a precondition.
        SelectRoomBean.ListBean listBean = (SelectRoomBean.ListBean) SPHelper.getDeviceData(UIUtils.getContext(), "key_current_house_bean");
        if (mPageStateHelper == null) {
            mPageStateHelper = new PageStateHelper(this, contentLayout, getString(R.string.msg_contract_not_activity), R.mipmap.empty_collection);
        }
        String contractStatus = listBean.getContractStatus();
        // Three statuses, awaiting signing, awaiting payment and coming in, each show their own
        // empty message. Any other status shows the content, including null, because the constant
        // is on the left of equals. For example, a house awaiting payment hides the list behind
        // the to-be-paid message.
        if (StringConstants.CONTRACT_STATUS_NO_SIGNING.equals(contractStatus)) {//待签约
            mPageStateHelper.showEmptyView(getString(R.string.msg_contract_not_signing), 0);
        } else if (StringConstants.CONTRACT_STATUS_TO_BE_PAID.equals(contractStatus)) {//待支付
            mPageStateHelper.showEmptyView(getString(R.string.msg_contract_to_be_paid), 0);
        }  else if (StringConstants.CONTRACT_STATUS_COMING_IN.equals(contractStatus)) {
            mPageStateHelper.showEmptyView(getString(R.string.msg_contract_coming_in), 0);
        } else {
            mPageStateHelper.showContentView();
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The status check runs first, so the page state is decided before the list is configured.
        showPageByContractStatus();
        mAdapter = new ValueAddedServiceAdapter();
        // Registers this activity as the ListLayout's TaskListener, whose task() below performs
        // the network load.
        mListLayout.setTaskListener(this);
        mListLayout.setEmptyImg(R.mipmap.empty_collection);
        mListLayout.setEmptyText(UiUtils.getString(R.string.empty_hint));
        // Two columns, matching the span count of 2 passed to GridSpacingItemDecoration together
        // with a spacing of 10.
        mListLayout.setLayoutManager(new GridLayoutManager(this, 2));
        mListLayout.addItemDecoration(new GridSpacingItemDecoration(2, 10, false));
        mListLayout.addOnItemClickListener(this);
        mListLayout.setAdaper(mAdapter);
        mListLayout.showLoadingView();
        // A non-null extra, even an empty list, is shown directly and skips the network, and an
        // empty one leaves the hint hidden. Only a missing extra triggers pullRefresh.
        List<ValueAddedServiceBean> list = getIntent().getParcelableArrayListExtra("datas");
        if (list != null) {
            mListLayout.setData(list);
            tvHint.setVisibility(EmptyUtils.isEmpty(list)?View.GONE:View.VISIBLE);
        } else
            mListLayout.pullRefresh();
    }

    @Override
    public void task() {
        // Without a room item id, an error toast is shown and no request is made.
        String houseItemId = RoomInfoManager.getInstance().getRoomItemId();
        if (EmptyUtils.isEmpty(houseItemId)) {
            ToastManager.error("未获取到房间信息");
            return;
        }
        HashMap<String, String> param = new HashMap<>();
        param.put("houseItemId", houseItemId);

        Subscription s = NetworkUtils.getApiService()
                .getValueAddedServiceList(NetworkUtils.getRequestBody(param))
                .map(new HttpResultFunc<BaseArrayResult<ValueAddedServiceBean>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JesSubscribe<BaseArrayResult<ValueAddedServiceBean>>(this, false) {
                    @Override
                    public void _onSuccess(BaseArrayResult<ValueAddedServiceBean> baseArrayResult) {
                        // A null result shows the empty view. A non-null result with an empty list
                        // still goes through setData, and the hint is hidden in both cases.
                        if (baseArrayResult != null) {
                            mListLayout.setData(baseArrayResult.getList());
                            tvHint.setVisibility(EmptyUtils.isEmpty(baseArrayResult.getList()) ? View.GONE : View.VISIBLE);
                        } else {
                            mListLayout.showEmptyView();
                            tvHint.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void _onError(JesException je) {
                        // On failure the hint is hidden before the error view replaces the list.
                        tvHint.setVisibility(View.GONE);
                        mListLayout.showErrorView();
                    }
                });

        getSubscriptions().add(s);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //处理单选
        List<ValueAddedServiceBean> list = adapter.getData();
        // Single selection: each item is flagged selected only when its index equals the tapped
        // position. Example with four items and position 2: items 0, 1 and 3 become unselected,
        // while item 2 is selected and picked as bean. The whole adapter is then redrawn, so any
        // earlier selection clears.
        ValueAddedServiceBean bean = null;
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSelected(position == i);
            if (position == i) {
                bean = list.get(position);
            }
        }
        mAdapter.notifyDataSetChanged();

        // bean stays null only when position falls outside the list, and then no detail page
        // opens.
        if (bean != null) {
            ServiceDetailActivity.launch(ValueAddedServiceActivity.this, bean);
        }
    }

    @Override
    protected String getTitleText() {
        return "增值服务";
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_value_added_service;
    }
}
