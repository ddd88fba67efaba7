/*
 * Shows each image URL of a service record in a list row. For every row, the adapter passes the
 * URL string to the shared image loader's default load into the row's R.id.image ImageView.
 */
package com.valmelin.land.tenant.mvp.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmelin.land.tenant.R;
import com.teltanor.tool.loader.ImageLoaderManager;

import java.util.List;

/**
 * 服务记录里的图片（网址）
 */
public class ServiceImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ServiceImageAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageLoaderManager.getLoader().defLoad(item, (ImageView) helper.getView(R.id.image));
    }
}
