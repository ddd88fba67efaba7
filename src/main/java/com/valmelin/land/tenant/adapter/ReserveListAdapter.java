/*
 * Binds reservations into item_my_reserve_list, with zukePayType picking the state. A value of 1
 * hides the mask and shows the latest sign-in time, a blue accent and a "立即签约" button. Any other
 * value shows the mask, a 20-minute payment prompt, a red accent and "立即支付". Clicks on the call
 * and signing buttons both go to the adapter's child-click listener.
 */
package com.valmelin.land.tenant.adapter;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.bean.ReserveListInfo;
import com.valmelin.land.tenant.utils.StringUtils;
import com.teltanor.tool.loader.ImageLoaderManager;
import com.teltanor.tool.utils.shape.DevShapeUtils;
import com.teltanor.tool.utils.ui.UiUtils;
import com.teltanor.ui.widget.btn.StateButton;

public class ReserveListAdapter extends BaseQuickAdapter<ReserveListInfo, BaseViewHolder> {
    public ReserveListAdapter() {
        super(R.layout.item_my_reserve_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReserveListInfo item) {
        // The orientation is an object here, and only its key is shown, e.g. "南" becomes "朝南" in
        // the describe line.
        String key = item.getHouseJson().getChaoxiang().getKey();
        String roomNo = item.getHouseJson().getRoomNo();
        String shi = item.getHouseJson().getShi();
        String ting = item.getHouseJson().getTing();
        String louceng = item.getHouseJson().getLoucengA();
        // The double rent becomes text such as "3000.0" before getMonthPrice formats it.
        double zujin = item.getHouseJson().getZujin();
        double mianji = item.getHouseJson().getMianji();

        item.getZukePhone();
        int status = item.getZukePayType();
        String picObj = item.getPicObj().getBig();
        // The mask shows for every pay type except 1.
        helper.getView(R.id.ll_mask).setVisibility(status == 1 ? View.GONE : View.VISIBLE);

        String title1 = "";
        // Only pay type 1 has its own case; every other value falls to default and gets the
        // payment prompt.
        switch (status) {
            case 1:
                title1 = "最晚签约入住时间： " + item.getEndtime();
                break;
            default:
                title1 = "请在20分钟内支付定金！";
                break;
        }
        String dailyAddress = item.getHouseJson().getItemJson().getHiDetailedAddress();

        // The status text is fixed at "待支付" whatever the pay type; the room type name is read from
        // getHouseRoomType, with a "·" in front.
        helper.setText(R.id.tv_title1, item.getHouseJson().getItemJson().getHiItemName())
                .setText(R.id.tv_title2, "·" + item.getHouseJson().getHouseRoomType().getRoomTypeName())
                .setText(R.id.tv_time, title1)
                .setText(R.id.tv_status, "待支付")
                .setText(R.id.price, StringUtils.getMonthPrice(zujin + ""))
                .setText(R.id.tv_describe, shi + "室" + ting + "厅·" + StringUtils.formatInteger(mianji + "") + "㎡·朝" + key)
                .setText(R.id.tv_louCeng, louceng + "层" + roomNo + "室")
                .setText(R.id.tv_address, "地址：" + dailyAddress);

        ImageLoaderManager.getLoader().defLoad(picObj, (ImageView) helper.getView(R.id.iv_icon));
        // One resolved color drives the time and price text and every button state below.
        int colorMain = UiUtils.getColor(status == 1 ? R.color.text_blue_48 : R.color.red_DC6B2F);
        helper.setTextColor(R.id.tv_time, colorMain)
                .setTextColor(R.id.price, colorMain);

        // The header background gets a hex string, light blue for type 1 and light red otherwise,
        // with only the top corners rounded.
        DevShapeUtils.shape(GradientDrawable.RECTANGLE)
                .solid(status == 1 ? "#E8EFF7" : "#FAE5DE")
                .tlRadius(8)
                .trRadius(8)
                .into(helper.getView(R.id.rl_top_layout));
        StateButton signBtn = helper.getView(R.id.btn_signing);
        // The label is set on every bind, because a recycled button may still show the other
        // state's text.
        signBtn.setText(status == 1 ? "立即签约" : "立即支付");
        signBtn.setNormalStrokeColor(colorMain);
        signBtn.setNormalTextColor(colorMain);
        signBtn.setPressedStrokeColor(colorMain);
        signBtn.setPressedTextColor(colorMain);
        signBtn.setUnableStrokeColor(colorMain);
        // Both buttons report clicks through the child-click listener, so the handler must check
        // which view id fired.
        helper.addOnClickListener(R.id.btn_call_phone)
                .addOnClickListener(R.id.btn_signing);
    }
}
