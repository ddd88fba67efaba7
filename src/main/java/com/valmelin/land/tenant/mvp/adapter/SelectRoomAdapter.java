/*
 * Lists the rooms a user can choose from, one contract per row, tinting every text yellow for a
 * checked entry and gray otherwise. The checked state is only read from the bean here, never
 * changed. Whatever code flips isChecked has to refresh the list before the colours follow.
 */
package com.valmelin.land.tenant.mvp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.utils.UIUtils;
import com.sytarix.baselib.entity.hf.SelectRoomBean;
import com.sytarix.baselib.utils.blankj.Utils;

import java.util.List;

public class SelectRoomAdapter extends BaseQuickAdapter<SelectRoomBean.ListBean, BaseViewHolder> {

    public SelectRoomAdapter(int layoutResId, List<SelectRoomBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectRoomBean.ListBean item) {
        // The divider is hidden only under the last row; with 3 items, position 2 hides it. Both
        // branches are needed because rows are recycled and would otherwise keep an earlier
        // visibility.
        if (helper.getAdapterPosition() == mData.size() - 1) {
            helper.setVisible(R.id.line, false);
        } else {
            helper.setVisible(R.id.line, true);
        }
        // All five texts take the state colour, including the tip view, whose text is not set in
        // this method.
        if (item.isChecked()) {
            helper.setTextColor(R.id.select_room_text_no, UIUtils.getColor(R.color.status_bg_yellow_color));
            helper.setTextColor(R.id.select_room_text_1, UIUtils.getColor(R.color.status_bg_yellow_color));
            helper.setTextColor(R.id.select_room_text_2, UIUtils.getColor(R.color.status_bg_yellow_color));
            helper.setTextColor(R.id.select_room_text_3, UIUtils.getColor(R.color.status_bg_yellow_color));
            helper.setTextColor(R.id.select_room_text_3_tip, UIUtils.getColor(R.color.status_bg_yellow_color));
        } else {
            helper.setTextColor(R.id.select_room_text_no, UIUtils.getColor(R.color.color_gray_70));
            helper.setTextColor(R.id.select_room_text_1, UIUtils.getColor(R.color.color_gray_70));
            helper.setTextColor(R.id.select_room_text_2, UIUtils.getColor(R.color.color_gray_70));
            helper.setTextColor(R.id.select_room_text_3, UIUtils.getColor(R.color.color_gray_70));
            helper.setTextColor(R.id.select_room_text_3_tip, UIUtils.getColor(R.color.color_gray_70));
        }

        // Each line is a formatted string resource filled from the bean. The floor-area line
        // receives houseInfo and area joined with nothing between them.
        helper.setText(R.id.select_room_text_no, Utils.getApp().getString(R.string.content_contract_no, item.getContractNo()));
        helper.setText(R.id.select_room_text_1, Utils.getApp().getString(R.string.content_store_name, item.getName()));
        helper.setText(R.id.select_room_text_2, Utils.getApp().getString(R.string.content_store_floor_area, item.getHouseInfo() + item.getArea()));
        helper.setText(R.id.select_room_text_3, item.getAddress());
    }

}
