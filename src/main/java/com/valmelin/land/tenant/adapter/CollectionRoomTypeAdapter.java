/*
 * Binds collected room types into the item_room_fx row: it loads the large picture, then fills in
 * the type name, the minimum rent formatted as a price, and a layout line. The list starts as
 * null, so items come later through the base adapter.
 */
package com.valmelin.land.tenant.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.bean.CollectionListInfo;
import com.valmelin.land.tenant.utils.StringUtils;
import com.teltanor.tool.loader.ImageLoaderManager;

public class CollectionRoomTypeAdapter extends BaseQuickAdapter<CollectionListInfo, BaseViewHolder> {
    public CollectionRoomTypeAdapter() {
        super(R.layout.item_room_fx, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionListInfo item) {
        // getPics() is dereferenced directly, so every item must carry a picture object.
        String imgurl = item.getPics().getBig();
        ImageLoaderManager.getLoader().defLoad(imgurl, (ImageView) helper.getView(R.id.iv_pic));
        // The layout line joins counts and area, e.g. shi "2", ting "1" and an area formatted to X
        // give "2室1厅·Xm²".
        helper.setText(R.id.tv_fx_name, item.getRoomTypeName())
                .setText(R.id.tv_price, StringUtils.toIntegerAndTransformationPrice(item.getMinzujin()))
                .setText(R.id.tv_house_type, item.getShi() + "室" + item.getTing() + "厅·" + StringUtils.formatInteger(item.getMianji()) + "m²");
    }
}
