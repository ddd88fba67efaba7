/*
 * Binds StoresInfo items into the item_stores row in the same way as CollectionStoreAdapter: a
 * city tag, the cover image, name, address, minimum price and discount text. An empty discount
 * type name shows only the plain price view. A non-empty one shows only the discount price block.
 * A minimum price of zero or less hides both.
 */
package com.valmelin.land.tenant.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.bean.StoresInfo;
import com.valmelin.land.tenant.utils.StringUtils;
import com.teltanor.tool.loader.ImageLoaderManager;
import com.teltanor.tool.utils.convert.EmptyUtils;

public class HomeAdaper extends BaseQuickAdapter<StoresInfo, BaseViewHolder> {
    public HomeAdaper() {
        super(R.layout.item_stores, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoresInfo item) {
        // The city tag is hidden when there is no city, and its text is cleared below, so recycled
        // rows drop a stale city.
        helper.getView(R.id.item_find_house_city).setVisibility(EmptyUtils.isEmpty(item.getHiCity()) ? View.GONE : View.VISIBLE);
        ImageLoaderManager.getLoader().defLoad(item.getPic().getBig(), (ImageView) helper.getView(R.id.iv_icon));
        String typeName = item.getDiscount().getTypeName();
        // For example, typeName "1" with minPrice 2000 hides this view and shows rl_pirce_layout
        // with the reduced-amount text.
        helper.getView(R.id.tv_pirce_layout).setVisibility(TextUtils.isEmpty(typeName) && StringUtils.isGreaterThanZero(item.getMinPrice()) ? View.VISIBLE : View.GONE);
        helper.getView(R.id.rl_pirce_layout).setVisibility(EmptyUtils.isNotEmpty(typeName) && StringUtils.isGreaterThanZero(item.getMinPrice()) ? View.VISIBLE : View.GONE);
        // The city name loses "市"; a type "1" sends getAmountReduced to discountTransformation,
        // and every other type sends getRatio.
        helper.setText(R.id.item_find_house_city, EmptyUtils.isEmpty(item.getHiCity()) ? "" : item.getHiCity().getName().replace("市", ""))
                .setText(R.id.tv_name, item.getHiItemName())
                .setText(R.id.tv_address, item.getHiDetailedAddress())
                .setText(R.id.tv_pirce_layout, StringUtils.toIntegerAndTransformationPrice(item.getMinPrice() + ""))
                .setText(R.id.tv_price, StringUtils.toIntegerAndTransformationPrice(item.getMinPrice() + ""))
                .setText(R.id.tv_preferential, StringUtils.discountTransformation("1".equals(typeName) ? item.getDiscount().getAmountReduced() : item.getDiscount().getRatio(), typeName))
        ;
    }
}
