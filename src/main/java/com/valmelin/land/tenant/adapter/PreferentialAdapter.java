/*
 * Binds each promotion item to a row by loading its picture with rounded corners and showing its
 * name.
 */
package com.valmelin.land.tenant.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmelin.land.tenant.R;
import com.sytarix.baselib.entity.BannerBean;
import com.teltanor.tool.loader.ImageLoaderManager;

/**
 * 首页底部的优惠活动列表：活动图片和名称
 */
public class PreferentialAdapter extends BaseQuickAdapter<BannerBean.ListBean, BaseViewHolder> {
    public PreferentialAdapter() {
        // Starts with no data; items arrive later through the adapter's data-setting methods.
        super(R.layout.item_preferential, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, BannerBean.ListBean item) {
        // The loader is fetched from ImageLoaderManager on every bind, and the row's image view is
        // cast to ImageView.
        ImageLoaderManager.getLoader().loadCorner(item.getPic(), (ImageView) helper.getView(R.id.iv_preferential_pic), 5);
        helper.setText(R.id.tv_preferential_name, item.getName());
    }
}
