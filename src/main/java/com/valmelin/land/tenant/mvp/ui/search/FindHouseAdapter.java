/*
 * Binds each house listing to one row of the search results: city, name, address, an image loaded
 * from the listing's large picture, and a price area. The price area is either a plain minimum
 * price or a discount block, chosen by whether the listing has a discount type name and whether
 * its minimum price is above zero.
 */
package com.valmelin.land.tenant.mvp.ui.search;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.bean.HouseListBean;
import com.valmelin.land.tenant.utils.StringUtils;
import com.teltanor.tool.loader.ImageLoaderManager;
import com.teltanor.tool.utils.convert.EmptyUtils;

import java.util.List;

public class FindHouseAdapter extends BaseQuickAdapter<HouseListBean.ListBean, BaseViewHolder> {
    public FindHouseAdapter(int layoutResId, List<HouseListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseListBean.ListBean item) {
        helper.getView(R.id.item_find_house_city).setVisibility(EmptyUtils.isEmpty(item.getHiCity()) ? View.GONE : View.VISIBLE);
        helper.getView(R.id.item_find_house_price).setVisibility(EmptyUtils.isEmpty(StringUtils.toIntegerAndTransformationPrice(String.valueOf(item.getMinPrice()))) ? View.GONE : View.VISIBLE);
        ImageLoaderManager.getLoader().defLoad(item.getPic().getBig(), (ImageView) helper.getView(R.id.item_find_house_image));

        // Discount type "1" feeds the reduced amount into the discount text; any other type feeds
        // the ratio instead.
        String amountType = item.getDiscount().getTypeName();
        // With no discount type and a positive minimum price only the plain price shows; with a
        // type name and a positive price only the discount layout shows; a price of zero or less
        // hides both.
        helper.getView(R.id.item_find_house_price).setVisibility(TextUtils.isEmpty(amountType) && StringUtils.isGreaterThanZero(item.getMinPrice()) ? View.VISIBLE : View.GONE);
        helper.getView(R.id.rl_price_layout).setVisibility(EmptyUtils.isNotEmpty(amountType) && StringUtils.isGreaterThanZero(item.getMinPrice()) ? View.VISIBLE : View.GONE);

        // A city name such as 杭州市 is shown as 杭州, since every 市 character in the name is removed.
        helper.setText(R.id.item_find_house_city, EmptyUtils.isEmpty(item.getHiCity()) ? "" : item.getHiCity().getName().replace("市", ""))
                .setText(R.id.item_find_house_name, item.getHiItemName())
                .setText(R.id.item_find_house_location, item.getHiDetailedAddress())
                .setText(R.id.item_find_house_price, StringUtils.toIntegerAndTransformationPrice(item.getMinPrice() + ""))
                .setText(R.id.tv_price, StringUtils.toIntegerAndTransformationPrice(item.getMinPrice() + ""))
                .setText(R.id.tv_preferential, StringUtils.discountTransformation("1".equals(amountType) ? item.getDiscount().getAmountReduced() : item.getDiscount().getRatio(), amountType));
    }
}
