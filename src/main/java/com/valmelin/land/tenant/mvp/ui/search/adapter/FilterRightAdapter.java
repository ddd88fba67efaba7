/*
 * Renders FilterEntity rows by their key text and colors only the text: orange when selected, dark
 * otherwise. The public constructor uses the right-column layout, and the package-private one lets
 * a subclass keep this rendering with another layout.
 */
package com.valmelin.land.tenant.mvp.ui.search.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.mvp.ui.search.entity.FilterEntity;

import java.util.List;

/**
 * 二级筛选右侧列表（商圈、地铁站）。选中项橙字。
 */
public class FilterRightAdapter extends FilterBaseAdapter<FilterEntity> {

    public FilterRightAdapter(Context context, List<FilterEntity> list) {
        this(context, list, R.layout.item_filter_right, R.id.tv_filter_right);
    }

    FilterRightAdapter(Context context, List<FilterEntity> list, int layoutId, int textId) {
        super(context, list, layoutId, textId);
    }

    @Override
    void bind(View row, TextView tvName, FilterEntity entity, boolean selected) {
        tvName.setText(entity.getKey());
        // The background is never set here, so the row layout has to provide its own.
        tvName.setTextColor(Color.parseColor(selected ? "#D98E00" : "#333333"));
    }
}
