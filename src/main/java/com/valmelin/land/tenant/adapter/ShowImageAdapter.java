/*
 * Binds each string item as an image URL loaded into the row's image view.
 */
package com.valmelin.land.tenant.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmelin.land.tenant.R;
import com.teltanor.tool.loader.ImageLoaderManager;

import java.util.List;

/**
 * 已上传的图片（网址），每张带删除按钮；删除按钮的点击走 OnItemChildClickListener
 */
public class ShowImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ShowImageAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageLoaderManager.getLoader().defLoad(item, (ImageView) helper.getView(R.id.image));
        // Registering the delete id on each bind is what makes BaseQuickAdapter pass that view's
        // clicks, with the row position, to the OnItemChildClickListener.
        helper.addOnClickListener(R.id.delete);
    }
}
