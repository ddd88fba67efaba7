/*
 * Hosts the "my recommendations" list. The screen sets its title, puts a new RecommendListFragment
 * into the container in initData, and starts the same friend share as the recommend screen from
 * its service button, which RecommendListActivity_ViewBinding wires up.
 */
package com.valmelin.land.tenant.mvp.ui.mine;

import android.os.Bundle;

import butterknife.OnClick;

import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.utils.ShareSDKUtils;
import com.sytarix.baselib.base.BaseBackActivity;

/**
 * 我的推荐
 */
public class RecommendListActivity extends BaseBackActivity {

    @Override
    protected int bindLayout() {
        return R.layout.activity_recommend_list;
    }

    @Override
    protected void initView() {
        mCommonTitle.setTitle(getString(R.string.text_my_recommend));


    }

    @Override
    protected void initData(Bundle extras) {
        addFragment(R.id.container, RecommendListFragment.newInstance());
    }

    @OnClick(R.id.service_btn)
    public void onViewClicked() {
        ShareSDKUtils.shareRecommendFriend(this);
    }
}
