/*
 * Binds a store's room types into item_room_fx: the large picture, type name, minimum rent
 * formatted as a price, and a layout line with the area. Rent and area reach the StringUtils
 * formatters as text built with + "".
 */
package com.valmelin.land.tenant.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.bean.StoresDetailsBean;
import com.valmelin.land.tenant.utils.StringUtils;
import com.teltanor.tool.loader.ImageLoaderManager;

public class StoresDetailsAdapter extends BaseQuickAdapter<StoresDetailsBean.RoomTypeListBean, BaseViewHolder> {
    public StoresDetailsAdapter() {
        super(R.layout.item_room_fx, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoresDetailsBean.RoomTypeListBean item) {
        // getPics() is used without a check, so each room type must carry a picture object.
        ImageLoaderManager.getLoader().defLoad(item.getPics().getBig(), (ImageView) helper.getView(R.id.iv_pic));
        helper.setText(R.id.tv_fx_name, item.getRoomTypeName())
                .setText(R.id.tv_price, StringUtils.toIntegerAndTransformationPrice(item.getMinzujin()+""))
                .setText(R.id.tv_house_type, item.getShi() + "室" + item.getTing() + "厅·" + StringUtils.formatInteger(item.getMianji()+"") + "m²")
        ;
    }
}
