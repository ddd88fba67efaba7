/*
 * Binds one room of a special-offer project per row of layout item_cheap_room_list. The row shows
 * building and room number, current rent, a struck-through special price, a
 * layout/area/orientation line, the room type name and a small picture. Each row is drawn from a
 * single CheapProjectRoomListBean.ListBean handed in by BaseQuickAdapter.
 */
package com.valmelin.land.tenant.ui.cheap.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.bean.CheapProjectRoomListBean;
import com.valmelin.land.tenant.utils.StringUtils;
import com.teltanor.tool.loader.ImageLoaderManager;

public class CheapRoomListAdapter extends BaseQuickAdapter<CheapProjectRoomListBean.ListBean, BaseViewHolder> {
    public CheapRoomListAdapter() {
        super(R.layout.item_cheap_room_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheapProjectRoomListBean.ListBean item) {
        // For example, louNo 3 and fangNo 502 give "3栋502室", and shi 2, ting 1, mianji 89 with
        // orientation key 南 give "2室1厅  89㎡  朝南". getChaoxiang and getHouseRoomType must not be
        // null here.
        helper.setText(R.id.tv_louceng, item.getLouNo() + "栋" + item.getFangNo() + "室").setText(R.id.tv_price, StringUtils.toIntegerAndTransformationPrice(String.valueOf(item.getZujin()), false, true)).setText(R.id.tv_house_old_money, "￥" + StringUtils.getMonthPrice(String.valueOf(item.getTeJiaPrice()))).setText(R.id.tv_describe, item.getShi() + "室" + item.getTing() + "厅  " + item.getMianji() + "㎡  朝" + item.getChaoxiang().getKey()).setText(R.id.tv_jinguan, item.getHouseRoomType().getRoomTypeName());
        TextView tv_oldPrice = (TextView) helper.getView(R.id.tv_house_old_money);
        tv_oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // setFlags replaces the whole flag set, so this call leaves strike-through plus
        // anti-aliasing on the old-price text.
        tv_oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // The small picture is used here, while the project list adapter uses the big one.
        ImageLoaderManager.getLoader().defLoad(item.getPic().getSmall(), ((ImageView) helper.getView(R.id.iv_icon)));
    }
}
