/*
 * Supplies one banner page for the store and room-type detail carousels. createView inflates an
 * ImageView and keeps it, and onBind loads the item's large image into that view. Because the view
 * is held in a field, onBind has to run on the same instance after createView.
 */
package com.valmelin.land.tenant.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.bean.BannerInfo;
import com.teltanor.tool.loader.ImageLoaderManager;
import com.teltanor.ui.widget.banner.holder.MZViewHolder;

/**
 * 门店、房型详情轮播图的一页：铺满的大图
 */
public class BannerCommonViewHolder implements MZViewHolder<BannerInfo> {
    private ImageView mImageView;

    @Override
    public View createView(Context context) {
        // The layout's root must itself be an ImageView or this cast throws; with a null parent,
        // the root's layout_* attributes are not applied.
        mImageView = (ImageView) LayoutInflater.from(context).inflate(R.layout.item_banner_common, null);
        return mImageView;
    }

    @Override
    public void onBind(Context context, int position, BannerInfo data) {
        // Loads the url from getBig into the view kept by createView, which must already have run
        // on this instance.
        ImageLoaderManager.getLoader().defLoad(data.getBig(), mImageView);
    }
}
