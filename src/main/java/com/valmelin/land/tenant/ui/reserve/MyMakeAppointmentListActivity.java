/*
 * Shows the tenant's appointment list and lets them open room type details or call the store.
 * initData makes this activity the ListLayout's task, row-click and child-click listener, shows
 * the loading view, then calls pullRefresh. Loading goes through task(), which asks the presenter
 * for the list. The presenter answers through reqSuccess, which gives the rows to the list, or
 * through showErrorPage.
 */
package com.valmelin.land.tenant.ui.reserve;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.adapter.MakeAppointmentListAdapter;
import com.valmelin.land.tenant.bean.MakeAppointmentListInfo;
import com.valmelin.land.tenant.dialog.TipCallPhoneDialog;
import com.valmelin.land.tenant.ui.reserve.p.MakeAppointmentListPresenter;
import com.valmelin.land.tenant.ui.reserve.v.IMakeAppointmentListView;
import com.valmelin.land.tenant.ui.store.RoomTypeDetailsActivity;
import com.teltanor.tool.utils.convert.EmptyUtils;
import com.teltanor.ui.base.ac.BaseTitleActivity;
import com.teltanor.ui.widget.list.ListLayout;

import java.util.List;

public class MyMakeAppointmentListActivity extends BaseTitleActivity<MakeAppointmentListPresenter> implements ListLayout.TaskListener, BaseQuickAdapter.OnItemClickListener, IMakeAppointmentListView, BaseQuickAdapter.OnItemChildClickListener {
    private MakeAppointmentListAdapter mAdapter;
    /**
     * Package-private because MyMakeAppointmentListActivity_ViewBinding assigns it directly from
     * R.id.listLayout.
     */
    @BindView(R.id.listLayout)
    ListLayout mListLayout;


    @Override
    public MakeAppointmentListPresenter newP() {
        return new MakeAppointmentListPresenter();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_reserve_list;
    }

    @Override
    protected String getTitleText() {
        return "我的预约";
    }


    /**
     * A non-Activity context, such as the application context, needs FLAG_ACTIVITY_NEW_TASK before
     * Android will start an activity from it.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, MyMakeAppointmentListActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        mListLayout.setTaskListener(this);
        mListLayout.addOnItemChildClickListener(this);
        mListLayout.setEmptyImg(R.mipmap.empty_reserve);
        mListLayout.setEmptyText("暂无预约");
        mAdapter = new MakeAppointmentListAdapter();
        mListLayout.setAdaper(mAdapter);
        mListLayout.addOnItemClickListener(this);
        // The loading view is shown first so the screen is not blank while the first refresh runs.
        mListLayout.showLoadingView();
        mListLayout.pullRefresh();
    }

    @Override
    public void task() {
        // Each call requests the whole list again, and the result comes back through reqSuccess or
        // showErrorPage.
        getP().getReserveList();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the adapter's own data, which holds MakeAppointmentListInfo rows.
        MakeAppointmentListInfo info = (MakeAppointmentListInfo) adapter.getData().get(position);
        int status = info.getRoomTypeJson().getHouseJson().getStatus();
        // Only a house status of 10, 11 or 20 opens details; a tap on a row with any other status
        // does nothing.
        if (status == 10||status==11||status==20) {
            MakeAppointmentListInfo.RoomTypeJsonBean roomTypeJson = info.getRoomTypeJson();
            if (EmptyUtils.isEmpty(roomTypeJson)) {
                return;
            }
            //房型详情
            RoomTypeDetailsActivity.launch(this, roomTypeJson.getId());

        }
    }

    @Override
    public void reqSuccess(List<MakeAppointmentListInfo> list) {
        // setData gets the full list from each refresh.
        mListLayout.setData(list);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        MakeAppointmentListInfo info = (MakeAppointmentListInfo) adapter.getData().get(position);
        switch (view.getId()) {
            //打电话
            case R.id.btn_call_phone:
                // The phone is read through room type, then item info, so every link in that chain
                // must be non-null.
                callPhone(info.getRoomTypeJson().getItemJson().getMendianPhone());
                break;
        }
    }

    private void callPhone(String phone) {
        // A null or empty phone shows no dialog and gives no message.
        if (EmptyUtils.isNotEmpty(phone)) {
            new TipCallPhoneDialog(this, phone).show();
        }
    }

    @Override
    public void showErrorPage() {
        mListLayout.showErrorView();
    }
}
