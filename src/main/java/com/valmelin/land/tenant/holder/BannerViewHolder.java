/*
 * Supplies one banner page for the home and activity carousels. createView inflates a layout and
 * keeps its banner_image view, and onBind loads the item's picture into that view with rounded
 * corners. The view lives in a field, so createView must precede onBind on the same instance.
 */
package com.valmelin.land.tenant.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.valmelin.land.tenant.R;
import com.sytarix.baselib.entity.BannerBean;
import com.teltanor.tool.loader.ImageLoaderManager;
import com.teltanor.ui.widget.banner.holder.MZViewHolder;

/**
 * 首页、活动页轮播图的一页：圆角图片
 */
public class BannerViewHolder implements MZViewHolder<BannerBean.ListBean> {
    private ImageView mImageView;

    @Override
    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_banner, null);
        // The image sits inside the inflated layout rather than being its root, so the holder
        // keeps this child while createView returns the whole layout.
        mImageView = view.findViewById(R.id.banner_image);
        return view;
    }

    @Override
    public void onBind(Context context, int position, BannerBean.ListBean data) {
        // Uses loadCorner rather than defLoad, the call that gives these banners their rounded
        // corners, passing 8 as its last argument.
        ImageLoaderManager.getLoader().loadCorner(data.getPic(), mImageView, 8);
    }
}
