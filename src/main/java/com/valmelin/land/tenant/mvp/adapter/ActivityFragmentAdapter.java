/*
 * Binds each StoryListBean.ListBean into one list row: its title and subtitle go into the two text
 * views, and its image is loaded into the row's ImageView through the shared ImageLoaderManager
 * loader. Nothing is kept between binds, so a recycled row is fully overwritten.
 */
package com.valmelin.land.tenant.mvp.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmelin.land.tenant.R;
import com.sytarix.baselib.entity.hf.StoryListBean;
import com.teltanor.tool.loader.ImageLoaderManager;

import java.util.List;

public class ActivityFragmentAdapter extends BaseQuickAdapter<StoryListBean.ListBean, BaseViewHolder> {

    public ActivityFragmentAdapter(int layoutResId, List<StoryListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoryListBean.ListBean item) {
        helper.setText(R.id.item_activity_title, item.getTitleName());
        helper.setText(R.id.item_activity_content, item.getSubtitle());
        ImageLoaderManager.getLoader().defLoad(item.getImg(), (ImageView) helper.getView(R.id.item_activity_image));
    }


}
