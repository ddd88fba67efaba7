/*
 * Shows bills in groups. Each group row has a header with a select box, a total and a fold arrow,
 * and nests a RecyclerView of its line items driven by MyBillChildAdapter. Selection lives in the
 * beans, not the views. A line-item toggle travels up through MyBillChildAdapter's callback to
 * setParentUiState, a group toggle travels down through setChildSelect, and both end by calling
 * the owner's OnBillCheckedChangeListener. The status string decides whether the select box
 * appears.
 */
package com.valmelin.land.tenant.mvp.adapter.mine;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.utils.UIUtils;
import com.sytarix.baselib.entity.hf.MyBillBean;
import com.sytarix.baselib.utils.blankj.Utils;

import java.math.BigDecimal;
import java.util.List;

public class MyBillAdapter extends BaseQuickAdapter<MyBillBean.ListBeanX, BaseViewHolder> {
    /**
     * Compared with the pending-bill and history-bill strings; any other value leaves the select
     * box as the layout defines it.
     */
    private String status;


    /**
     * Fired after every selection change, whether it comes from a group checkbox or a line item,
     * once the group header has been updated.
     */
    public interface OnBillCheckedChangeListener {
        void onBillCheckedChanged();
    }

    public void setOnBillCheckedChangeListener(OnBillCheckedChangeListener onBillCheckedChangeListener) {
        this.mOnBillCheckedChangeListener = onBillCheckedChangeListener;
    }

    /**
     * Must be set before the list can be tapped, since both click handlers call it.
     */
    private OnBillCheckedChangeListener mOnBillCheckedChangeListener;


    public MyBillAdapter(int layoutResId, List<MyBillBean.ListBeanX> data, String status) {
        super(layoutResId, data);
        this.status = status;
    }

    /**
     * Recomputes a group header from its line items' select flags. Selected income items (SHOU_RU)
     * are added and selected expense items (ZHI_CHU) subtracted; other types are ignored. For
     * example, selected income 100 and expense 30 show "70.0元". With nothing selected, the header
     * falls back to the group's own total text. The group's select flag and checkbox are updated
     * only when needParent is true, and the flag is set only if every item is selected.
     */
    private void setParentUiState(View parentView, MyBillBean.ListBeanX parentBillBeen, boolean needParent) {
        boolean parentSelectFlag = false;
        boolean sonHadSelectFlag = false;
        BigDecimal total = BigDecimal.ZERO;
        List<MyBillBean.ListBeanX.ListBean> sonDataList = parentBillBeen.getList();
        int size = sonDataList.size();
        int selectNum = 0;
        for (int i = 0; i < size; i++) {
            MyBillBean.ListBeanX.ListBean billBeen = sonDataList.get(i);
            if (billBeen.isSelect()) {
                selectNum++;
                sonHadSelectFlag = true;
                if (billBeen.getMoneyType() == MyBillBean.ListBeanX.MoneyType.SHOU_RU.getValue()) {
                    total = total.add(new BigDecimal(billBeen.getMoneyNumber()));
                } else if (billBeen.getMoneyType() == MyBillBean.ListBeanX.MoneyType.ZHI_CHU.getValue()) {
                    total = total.subtract(new BigDecimal(billBeen.getMoneyNumber()));
                }
            }
        }

        if (needParent) {
            if (selectNum == size) {
                parentSelectFlag = true;
            }
            parentBillBeen.setSelect(parentSelectFlag);
            CheckBox mainCheckBox = parentView.findViewById(R.id.item_bill_select);
            mainCheckBox.setChecked(parentSelectFlag);
        }
        TextView mainTextMoney = parentView.findViewById(R.id.item_bill_money);
        mainTextMoney.setText(sonHadSelectFlag ? total.doubleValue() + "元" : parentBillBeen.getTotalMoney());
    }

    @Override
    protected void convert(BaseViewHolder helper, MyBillBean.ListBeanX item) {

        LinearLayout linearLayout = helper.getView(R.id.item_bill_layout);
        linearLayout.setTag(R.id.item_bill_layout, item);
        CheckBox arrow = helper.getView(R.id.item_bill_arrow);
        TextView itemBillTime = helper.getView(R.id.item_bill_time);
        TextView itemBillMoney = helper.getView(R.id.item_bill_money);
        TextView itemBillText = helper.getView(R.id.item_bill_text);

        if (Utils.getApp().getString(R.string.text_pending_bill).equals(status)) {
            helper.setVisible(R.id.item_bill_select, true);
        } else if (Utils.getApp().getString(R.string.text_history_bill).equals(status)) {
            helper.setGone(R.id.item_bill_select, false);
        }
        itemBillTime.setText(item.getKey2());
        helper.setText(R.id.item_bill_month, item.getKey1());
        itemBillMoney.setText(item.getTotalMoney());

        RecyclerView recyclerView = helper.getView(R.id.item_bill_recyclerView);
        // A fresh layout manager and child adapter are built on every bind, so the nested list
        // always shows this group's items. A line-item toggle recomputes the header with
        // needParent true, so the group checkbox is derived from its items, and then notifies the
        // owner.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        MyBillChildAdapter billChildAdapter = new MyBillChildAdapter(R.layout.item_bill_child, false, item.getList(), new MyBillChildAdapter.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MyBillBean.ListBeanX.ListBean billBeen, boolean isCheck) {
                setParentUiState(linearLayout, item, true);
                mOnBillCheckedChangeListener.onBillCheckedChanged();
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(billChildAdapter);

        // The arrow only mirrors state: it is made unclickable, and every bind resets it and the
        // row to collapsed, because expansion is not stored on the bean. A group scrolled away and
        // back therefore shows as collapsed.
        arrow.setClickable(false);
        arrow.setChecked(false);
        showCollapsed(linearLayout, itemBillTime, itemBillMoney, itemBillText, recyclerView);
        helper.setChecked(R.id.item_bill_select, item.isSelect());
        // A tap on the group checkbox flips the group and pushes the same value to its items via
        // setChildSelect. It then redraws the nested list and recomputes only the money;
        // needParent is false because the group flag was just set directly.
        helper.getView(R.id.rl_item_bill_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.isSelect()) {
                    item.setSelect(false);
                    item.setChildSelect(false);
                } else {
                    item.setSelect(true);
                    item.setChildSelect(true);
                }
                billChildAdapter.notifyDataSetChanged();
                CheckBox mainCheckBox = helper.getView(R.id.item_bill_select);
                mainCheckBox.setChecked(item.isSelect());
                setParentUiState(linearLayout, item, false);

                mOnBillCheckedChangeListener.onBillCheckedChanged();
            }
        });


        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A row tap flips the arrow. Expanding highlights the header, shows "收起详情" on
                // light yellow and reveals the items; collapsing returns the row to the collapsed
                // look.
                arrow.setChecked(!arrow.isChecked());
                if (arrow.isChecked()) {
                    linearLayout.setSelected(true);
                    itemBillTime.setSelected(true);
                    itemBillMoney.setSelected(true);
                    itemBillText.setSelected(true);
                    itemBillText.setText("收起详情");
                    linearLayout.setBackgroundColor(UIUtils.getColor(R.color.bg_light_yellow));
                    recyclerView.setVisibility(View.VISIBLE);
                    recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            recyclerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                    });

                } else {
                    recyclerView.measure(0, 0);
                    showCollapsed(linearLayout, itemBillTime, itemBillMoney, itemBillText, recyclerView);
                }
            }
        });
    }

    /**
     * A bill header as it shows collapsed: nothing highlighted, "展开详情" on a white row, the line
     * items hidden. Both bill adapters bind every row this way and return to it on a second tap.
     */
    static void showCollapsed(LinearLayout layout, TextView time, TextView money, TextView text, RecyclerView list) {
        layout.setSelected(false);
        time.setSelected(false);
        money.setSelected(false);
        text.setSelected(false);
        text.setText("展开详情");
        layout.setBackgroundColor(UIUtils.getColor(R.color.white));
        list.setVisibility(View.GONE);
    }

}
