package com.valmelin.land.tenant.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.mvp.adapter.mine.MyBillChildAdapter;
import com.sytarix.baselib.entity.hf.MyBillBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 账单抵扣弹窗：从底部弹出，列出待缴账单中可抵扣（deduction "1" 且收支类型为 2）的明细供勾选，
 * 显示当前合计，点击支付把选中的抵扣明细交回 OnPopBillPay。
 */
public class PopBillDi extends Dialog {
    private OnPopBillPay onPopBillPay;
    private MyBillChildAdapter mAdapter;
    private TextView tvTotal;
    /**
     * 所有账单中可抵扣的明细，按账单顺序展开
     */
    private List<MyBillBean.ListBeanX.ListBean> mItems = new ArrayList<>();
    private double totalMoney;

    public PopBillDi(Activity activity, OnPopBillPay onPopBillPay) {
        super(activity);
        this.onPopBillPay = onPopBillPay;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.pop_bill_di);

        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        tvTotal = findViewById(R.id.pop_bill_total);
        RecyclerView recyclerView = findViewById(R.id.pop_bill_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Ticking a row only flips that item and reports it. The bill screen applies it to the
        // whole bill and calls setList again with the new data and total.
        mAdapter = new MyBillChildAdapter(R.layout.item_bill_child, true, mItems, new MyBillChildAdapter.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MyBillBean.ListBeanX.ListBean billBeen, boolean isCheck) {
                PopBillDi.this.onPopBillPay.onPopBillSelect(billBeen);
            }
        });
        recyclerView.setAdapter(mAdapter);

        findViewById(R.id.pop_bill_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.pop_bill_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay();
            }
        });
    }

    public void showDialog() {
        show();
    }

    /**
     * @param data       账单列表，每项为 MyBillBean.ListBeanX
     * @param totalMoney 当前选中账单的合计
     */
    public void setList(List data, double totalMoney) {
        this.totalMoney = totalMoney;
        List<MyBillBean.ListBeanX.ListBean> items = new ArrayList<>();
        for (Object object : data) {
            for (MyBillBean.ListBeanX.ListBean item : ((MyBillBean.ListBeanX) object).getList()) {
                // Only the deductible items: a row the adapter hides would still take its height.
                if ("1".equals(item.getDeduction()) && item.getMoneyType() == MyBillBean.ListBeanX.MoneyType.ZHI_CHU.getValue()) {
                    items.add(item);
                }
            }
        }
        mItems = items;
        mAdapter.setNewData(mItems);
        // For example, 70.25 shows "合计：70.25元" and 70.0 shows "合计：70.00元".
        tvTotal.setText("合计：" + new BigDecimal(Double.toString(totalMoney)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "元");
    }

    /**
     * Needs at least one deduction ticked. A total of 0 or less cannot be paid, so the user is
     * sent to the housekeeper instead. Either way the popup closes.
     */
    private void pay() {
        String contractIds = "";
        for (MyBillBean.ListBeanX.ListBean item : mItems) {
            if (item.isSelect()) {
                if (contractIds.length() > 0) {
                    contractIds = contractIds + "," + item.getTbsId();
                } else {
                    contractIds = item.getTbsId();
                }
            }
        }
        if (contractIds.length() == 0) {
            Toast.makeText(getContext(), "请选择抵扣账单", Toast.LENGTH_SHORT).show();
            return;
        }
        dismiss();
        if (totalMoney <= 0) {
            onPopBillPay.onPopBillCall();
        } else {
            onPopBillPay.onPopBillPay(contractIds);
        }
    }
}
