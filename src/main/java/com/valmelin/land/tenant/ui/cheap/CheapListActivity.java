/*
 * Screen that lists CheapRoomListBean entries for a city id taken from the launch intent. initData
 * builds a CheapListAdapter with a header showing a fixed label, attaches it to the ListLayout and
 * starts a pull refresh. task, the layout's task listener, asks CheapListPresenter for entries
 * using the current time in milliseconds and the city id, and callBackCheapRoomList hands the
 * returned list to the layout. Tapping an entry opens StoresDetailsActivity for that entry.
 */
package com.valmelin.land.tenant.ui.cheap;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.bean.CheapRoomListBean;
import com.valmelin.land.tenant.ui.cheap.adapter.CheapListAdapter;
import com.valmelin.land.tenant.ui.cheap.p.CheapListPresenter;
import com.valmelin.land.tenant.ui.cheap.v.ICheapListView;
import com.valmelin.land.tenant.ui.store.StoresDetailsActivity;
import com.teltanor.tool.utils.common.TimeUtils;
import com.teltanor.tool.utils.convert.EmptyUtils;
import com.teltanor.tool.utils.ui.UiUtils;
import com.teltanor.ui.base.ac.BaseTitleActivity;
import com.teltanor.ui.widget.list.ListLayout;

public class CheapListActivity extends BaseTitleActivity<CheapListPresenter> implements BaseQuickAdapter.OnItemClickListener,
        ICheapListView, ListLayout.TaskListener {
    private String mCityId;
    private CheapListAdapter mAdapter;
    private TextView tvStoresName;
    @BindView(R.id.listLayout)
    ListLayout mListLayout;
    @BindView(R.id.tv_left)
    TextView tvCommunitPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is added for a non-Activity context, which has no task to launch
     * into. The city id travels as the "cityId" extra.
     */
    public static void launch(Context context, String cityId) {
        Intent intent = new Intent(context, CheapListActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("cityId", cityId);
        context.startActivity(intent);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_cheap_list;
    }

    @Override
    public CheapListPresenter newP() {
        return new CheapListPresenter();
    }

    @Override
    protected boolean getIntent(Intent intent) {
        mCityId = intent.getStringExtra("cityId");
        // Returns true when the city id extra is missing or empty.
        return EmptyUtils.isEmpty(mCityId);
    }

    @Override
    protected void initData(Bundle saveInstanceState) {
        mAdapter = new CheapListAdapter();
        mAdapter.setOnItemClickListener(this);
        mListLayout.setTaskListener(this);
        //添加空数据的样式
        mListLayout.setEmptyImg(R.mipmap.empty_reserve);
        mListLayout.setEmptyText("暂无特价房");
        mListLayout.setAdaper(mAdapter);
        mListLayout.showLoadingView();
        // The header is inflated, labelled and added to the adapter before pullRefresh, so it is
        // already in place when the first data arrives.
        View headView = UiUtils.newInstance(this, R.layout.head_cheap_list_layout);
        tvStoresName = (TextView) headView.findViewById(R.id.tv_stores_name);
        mAdapter.addHeaderView(headView);
        tvStoresName.setText("特价房间");
        mListLayout.pullRefresh();
    }

    @Override
    public void callBackCheapRoomList(CheapRoomListBean callBackCheapRoomList) {
        mListLayout.setData(callBackCheapRoomList.getList());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CheapRoomListBean.ListBean itemData = (CheapRoomListBean.ListBean) adapter.getData().get(position);
        // Passes the entry's id and hiItemName, with null as the third argument, to
        // StoresDetailsActivity.
        StoresDetailsActivity.launch(this, itemData.getId(), itemData.getHiItemName(), null);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected String getTitleText() {
        return "";
    }

    @Override
    public void task() {
        // getNowMills is read on every call, so each refresh sends a new first argument, written
        // as decimal digits by String.valueOf.
        getP().getCheapRoomListInfo(String.valueOf(TimeUtils.getNowMills()), mCityId);
    }


}
