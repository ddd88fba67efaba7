/*
 * Two-tab favourites screen. A ViewPager holds one CollectionListFrament for stores and one for
 * room types, and an XTabLayout mirrors the pager. initData builds the pager adapter from
 * getFragments and titles, then links the tabs to the pager.
 */
package com.valmelin.land.tenant.ui.reserve;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.valmelin.land.tenant.R;
import com.teltanor.ui.base.ac.BaseTitleActivity;
import com.teltanor.ui.base.fragment.FragmentBaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏列表界面
 */

public class MyCollectionListActivity extends BaseTitleActivity {

    @BindView(R.id.xTablayout)
    XTabLayout mXTablayout;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * Titles pair with fragments by position, so this order must match getFragments: stores first,
     * room types second.
     */
    String[] titles = new String[]{"门店", "房型"};

    public static void launch(Context mContext) {
        Intent mIntent = new Intent();
        mIntent.setClass(mContext, MyCollectionListActivity.class);
        if (!(mContext instanceof Activity)) {
            // 若context(上下文)不在activity中则设置加入FLAG_ACTIVITY_NEW_TASK,
            // 如在Activity中跳转调用、栈顶显示的是将要跳转的Activity而不是之前的Activity
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(mIntent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        FragmentBaseAdapter mFragmentBaseAdapter = new FragmentBaseAdapter(getSupportFragmentManager(), getFragments(), titles);
        vp.setAdapter(mFragmentBaseAdapter);
        // The tabs are linked only after vp has its adapter, so they are built from its pages and
        // titles.
        mXTablayout.setupWithViewPager(vp);
    }


    /**
     * Each call creates two new fragments. The page type each one is given decides what its tab
     * loads.
     */
    public List<Fragment> getFragments() {
        List<Fragment> mList = new ArrayList<>();
        CollectionListFrament storeFragment = CollectionListFrament.newInstance(CollectionListFrament.PAGE_TYPE_STORE);
        CollectionListFrament roomTypeFragment = CollectionListFrament.newInstance(CollectionListFrament.PAGE_TYPE_ROOMTYPE);
        mList.add(storeFragment);
        mList.add(roomTypeFragment);
        return mList;
    }


    @Override
    protected String getTitleText() {
        return "我的收藏";
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_collection_list;
    }
}
