/*
 * Binds the line items of one bill group: fee type, amount, date, cycle, a select box and a
 * foldable description. Select and expand flags are stored on each bean, so rebinding restores
 * both. A select tap flips the bean, updates the box and reports the new state to the listener,
 * which in MyBillAdapter recomputes the group header.
 */
package com.valmelin.land.tenant.mvp.adapter.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmelin.land.tenant.R;
import com.sytarix.baselib.entity.hf.MyBillBean;

import java.util.List;

public class MyBillChildAdapter extends BaseQuickAdapter<MyBillBean.ListBeanX.ListBean, BaseViewHolder> {

    /**
     * Receives each select toggle with the item and its new state. It must be supplied, since
     * every toggle calls it.
     */
    OnCheckedChangeListener listener;
    /**
     * When false, every row and the deduction tag view are shown. When true, all rows except
     * deductible expenses are hidden, and so is the tag view.
     */
    boolean isPop;

    public MyBillChildAdapter(int layoutResId, boolean isPop, List<MyBillBean.ListBeanX.ListBean> data, OnCheckedChangeListener listener) {
        super(layoutResId, data);
        this.listener = listener;
        this.isPop = isPop;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(MyBillBean.ListBeanX.ListBean billBeen, boolean isCheck);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyBillBean.ListBeanX.ListBean item) {
        helper.getConvertView().setTag(R.id.item_bill_child_select, item);
        helper.setChecked(R.id.item_bill_child_select, item.isSelect());
        // The tap target is the surrounding container, so the checkbox is set by hand from the
        // bean.
        helper.getView(R.id.rl_item_bill_child_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.isSelect()) {
                    item.setSelect(false);
                } else {
                    item.setSelect(true);
                }
                CheckBox mainCheckBox = helper.getView(R.id.item_bill_child_select);
                mainCheckBox.setChecked(item.isSelect());
                listener.onCheckedChanged(item, item.isSelect());
            }
        });

        // BaseViewHolder.setGone shows the view when the flag is true. Deductible here means
        // deduction "1" on a ZHI_CHU item.
        helper.setGone(R.id.rootview, !isPop || (item.getDeduction().equals("1") && item.getMoneyType() == MyBillBean.ListBeanX.MoneyType.ZHI_CHU.getValue()));

        helper.setText(R.id.item_bill_child_1, item.getFeeType());
        helper.setText(R.id.item_bill_child_2, item.getMoney());
        helper.setText(R.id.item_bill_child_3, item.getPreDate());
        helper.setText(R.id.item_bill_child_4, item.getCycle());
        // The "[可抵扣]" tag is written only for deductible expenses and cleared otherwise, so a
        // recycled row never keeps it.
        helper.setGone(R.id.item_bill_di, !isPop).setText(R.id.item_bill_di, item.getDeduction().equals("1") && item.getMoneyType() == MyBillBean.ListBeanX.MoneyType.ZHI_CHU.getValue() ? "[可抵扣]" : "");


        // Binding restores the fold state from the bean. The click handler below repeats the same
        // steps to update the row in place without a rebind.
        CheckBox arrow = helper.getView(R.id.item_bill_arrow_child);
        arrow.setChecked(item.isExpand());
        TextView text = helper.getView(R.id.item_bill_text_child);
        text.setSelected(item.isExpand());
        if (item.isExpand()) {
            text.setText("收起详情");
            helper.getView(R.id.item_bill_child_7).setVisibility(View.VISIBLE);
            helper.setText(R.id.item_bill_child_5, item.getFeeType() + "：");
            helper.setText(R.id.item_bill_child_6, item.getDesc());
        } else {
            text.setText("展开详情");
            helper.getView(R.id.item_bill_child_7).setVisibility(View.GONE);
        }

        helper.getView(R.id.ll_item_bill_arrow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setExpand(!item.isExpand());
                arrow.setChecked(item.isExpand());
                text.setSelected(item.isExpand());
                if (item.isExpand()) {
                    text.setText("收起详情");
                    helper.getView(R.id.item_bill_child_7).setVisibility(View.VISIBLE);
                    helper.setText(R.id.item_bill_child_5, item.getFeeType() + "：");
                    helper.setText(R.id.item_bill_child_6, item.getDesc());
                } else {
                    text.setText("展开详情");
                    helper.getView(R.id.item_bill_child_7).setVisibility(View.GONE);
                }
            }
        });

    }


}
