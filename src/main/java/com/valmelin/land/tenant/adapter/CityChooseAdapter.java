/*
 * Renders a list of cities and marks the one whose name equals the stored current city name with a
 * visible check icon and a yellow text color, while every other row gets black text and no icon.
 * setNewName only replaces the stored name, so the caller must rebind the rows for the new mark to
 * show.
 */
package com.valmelin.land.tenant.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmelin.land.tenant.R;
import com.sytarix.baselib.entity.home.CitysBean;
import com.teltanor.tool.utils.ui.UiUtils;

import java.util.List;

public class CityChooseAdapter extends BaseQuickAdapter<CitysBean.CityBean, BaseViewHolder> {
    private String mCurrentCityName;

    public CityChooseAdapter(List<CitysBean.CityBean> data, String currentCityName) {
        super(R.layout.item_city_choose, data);
        mCurrentCityName = currentCityName;
    }

    public void setNewName(String currentCityName){
        this.mCurrentCityName = currentCityName;
    }

    @Override
    protected void convert(BaseViewHolder helper, CitysBean.CityBean item) {
        String cityName = item.getCityName();
        helper.setText(R.id.item_selected, item.getCityName());
        // The stored current name is the receiver of equals, so it must be non-null; a city with a
        // null name just counts as not selected.
        boolean isSelected = mCurrentCityName.equals(cityName);
        helper.getView(R.id.iv_selected).setVisibility(isSelected ? View.VISIBLE : View.GONE);
        helper.setTextColor(R.id.item_selected, UiUtils.getColor(isSelected?R.color.yellow_F2C75C:R.color.black_333333));
    }
}
