/*
 * Reuses the right column's rendering, orange text when selected, on the price row layout through
 * FilterRightAdapter's package-private constructor.
 */
package com.valmelin.land.tenant.mvp.ui.search.adapter;

import android.content.Context;

import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.mvp.ui.search.entity.FilterEntity;

import java.util.List;

/**
 * 租金档位列表。选中项橙字。
 */
public class FilterPriceAdapter extends FilterRightAdapter {

    public FilterPriceAdapter(Context context, List<FilterEntity> list) {
        super(context, list, R.layout.item_filter_price, R.id.tv_filter_price);
    }
}
