/*
 * Renders the left column of a two-level filter. Each row shows a FilterTwoEntity's type text. The
 * selected row gets a white background with orange text, and the others get a light grey
 * background with dark text.
 */
package com.valmelin.land.tenant.mvp.ui.search.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.mvp.ui.search.entity.FilterTwoEntity;

import java.util.List;

/**
 * 二级筛选左侧列表（区域、地铁线路）。选中项白底橙字，其余灰底黑字。
 */
public class FilterLeftAdapter extends FilterBaseAdapter<FilterTwoEntity> {

    public FilterLeftAdapter(Context context, List<FilterTwoEntity> list) {
        super(context, list, R.layout.item_filter_left, R.id.tv_filter_left);
    }

    @Override
    void bind(View row, TextView tvName, FilterTwoEntity entity, boolean selected) {
        tvName.setText(entity.getType());
        // Both branches set the background and the text color because a recycled row would
        // otherwise keep the previous item's look.
        if (selected) {
            row.setBackgroundColor(Color.parseColor("#FFFFFF"));
            tvName.setTextColor(Color.parseColor("#D98E00"));
        } else {
            row.setBackgroundColor(Color.parseColor("#F5F5F5"));
            tvName.setTextColor(Color.parseColor("#333333"));
        }
    }
}
