/*
 * Screen that lists rooms for one house item id taken from the launch intent. initData wires a
 * CheapRoomListAdapter into the ListLayout and starts a pull refresh. task, registered as the
 * layout's task listener, asks CheapListRoomPresenter for the room list, and
 * callBackCheapProjectRoomList feeds the returned list back into the layout. Tapping a room opens
 * the signing screen for that room's id once the login check passes.
 */
package com.valmelin.land.tenant.ui.cheap;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.bean.CheapProjectRoomListBean;
import com.valmelin.land.tenant.help.UserInfoManager;
import com.valmelin.land.tenant.ui.cheap.adapter.CheapRoomListAdapter;
import com.valmelin.land.tenant.ui.cheap.p.CheapListRoomPresenter;
import com.valmelin.land.tenant.ui.cheap.v.ICheapListRoomView;
import com.valmelin.land.tenant.ui.signing.SigningAcitivity;
import com.teltanor.tool.utils.convert.EmptyUtils;
import com.teltanor.ui.base.ac.BaseTitleActivity;
import com.teltanor.ui.widget.list.ListLayout;

public class CheapDetailsActivity extends BaseTitleActivity<CheapListRoomPresenter>
        implements ICheapListRoomView, BaseQuickAdapter.OnItemClickListener, ListLayout.TaskListener {

    private String houseItemId;
    private CheapRoomListAdapter mAdapter;

    @BindView(R.id.listLayoutt)
    ListLayout mListLayout;

    /**
     * A non-Activity context has no task to start the activity in, so FLAG_ACTIVITY_NEW_TASK is
     * added. The id travels as the "houseItemId" extra, which getIntent reads back.
     */
    public static void launch(Context context, String houseItemId) {
        Intent intent = new Intent(context, CheapDetailsActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("houseItemId", houseItemId);
        context.startActivity(intent);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_cheap_details;
    }
    @Override
    public CheapListRoomPresenter newP() {
        return new CheapListRoomPresenter();
    }
    @Override
    protected boolean getIntent(Intent intent) {
        houseItemId = intent.getStringExtra("houseItemId");
        // Returns true when the extra is missing or empty; that result is the signal handed back
        // to BaseTitleActivity.
        return EmptyUtils.isEmpty(houseItemId);
    }
    @Override
    protected void initData(Bundle saveInstanceState) {
        mAdapter = new CheapRoomListAdapter();
        mAdapter.setOnItemClickListener(this);
        mListLayout.setTaskListener(this);
        //添加空数据的样式
        mListLayout.setEmptyImg(R.mipmap.empty_reserve);
        mListLayout.setEmptyText("暂无特价房");
        mListLayout.setAdaper(mAdapter);
        // The loading view is shown before pullRefresh so the list displays a placeholder until
        // data arrives.
        mListLayout.showLoadingView();
        mListLayout.pullRefresh();

    }
    @Override
    protected String getTitleText() {
        return "";
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CheapProjectRoomListBean.ListBean itemData = (CheapProjectRoomListBean.ListBean) adapter.getData().get(position);

        // checkLogin is called with false, and only a true result opens SigningAcitivity;
        // otherwise the tap does nothing here.
        if (UserInfoManager.getInstance().checkLogin(getAc(), false)) {
            //跳转签约
            SigningAcitivity.launch(this, itemData.getId());
        }
    }
    @Override
    public void callBackCheapProjectRoomList(CheapProjectRoomListBean callBackCheapProjectRoomList) {

        mListLayout.setData(callBackCheapProjectRoomList.getList());

    }

    @Override
    public void task() {
        getP().getCheapProjectRoomListInfo(houseItemId);
    }
}
