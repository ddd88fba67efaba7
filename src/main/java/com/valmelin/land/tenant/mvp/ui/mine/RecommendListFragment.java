/*
 * Shows the list of friends the user has recommended, inside the paging and refresh framework of
 * BaseListFragment. instanceAdapter builds the adapter over the inherited mData and creates and
 * attaches the presenter. iniData and requestData both ask the presenter for the list, and the
 * presenter answers through getRecommendListSuccess. The presenter is detached before the view is
 * torn down.
 */
package com.valmelin.land.tenant.mvp.ui.mine;

import com.valmelin.land.tenant.BaseListFragment;
import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.bean.RecommendListBean;
import com.valmelin.land.tenant.mvp.adapter.mine.RecommendFriendAdapter;
import com.valmelin.land.tenant.mvp.contract.RecommendListContract;
import com.valmelin.land.tenant.mvp.presenter.RecommendListPresenter;

public class RecommendListFragment extends BaseListFragment implements RecommendListContract.View {

    private RecommendListPresenter mRecommendListPresenter;

    public static RecommendListFragment newInstance(){
        return new RecommendListFragment();
    }

    @Override
    protected void instanceAdapter() {
        mAdapter = new RecommendFriendAdapter(R.layout.item_recommend_friend, mData);
        // The presenter is created here, so requestData depends on instanceAdapter having run
        // first.
        mRecommendListPresenter = new RecommendListPresenter();
        mRecommendListPresenter.attachView(this);
    }

    @Override
    protected void iniData() {
        requestData();
    }

    @Override
    protected void requestData() {
        mRecommendListPresenter.getRecommendList();
    }

    @Override
    public void getRecommendListSuccess(RecommendListBean bean) {
        // A page with fewer than 10 items sets mTotalRecord to its size (7 items gives 7). A page
        // of 10 or more leaves mTotalRecord unchanged.
        if(bean.getList() != null && bean.getList().size() < 10){
            mTotalRecord = bean.getList().size();
        }
        // Results are appended rather than replacing mData; a null list adds nothing but still
        // ends the refresh.
        if (bean.getList() != null) {
            mData.addAll(bean.getList());
        }
        mAdapter.notifyDataSetChanged();
        refreshViewForFinish("没有数据");
    }

    @Override
    public void onDestroyView() {
        mRecommendListPresenter.detachView();
        super.onDestroyView();
    }

}
