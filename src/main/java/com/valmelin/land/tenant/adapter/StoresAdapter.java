/*
 * Holds StoresInfo items for a list, with the row layout and starting data both passed in by the
 * caller and forwarded straight to BaseQuickAdapter.
 */
package com.valmelin.land.tenant.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmelin.land.tenant.bean.StoresInfo;

import java.util.List;

public class StoresAdapter extends BaseQuickAdapter<StoresInfo, BaseViewHolder> {

    public StoresAdapter(int layoutResId, List<StoresInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoresInfo item) {

    }

}
