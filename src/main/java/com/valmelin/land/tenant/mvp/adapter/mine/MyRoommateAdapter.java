/*
 * Shows one roommate per row by writing name, phone, ID type, ID number and sex into the
 * right-hand text of five TextViewForSetting rows.
 */
package com.valmelin.land.tenant.mvp.adapter.mine;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.widget.TextViewForSetting;
import com.sytarix.baselib.entity.hf.MyRoommateBean;

import java.util.List;

/**
 * 我的室友
 */
public class MyRoommateAdapter extends BaseQuickAdapter<MyRoommateBean, BaseViewHolder> {

    /**
     * The layout is fixed to item_roommate, whose five roommate_info views must be
     * TextViewForSetting because each is assigned to that type.
     */
    public MyRoommateAdapter(List<MyRoommateBean> data) {
        super(R.layout.item_roommate, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyRoommateBean item) {
        // Each value is shown exactly as stored in the bean, with no masking or formatting.
        TextViewForSetting forSetting1 = helper.getView(R.id.roommate_info_1);
        forSetting1.setTextRight(item.getName());

        TextViewForSetting forSetting2 = helper.getView(R.id.roommate_info_2);
        forSetting2.setTextRight(item.getPhone());

        TextViewForSetting forSetting3 = helper.getView(R.id.roommate_info_3);
        forSetting3.setTextRight(item.getIdType());

        TextViewForSetting forSetting4 = helper.getView(R.id.roommate_info_4);
        forSetting4.setTextRight(item.getIdNo());

        TextViewForSetting forSetting5 = helper.getView(R.id.roommate_info_5);
        forSetting5.setTextRight(item.getSex());
    }
}
