/*
 * Binds appointment records into item_my_reserve_list. House data comes from the nested room-type
 * json and fills the title, viewing time, monthly rent, layout, floor and room, address and
 * picture. A status of 10, 11 or 20 hides the mask and uses a yellow accent. Any other status
 * shows the mask and switches the row to grays. The signing button and divider are always hidden,
 * which leaves the call button, and its clicks go to the adapter's child-click listener.
 */
package com.valmelin.land.tenant.adapter;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.bean.MakeAppointmentListInfo;
import com.valmelin.land.tenant.utils.DateUtils;
import com.valmelin.land.tenant.utils.StringUtils;
import com.teltanor.tool.loader.ImageLoaderManager;
import com.teltanor.tool.utils.shape.DevShapeUtils;
import com.teltanor.tool.utils.ui.UiUtils;
import com.teltanor.ui.widget.btn.StateButton;

public class MakeAppointmentListAdapter extends BaseQuickAdapter<MakeAppointmentListInfo, BaseViewHolder> {

    public MakeAppointmentListAdapter() {
        super(R.layout.item_my_reserve_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MakeAppointmentListInfo item) {
        // The whole getRoomTypeJson().getHouseJson() chain, and the item and picture objects used
        // below, must be non-null, since none of them is checked.
        MakeAppointmentListInfo.RoomTypeJsonBean.HouseJsonBean houseJsonBean = item.getRoomTypeJson().getHouseJson();
        String key = houseJsonBean.getChaoxiang();
        String roomNo = houseJsonBean.getRoomNo();
        String shi = houseJsonBean.getShi();
        String ting = houseJsonBean.getTing();
        String louceng = houseJsonBean.getLoucengA();
        // Rent and area are doubles, so the + "" conversions below pass text such as "2500.0" to
        // the StringUtils formatters.
        double zujin = houseJsonBean.getZujin();
        double mianji = houseJsonBean.getMianji();
        String picObj = item.getRoomTypeJson().getPicObj().getBig();
        int status = houseJsonBean.getStatus();
        String dailyAddress = item.getRoomTypeJson().getItemJson().getHiDetailedAddress();
        // tv_status always gets the same fixed text; for the other views, e.g. shi "1", ting "1"
        // and chaoxiang "南", the describe line reads "1室1厅·" plus the formatted area and "㎡·朝南".
        helper.setText(R.id.tv_title1, item.getRoomTypeJson().getItemJson().getHiItemName())
                .setText(R.id.tv_title2, "·"+item.getRoomTypeJson().getRoomTypeName())
                .setText(R.id.tv_time, "预约时间："+DateUtils.yuyueDateFormat(item.getSeeTime()))
                .setText(R.id.tv_status, "此房源已出租")
                .setText(R.id.price, StringUtils.getMonthPrice(zujin + ""))
                .setText(R.id.tv_describe, shi + "室" + ting + "厅·" + StringUtils.formatInteger(mianji + "") + "㎡·朝" + key)
                .setText(R.id.tv_louCeng, louceng + "层" + roomNo + "室")
                .setText(R.id.tv_address, "地址："+dailyAddress);
        ImageLoaderManager.getLoader().defLoad(picObj, (ImageView) helper.getView(R.id.iv_icon));

        // colorMain holds a resolved color int for text and stroke setters, while colorBg holds a
        // color resource id handed to DevShapeUtils.solid.
        int colorMain;
        int colorBg;
        // Only these three status codes count as active; every other value, 0 included, gets the
        // masked gray style.
        if (status == 10 || status == 11 || status == 20) {
            helper.getView(R.id.ll_mask).setVisibility(View.GONE);
            colorMain = UiUtils.getColor(R.color.yellow_de);
            colorBg = R.color.yellow_fb;
        } else {
            helper.getView(R.id.ll_mask).setVisibility(View.VISIBLE);
            colorMain = UiUtils.getColor(R.color.black_707070);
            colorBg = R.color.color_gray_e3;
        }

        helper.setTextColor(R.id.tv_time, colorMain)
                .setTextColor(R.id.price, colorMain);

        // Only the top-left and top-right corners of the header background are rounded, with a
        // radius of 8.
        DevShapeUtils.shape(GradientDrawable.RECTANGLE)
                .solid(colorBg)
                .tlRadius(8)
                .trRadius(8)
                .into(helper.getView(R.id.rl_top_layout));
        // Both views are hidden on every bind, so a recycled row never shows the signing button
        // here.
        helper.getView(R.id.btn_signing).setVisibility(View.GONE);
        helper.getView(R.id.view).setVisibility(View.GONE);
        StateButton callButton = helper.getView(R.id.btn_call_phone);
        // Normal, pressed and disabled stroke colors all use colorMain, so pressing the button
        // does not change its outline.
        callButton.setNormalStrokeColor(colorMain);
        callButton.setNormalTextColor(colorMain);
        callButton.setPressedStrokeColor(colorMain);
        callButton.setPressedTextColor(colorMain);
        callButton.setUnableStrokeColor(colorMain);
        // The click goes to the adapter's child-click listener, which tells rows apart by their
        // position.
        helper.addOnClickListener(R.id.btn_call_phone);
    }

}
