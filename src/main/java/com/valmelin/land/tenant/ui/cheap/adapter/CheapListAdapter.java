/*
 * Binds one special-offer housing project per list row of layout item_cheap. BaseQuickAdapter
 * calls convert for each row with a CheapRoomListBean.ListBean. The row shows a city label, the
 * project image, name, address, minimum price and the count of remaining special-offer rooms. The
 * city label is hidden when the item has no city.
 */
package com.valmelin.land.tenant.ui.cheap.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.bean.CheapRoomListBean;
import com.valmelin.land.tenant.utils.StringUtils;
import com.teltanor.tool.loader.ImageLoaderManager;
import com.teltanor.tool.utils.convert.EmptyUtils;

/**
 * The adapter is created with no data, so rows appear only after data is set on it later.
 */
public class CheapListAdapter extends BaseQuickAdapter<CheapRoomListBean.ListBean, BaseViewHolder> {

    public CheapListAdapter() {
        super(R.layout.item_cheap, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheapRoomListBean.ListBean item) {
        helper.getView(R.id.item_cheap_house_city).setVisibility(EmptyUtils.isEmpty(item.getHiCity()) ? View.GONE : View.VISIBLE);
        ImageLoaderManager.getLoader().defLoad(item.getPic().getBig(), ((ImageView) helper.getView(R.id.iv_icon)));
        helper.getView(R.id.rl_cheap_pirce_layout).setVisibility(View.VISIBLE);
        // String.replace removes every 市 character from the city name, so a name ending in 市 is
        // shown without it.
        helper.setText(R.id.item_cheap_house_city, EmptyUtils.isEmpty(item.getHiCity()) ? "" : item.getHiCity().getName().replace("市", ""))
                .setText(R.id.tv_cheap_name, item.getHiItemName())
                .setText(R.id.tv_cheap_address, item.getHiDetailedAddress())
                .setText(R.id.tv_cheap_price, StringUtils.toIntegerAndTransformationPrice("" + item.getMinPrice()))
                .setText(R.id.tv_cheap_preferential, "剩余特价房" + item.getTeJiaCount() + "套");
    }

}
