/*
 * Binds one fee line of a bill group, writing its fee type, money, pre-date and cycle into four
 * text views and adding a deducted marker when the line qualifies.
 */
package com.valmelin.land.tenant.mvp.adapter.mine;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmelin.land.tenant.R;
import com.sytarix.baselib.entity.hf.MyBillBean;

import java.util.List;

/**
 * 我的账单历史（待支付账单）Child
 */
public class MyBillHistoryChildAdapter extends BaseQuickAdapter<MyBillBean.ListBeanX.ListBean, BaseViewHolder> {

    public MyBillHistoryChildAdapter(int layoutResId, List<MyBillBean.ListBeanX.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyBillBean.ListBeanX.ListBean item) {
        helper.setText(R.id.item_bill_child_1, item.getFeeType());
        helper.setText(R.id.item_bill_child_2, item.getMoney());
        helper.setText(R.id.item_bill_child_3, item.getPreDate());
        helper.setText(R.id.item_bill_child_4, item.getCycle());
        // The marker appears only when deduction is "1" and the money type equals the ZHI_CHU
        // value; otherwise the empty string clears text a recycled row may still carry. The
        // deduction value must be non-null because equals is called on it.
        helper.setText(R.id.item_bill_di, (item.getDeduction().equals("1") && item.getMoneyType() == MyBillBean.ListBeanX.MoneyType.ZHI_CHU.getValue())?"[已抵扣]":"");
    }
}
