/*
 * Builds the fixed rent-band list for the price filter. The first label comes from a string
 * resource, the others are literal text, and the values run from 1 to 6 in order.
 */
package com.valmelin.land.tenant.mvp.ui.search.entity;

import com.valmelin.land.tenant.R;
import com.sytarix.baselib.utils.blankj.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选器的本地数据
 */
public class ModelUtil {

    /**
     * 租金档位。value "1" 到 "6" 由找房页换算成最低、最高租金。
     */
    public static List<FilterEntity> getFilterData() {
        // A new list is built on each call, so a caller may change it freely. The first label
        // needs the application instance from Utils.getApp().
        List<FilterEntity> list = new ArrayList<>();
        list.add(new FilterEntity(Utils.getApp().getString(R.string.text_unlimited), "1"));
        list.add(new FilterEntity("2000元以下", "2"));
        list.add(new FilterEntity("2000-4000元", "3"));
        list.add(new FilterEntity("4000-6000元", "4"));
        list.add(new FilterEntity("6000-8000元", "5"));
        list.add(new FilterEntity("8000元以上", "6"));
        return list;
    }
}
