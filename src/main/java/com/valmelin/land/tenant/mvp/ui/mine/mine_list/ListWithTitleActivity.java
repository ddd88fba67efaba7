/*
 * Displays a single frame-layout page whose title bar text comes from the "title_name" bundle
 * string.
 */
package com.valmelin.land.tenant.mvp.ui.mine.mine_list;

import android.os.Bundle;

import com.valmelin.land.tenant.R;
import com.sytarix.baselib.base.BaseBackActivity;

/**
 * 标题名称的列表
 * 我的预约、我的收藏
 */
public class ListWithTitleActivity extends BaseBackActivity {

    @Override
    protected int bindLayout() {
        return R.layout.activity_framelayout_single;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle bundle) {
        // Reads the bundle directly, so callers must pass a bundle; a missing key yields a null
        // title.
        String titleName = bundle.getString("title_name");
        mCommonTitle.setTitle(titleName);
        if (getString(R.string.title_my_reserve).equals(titleName) ||getString(R.string.title_my_appointment).equals(titleName)) {
        } else if (getString(R.string.title_my_collection).equals(titleName)) {
        }
    }
}
