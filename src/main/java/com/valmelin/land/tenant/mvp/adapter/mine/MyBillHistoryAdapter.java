/*
 * Binds each bill group to a row that shows its month, time, total money, a select checkbox and a
 * nested list of fee lines drawn by MyBillHistoryChildAdapter. The status string passed to the
 * constructor is compared with two string resources to decide whether the select checkbox is
 * visible. Checking a row writes the choice back into the item and then reports it, with the row's
 * adapter position, to the registered OnBillCheckedChangeListener. Tapping the row header toggles
 * a non-clickable arrow CheckBox that switches the row between an expanded look and the collapsed
 * look drawn by MyBillAdapter.showCollapsed.
 */
package com.valmelin.land.tenant.mvp.adapter.mine;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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

import java.util.List;

/**
 * 我的账单历史（待支付账单）
 */
public class MyBillHistoryAdapter extends BaseQuickAdapter<MyBillBean.ListBeanX, BaseViewHolder> {

    /**
     * Called from every select-checkbox change without a null check, so it must be set before the
     * user can tick a row.
     */
    private OnBillCheckedChangeListener mOnBillCheckedChangeListener;
    /**
     * Only the pending-bill and history-bill resource strings have an effect; any other value
     * leaves the checkbox visibility as the layout or a recycled row left it.
     */
    private String status;

    public void setOnBillCheckedChangeListener(OnBillCheckedChangeListener onBillCheckedChangeListener) {
        mOnBillCheckedChangeListener = onBillCheckedChangeListener;
    }

    public MyBillHistoryAdapter(int layoutResId, List<MyBillBean.ListBeanX> data, String status) {
        super(layoutResId, data);
        this.status = status;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyBillBean.ListBeanX item) {
        LinearLayout itemBillLayout = helper.getView(R.id.item_bill_layout);
        CheckBox itemBillArrow = helper.getView(R.id.item_bill_arrow);
        TextView itemBillTime = helper.getView(R.id.item_bill_time);
        TextView itemBillMoney = helper.getView(R.id.item_bill_money);
        TextView itemBillText = helper.getView(R.id.item_bill_text);
        // Pending bills can be selected for payment, so the checkbox is shown; history bills hide
        // it with GONE so it takes no space.
        if (Utils.getApp().getString(R.string.text_pending_bill).equals(status)) {
            helper.setVisible(R.id.item_bill_select, true);
        } else if (Utils.getApp().getString(R.string.text_history_bill).equals(status)) {
            helper.setGone(R.id.item_bill_select, false);
        }
        itemBillTime.setText(item.getKey2());
        helper.setText(R.id.item_bill_month, item.getKey1());
        itemBillMoney.setText(item.getTotalMoney());
        RecyclerView recyclerView = helper.getView(R.id.item_bill_recyclerView);
        // A fresh layout manager and child adapter are built on every bind, so a recycled row
        // always lists the fee lines of the item now bound and not those of the previous one.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        MyBillHistoryChildAdapter mAdapter = new MyBillHistoryChildAdapter(R.layout.item_bill_history_child, item.getList());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);
        // The arrow only mirrors the expanded state; making it non-clickable leaves the header
        // click handler as the single place that toggles it.
        itemBillArrow.setClickable(false);
        // The old listener is detached first because setChecked below would otherwise fire the
        // listener left by the recycled row, writing this item's state into the previous item and
        // reporting a change the user never made.
        helper.setOnCheckedChangeListener(R.id.item_bill_select, null);
        helper.setChecked(R.id.item_bill_select, item.isSelect());
        helper.setOnCheckedChangeListener(R.id.item_bill_select, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                item.setSelect(isChecked);
                // The position is read when the click happens, so it reflects where the row sits
                // now rather than where it was at bind time.
                mOnBillCheckedChangeListener.onBillCheckedChanged(isChecked, helper.getAdapterPosition());
            }
        });
        // Every bind starts collapsed, so an expanded row returns to collapsed after it scrolls
        // away and is rebound.
        itemBillArrow.setChecked(false);
        MyBillAdapter.showCollapsed(itemBillLayout, itemBillTime, itemBillMoney, itemBillText, recyclerView);
        itemBillLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The arrow's checked state is the single flag for expanded; after the toggle,
                // true means expand and false means collapse.
                itemBillArrow.setChecked(!itemBillArrow.isChecked());
                if (itemBillArrow.isChecked()) {
                    itemBillLayout.setSelected(true);
                    itemBillTime.setSelected(true);
                    itemBillMoney.setSelected(true);
                    itemBillText.setSelected(true);
                    itemBillText.setText("收起详情");
                    itemBillLayout.setBackgroundColor(UIUtils.getColor(R.color.bg_light_yellow));
                    recyclerView.setVisibility(View.VISIBLE);


                    recyclerView.getViewTreeObserver().addOnGlobalLayoutListener
                            (new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    recyclerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                }
                            });
                } else {
                    //先确定View的宽高measure
                    recyclerView.measure(0, 0);
                    // Collapsing reuses the same helper as binding, so a row collapsed by tap
                    // looks identical to a freshly bound row.
                    MyBillAdapter.showCollapsed(itemBillLayout, itemBillTime, itemBillMoney, itemBillText, recyclerView);
                }
            }
        });
    }

    /**
     * Receives the new checked state and the row's adapter position; the item's select flag has
     * already been updated before this is called.
     */
    public interface OnBillCheckedChangeListener {

        void onBillCheckedChanged(boolean isChecked, int position);
    }
}
