/*
 * Binds selectable rooms into item_room_list. Each row shows the building and room, the price, a
 * layout line with orientation, and the scenery text. The check icon reflects isSelected and is
 * visible only when isEnable is true. Enabled rows get dark and orange colors with orange
 * backgrounds. Disabled rows switch those same views to grays, so a recycled row never keeps the
 * other style.
 */
package com.valmelin.land.tenant.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.bean.RoomListBean;
import com.valmelin.land.tenant.utils.StringUtils;
import com.teltanor.tool.utils.ui.UiUtils;

public class RoomListAdapter extends BaseQuickAdapter<RoomListBean, BaseViewHolder> {

    public RoomListAdapter() {
        super(R.layout.item_room_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomListBean roomListBean) {

        // For example, louNo "3" and fangNo "502" give "3栋502室"; getChaoxiang() must be non-null,
        // because its key is read directly.
        helper.setText(R.id.tv_louceng, roomListBean.getLouNo() + "栋" + roomListBean.getFangNo() + "室")
                .setText(R.id.tv_price, StringUtils.toIntegerAndTransformationPrice(roomListBean.getZujin(), false, true))
                .setText(R.id.tv_describe, roomListBean.getShi() + "室" + roomListBean.getTing() + "厅  " + roomListBean.getMianji() + "㎡  朝" + roomListBean.getChaoxiang().getKey())
                .setText(R.id.tv_jinguan, roomListBean.getScenery());

        // The icon background follows isSelected even when the icon is hidden, so it is already
        // correct if the room becomes enabled.
        helper.setBackgroundRes(R.id.iv_check, roomListBean.isSelected() ? R.mipmap.selected : R.mipmap.unselected);
        helper.setVisible(R.id.iv_check, roomListBean.isEnable());
        // Both branches set the same four text colors and three backgrounds, and that keeps
        // recycled rows from mixing the two styles.
        if (roomListBean.isEnable()) {
            helper.setTextColor(R.id.tv_louceng, UiUtils.getColor(R.color.black_333333))
                    .setTextColor(R.id.tv_price, UiUtils.getColor(R.color.orange_dc))
                    .setTextColor(R.id.tv_describe, UiUtils.getColor(R.color.gray_A9A9A9))
                    .setTextColor(R.id.tv_jinguan, UiUtils.getColor(R.color.gray_A9A9A9));

            helper.setBackgroundRes(R.id.rectangle, R.mipmap.rectangle_orange)
                    .setBackgroundRes(R.id.iv_bg, R.drawable.shadow_white)
                    .setBackgroundRes(R.id.tv_louceng, R.drawable.orange_bg_corner_5);
        } else {
            helper.setTextColor(R.id.tv_louceng, UiUtils.getColor(R.color.white))
                    .setTextColor(R.id.tv_price, UiUtils.getColor(R.color.gray_D0D0D0))
                    .setTextColor(R.id.tv_describe, UiUtils.getColor(R.color.gray_d6))
                    .setTextColor(R.id.tv_jinguan, UiUtils.getColor(R.color.gray_d6));

            helper.setBackgroundRes(R.id.rectangle, R.mipmap.rectangle_gray)
                    .setBackgroundRes(R.id.iv_bg, R.drawable.shadow_gary)
                    .setBackgroundRes(R.id.tv_louceng, R.drawable.gray_bg_corner_5);
        }


    }

}
