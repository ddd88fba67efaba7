/*
 * Binds RoomListBean items into the item_room_fj row, filling in the picture, layout, rent, floor
 * and room number, area and orientation.
 */
package com.valmelin.land.tenant.mvp.ui.home;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.bean.RoomListBean;
import com.valmelin.land.tenant.utils.StringUtils;
import com.teltanor.tool.loader.ImageLoaderManager;

public class RoomsDetailsAdapter extends BaseQuickAdapter<RoomListBean,BaseViewHolder> {

    public RoomsDetailsAdapter() {
        // Starts with no data; items are supplied later through the adapter's data methods.
        super(R.layout.item_room_fj,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomListBean item) {
        ImageLoaderManager.getLoader().defLoad(item.getPic().getBig(),(ImageView)helper.getView(R.id.iv_pic));
        // Each label is built from the item's fields; for example, shi 2 and ting 1 give "2室1厅".
        // Rent goes through StringUtils price formatting, and the area gets "m²" appended after
        // formatInteger.
        helper.setText(R.id.tv_house_type,item.getShi() + "室" + item.getTing() + "厅").setText(R.id.tv_price, StringUtils.toIntegerAndTransformationPrice("" + item.getZujin(), false))
                .setText(R.id.tv_c_s, item.getLoucengA() + "层" + item.getFangNo() + "室").setText(R.id.area, StringUtils.formatInteger(item.getMianji()) + "m²").setText(R.id.toward, "朝" + item.getChaoxiang().getKey());
    }
}
