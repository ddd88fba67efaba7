/*
 * Fills one card per house type with its name, a room summary, the minimum rent and the large
 * picture. Each bind also rebuilds the card's margins so that the first card gets extra space on
 * its left.
 */
package com.valmelin.land.tenant.mvp.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.utils.StringUtils;
import com.valmelin.land.tenant.utils.UIUtils;
import com.sytarix.baselib.entity.hf.HouseTypeListBean;
import com.teltanor.tool.loader.ImageLoaderManager;

import java.util.List;

public class MapHouseTypeListAdapter extends BaseQuickAdapter<HouseTypeListBean.ListBean, BaseViewHolder> {

    public MapHouseTypeListAdapter(int layoutResId, List<HouseTypeListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseTypeListBean.ListBean item) {
        CardView relativeLayout = helper.getView(R.id.house_layout);
        // The new FrameLayout params copy the card's current size. Both branches set all four
        // margins, so a recycled card never keeps the first card's 20dp left margin. Neighbouring
        // cards are spaced only by each card's 15dp right margin.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(relativeLayout.getLayoutParams());
        if (helper.getAdapterPosition() == 0) {
            layoutParams.setMargins(UIUtils.dip2Px(20), UIUtils.dip2Px(15), UIUtils.dip2Px(15), UIUtils.dip2Px(15));
        } else {
            layoutParams.setMargins(0, UIUtils.dip2Px(15), UIUtils.dip2Px(15), UIUtils.dip2Px(15));
        }
        relativeLayout.setLayoutParams(layoutParams);

        helper.setText(R.id.house_name, item.getRoomTypeName());
        // With shi 2, ting 1 and mianji 89 this gives "2室1厅·89m²".
        helper.setText(R.id.house_type,item.getShi()+"室"+item.getTing()+"厅"+"·"+item.getMianji()+"m²");
        helper.setText(R.id.house_price, StringUtils.toIntegerAndTransformationPrice(item.getMinzujin()));
        ImageLoaderManager.getLoader().defLoad(item.getPics().getBig(), (ImageView) helper.getView(R.id.house_image));
    }
}
