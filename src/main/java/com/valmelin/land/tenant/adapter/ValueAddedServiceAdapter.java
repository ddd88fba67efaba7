/*
 * Shows value-added services as labels. A selected item gets white text on dark yellow, and any
 * other item gets dark yellow text on light yellow. The adapter only reads isSelected, so the
 * caller must flip the flag and refresh the row.
 */
package com.valmelin.land.tenant.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.bean.ValueAddedServiceBean;
import com.teltanor.tool.utils.ui.UiUtils;

public class ValueAddedServiceAdapter extends BaseQuickAdapter<ValueAddedServiceBean, BaseViewHolder> {
    public ValueAddedServiceAdapter() {
        super(R.layout.item_value_added_service, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ValueAddedServiceBean item) {
        helper.setText(R.id.tv_service_name, item.getServiceType());
        // Text and background are set on every bind, so a recycled label never keeps the previous
        // item's colors.
        helper.setTextColor(R.id.tv_service_name, item.isSelected() ? UiUtils.getColor(R.color.white) : UiUtils.getColor(R.color.yellow_dark));
        helper.setBackgroundColor(R.id.tv_service_name, item.isSelected() ? UiUtils.getColor(R.color.yellow_dark) : UiUtils.getColor(R.color.yellow_light));
    }
}
