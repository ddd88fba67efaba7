/*
 * Binds collected stores into the item_stores row: a city tag, the cover image, name, address,
 * minimum price and a discount label. The discount type name picks the price block. With no type,
 * only the plain tv_pirce_layout shows. With a type, only the rl_pirce_layout block with the
 * discount text shows. Both stay hidden unless the minimum price is greater than zero.
 */
package com.valmelin.land.tenant.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.bean.CollectionListInfo;
import com.valmelin.land.tenant.utils.StringUtils;
import com.teltanor.tool.loader.ImageLoaderManager;
import com.teltanor.tool.utils.convert.EmptyUtils;

public class CollectionStoreAdapter extends BaseQuickAdapter<CollectionListInfo, BaseViewHolder> {
    public CollectionStoreAdapter() {
        super(R.layout.item_stores, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionListInfo item) {
        String imgurl = item.getPic().getBig();

        // The tag is hidden when there is no city, and its text is set to "" below, so a recycled
        // row never keeps an earlier city.
        helper.getView(R.id.item_find_house_city).setVisibility(EmptyUtils.isEmpty(item.getHiCity()) ? View.GONE : View.VISIBLE);
        ImageLoaderManager.getLoader().defLoad(imgurl, (ImageView) helper.getView(R.id.iv_icon));
        String typeName = item.getDiscount().getTypeName();
        // For example, an empty typeName and a minPrice of 1500 show the plain block; a minPrice
        // of 0 hides both blocks.
        helper.getView(R.id.tv_pirce_layout).setVisibility(TextUtils.isEmpty(typeName) && StringUtils.isGreaterThanZero(item.getMinPrice()) ? View.VISIBLE : View.GONE);
        helper.getView(R.id.rl_pirce_layout).setVisibility(EmptyUtils.isNotEmpty(typeName) && StringUtils.isGreaterThanZero(item.getMinPrice()) ? View.VISIBLE : View.GONE);
        // "市" is stripped from the city name; a typeName of "1" passes the reduced amount to
        // discountTransformation, and any other type, empty included, passes the ratio.
        helper.setText(R.id.item_find_house_city, EmptyUtils.isEmpty(item.getHiCity())?"":item.getHiCity().getName().replace("市", ""))
                .setText(R.id.tv_name, item.getHiItemName())
                .setText(R.id.tv_address, item.getHiDetailedAddress())
                .setText(R.id.tv_pirce_layout, StringUtils.toIntegerAndTransformationPrice(item.getMinPrice()+""))
                .setText(R.id.tv_price, StringUtils.toIntegerAndTransformationPrice(item.getMinPrice()+""))
                .setText(R.id.tv_preferential, StringUtils.discountTransformation("1".equals(typeName) ? item.getDiscount().getAmountReduced() : item.getDiscount().getRatio(), typeName))
        ;
    }
}
