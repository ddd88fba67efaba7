/*
 * Shows a tenant's bills as groups of line items and keeps the sum of the selected items in step
 * with the hosting MyBillActivity. The list is loaded through MyBillPresenter, and the status
 * passed in the arguments decides which list is requested. The adapter calls back on each check
 * change, which recomputes the total from the item flags in mData. The public methods
 * checkSelectEmpty, haveDiKou, showFreePay and getSelectContract let callers read the selection.
 * showFreePay opens PopBillDi, whose select, pay and call callbacks return here through
 * OnPopBillPay; every method that reaches the activity casts it to MyBillActivity, so the fragment
 * must be hosted there.
 */
package com.valmelin.land.tenant.mvp.ui.mine;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmelin.land.tenant.BaseListFragment;
import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.dialog.TipCallPhoneDialog;
import com.valmelin.land.tenant.mvp.adapter.mine.MyBillAdapter;
import com.valmelin.land.tenant.mvp.contract.MyBillContract;
import com.valmelin.land.tenant.mvp.presenter.MyBillPresenter;
import com.valmelin.land.tenant.pay.constans.PayPageType;
import com.valmelin.land.tenant.pay.model.PayInfo;
import com.valmelin.land.tenant.widget.OnPopBillPay;
import com.valmelin.land.tenant.widget.PopBillDi;
import com.sytarix.baselib.entity.hf.LateFeeBean;
import com.sytarix.baselib.entity.hf.MyBillBean;
import com.teltanor.tool.utils.convert.EmptyUtils;
import com.teltanor.tool.utils.log.LogUtil;
import com.teltanor.tool.utils.ui.UiUtils;
import com.teltanor.ui.common.PerfectClickListener;

import java.math.BigDecimal;
import java.util.List;

/**
 * 我的账单
 */
public class MyBillFragment extends BaseListFragment implements MyBillAdapter.OnBillCheckedChangeListener, MyBillContract.View, OnPopBillPay {
    /**
     * Late fee from the last pending-list response; the header's pay button does nothing while
     * this is null.
     */
    private LateFeeBean mLateFeeBean;
    private MyBillPresenter mMyBillPresenter;
    /**
     * Deduction popup created by showFreePay; onPopBillSelect refreshes it only while it is
     * showing.
     */
    private PopBillDi popBillDi;
    /**
     * Written by onBillCheckedChanged, reset to 0 by clear, and handed to the popup as the current
     * total.
     */
    private double totalMoney = 0;//总账单金额

    /**
     * Value of the "bill_status" argument, compared with the pending and history string resources
     * to choose the request and whether a late-fee header is built.
     */
    private String status;

    private View lateFeeView;

    /**
     * Stores the status under "bill_status", which instanceAdapter reads back; a fragment built
     * without this Bundle has no arguments to read there.
     */
    public static MyBillFragment newInstance(String status) {
        MyBillFragment holdListFragment = new MyBillFragment();
        Bundle bundle = new Bundle();
        bundle.putString("bill_status", status);
        holdListFragment.setArguments(bundle);
        return holdListFragment;
    }

    public double getTotalMoney() {
        return totalMoney;
    }



    @Override
    protected void instanceAdapter() {
        // Keeps up to 1000 scrolled-off item views cached so they are reused without being
        // rebound.
        recyclerView.setItemViewCacheSize(1000);
        // status is set here because the adapter and requestData both depend on it.
        status = getArguments().getString("bill_status");
        mAdapter = new MyBillAdapter(R.layout.item_bill, mData,status);
        ((MyBillAdapter) mAdapter).setOnBillCheckedChangeListener(this);
    }

    @Override
    protected void iniData() {
        mMyBillPresenter = new MyBillPresenter();
        // The presenter is attached before the first request so its results reach this view;
        // onDestroyView detaches it.
        mMyBillPresenter.attachView(this);
        requestData();
    }

    @Override
    public void requestData() {
        // A status that matches neither resource sends no request.
        if (getString(R.string.text_pending_bill).equals(status)) {
            mMyBillPresenter.getPendingBillList();
        } else if (getString(R.string.text_history_bill).equals(status)) {
            mMyBillPresenter.getHistoryBillList();
        }
    }

    /**
     * Recomputes the total from scratch over every selected line item in mData: income-type
     * amounts are added, expense-type amounts subtracted, other types ignored. For example, a
     * selected SHOU_RU item of 100.50 and a selected ZHI_CHU item of 20 give 80.50, sent to the
     * activity as "80.5". Every mData entry must be a ListBeanX with a non-null child list.
     */
    @Override
    public void onBillCheckedChanged() {
        BigDecimal total = BigDecimal.ZERO;
        total.setScale(2);
        for (int i = 0; i < mData.size(); i++) {
            MyBillBean.ListBeanX parent = (MyBillBean.ListBeanX) mData.get(i);
            List<MyBillBean.ListBeanX.ListBean> listBeen = parent.getList();
            for (int j = 0; j < listBeen.size(); j++) {
                MyBillBean.ListBeanX.ListBean listBean = listBeen.get(j);
                if (listBean.isSelect()) {
                    if (listBean.getMoneyType() == MyBillBean.ListBeanX.MoneyType.SHOU_RU.getValue()) {
                        total = total.add(new BigDecimal(listBean.getMoneyNumber()));
                    } else if (listBean.getMoneyType() == MyBillBean.ListBeanX.MoneyType.ZHI_CHU.getValue()) {
                        total = total.subtract(new BigDecimal(listBean.getMoneyNumber()));
                    }
                }
            }
        }
        // BigDecimal keeps the sum exact while adding; it becomes a double only for storage and
        // display.
        totalMoney = total.doubleValue();
        ((MyBillActivity) (getActivity())).setBillSum(totalMoney + "");
    }

    /**
     * An amount that fails to parse counts as no late fee; "0" or a negative amount gives false,
     * "12.5" gives true.
     */
    public boolean isShowLateFee(String money) {
        Double moneyNum;
        try {
            moneyNum = Double.valueOf(money);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return false;
        }
        if (moneyNum > 0) {
            return true;
        } else {
            return false;
        }
    }


    /*************************************************************
     * 账单列表信息获取成功
     ************************************************************/
    @Override
    public void getBillListSuccess(MyBillBean bean) {
        // Each response rebuilds the header but appends its groups to mData; mTotalRecord takes
        // the size of this response's list.
        List<MyBillBean.ListBeanX> list = bean.getList();
        if (list != null) {
            mTotalRecord = list.size();
        }
        // Header state is reset first, so the history list, which skips the block below, is left
        // without a header.
        headCount = 0;
        mAdapter.removeAllHeaderView();
        if (getString(R.string.text_pending_bill).equals(status)) {
            mLateFeeBean = bean.getLateFee();
            lateFeeView = UiUtils.newInstance(getActivity(), R.layout.late_fee_layout);
            LinearLayout zhinajinLayout = lateFeeView.findViewById(R.id.zhinajin_layout);
            LinearLayout repairLayout = lateFeeView.findViewById(R.id.repair_layout);
            LinearLayout cleanLayout = lateFeeView.findViewById(R.id.clean_layout);
            LinearLayout electricLayout = lateFeeView.findViewById(R.id.electric_layout);
            LinearLayout waterLayout = lateFeeView.findViewById(R.id.water_layout);
            LinearLayout hotWaterLayout = lateFeeView.findViewById(R.id.hot_water_layout);

            // Only the late-fee row of the shared header layout is used here; the other fee rows
            // are hidden.
            repairLayout.setVisibility(View.GONE);
            cleanLayout.setVisibility(View.GONE);
            electricLayout.setVisibility(View.GONE);
            waterLayout.setVisibility(View.GONE);
            hotWaterLayout.setVisibility(View.GONE);

            // The row is shown only for a parseable amount above zero.
            if (mLateFeeBean != null && isShowLateFee(mLateFeeBean.getMoney())) {
                zhinajinLayout.setVisibility(View.VISIBLE);
                TextView textViewZhinajinPrice = lateFeeView.findViewById(R.id.tv_latefee_price);
                TextView tvPay = lateFeeView.findViewById(R.id.tv_latefee_pay);
                textViewZhinajinPrice.setText(getString(R.string.late_fee_price, mLateFeeBean.getMoney()));
                tvPay.setOnClickListener(mPerfectClickListener);
            } else {
                zhinajinLayout.setVisibility(View.GONE);
            }

            // The header is added only when its late-fee row is visible, so an empty header never
            // sits above the list.
            if (zhinajinLayout.getVisibility() == View.VISIBLE) {
                //显示滞纳金header
                headCount = 1;
                mAdapter.addHeaderView(lateFeeView);
            } else {
                headCount = 0;
                mAdapter.removeAllHeaderView();
            }
        }
        if (list != null) {
            mData.addAll(list);
        }
        mAdapter.notifyDataSetChanged();
        refreshViewForFinish("暂无账单");
    }

    /**
     * Pays the late fee as a whole, identified by the lease id from the response rather than by
     * bill items; PerfectClickListener routes clicks to onNoDoubleClick.
     */
    PerfectClickListener mPerfectClickListener = new PerfectClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            //支付订单
            if (mLateFeeBean != null) {
                PayInfo payInfo = new PayInfo();
                payInfo.setChengzuId(mLateFeeBean.getChengzuId());
                payInfo.setPayPageType(PayPageType.LATEFEE);
                ((MyBillActivity) getActivity()).showPayDialog(payInfo);
            }
        }
    };

    /**
     * Resets the displayed sum and the total to zero, clears the select flag on each ListBeanX
     * group and redraws the list.
     */
    public void clear() {
        ((MyBillActivity) (getActivity())).setBillSum("0");
        totalMoney = 0;
        if(mData !=null) {
            for (int i = 0; i < mData.size(); i++) {
                Object itemObject = mData.get(i);
                if (itemObject instanceof MyBillBean.ListBeanX) {
                    ((MyBillBean.ListBeanX) itemObject).setSelect(false);
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 1 while the late-fee header is attached, otherwise 0; set in getBillListSuccess.
     */
    int headCount = 0;

    /**
     * Returns false and opens the deduction popup on the first unselected line item that is
     * deductible (deduction "1") and of expense type, handing it the whole list and the current
     * total. Returns true when no such item is left.
     */
    public boolean showFreePay() {
        int dataSize = mData.size();
        for (int i = 0; i < dataSize; i++) {
            MyBillBean.ListBeanX orderBean = (MyBillBean.ListBeanX) mData.get(i);
            for (MyBillBean.ListBeanX.ListBean listBean : orderBean.getList()) {
                if (!listBean.isSelect()) {
                    if (listBean.getDeduction().equals("1")) {
                        if (listBean.getMoneyType() == MyBillBean.ListBeanX.MoneyType.ZHI_CHU.getValue()) {
                            Log.e("result", "还有可抵扣的没选");
                            popBillDi = new PopBillDi(requireActivity(), this);
                            popBillDi.showDialog();
                            popBillDi.setList(mData, totalMoney);
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * True as soon as one selected item is a deductible expense, the selected counterpart of the
     * check in showFreePay.
     */
    public boolean haveDiKou() {
        int dataSize = mData.size();
        for (int i = 0; i < dataSize; i++) {
            MyBillBean.ListBeanX orderBean = (MyBillBean.ListBeanX) mData.get(i);
            for (MyBillBean.ListBeanX.ListBean listBean : orderBean.getList()) {
                if (listBean.isSelect()) {
                    if (listBean.getDeduction().equals("1")) {
                        if (listBean.getMoneyType() == MyBillBean.ListBeanX.MoneyType.ZHI_CHU.getValue()) {
                            //已选中可抵扣的账单
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }


    /**
     * Joins the tbsId of each selected line item with commas in list order: ids "a" and "b" give
     * "a,b". With no selection the result is an empty string.
     */
    public String getSelectContract() {
        int dataSize = mData.size();
        String contractIds = "";
        for (int i = 0; i < dataSize; i++) {
            MyBillBean.ListBeanX orderBean = (MyBillBean.ListBeanX) mData.get(i);
            for (MyBillBean.ListBeanX.ListBean listBean : orderBean.getList()) {
                if (listBean.isSelect()) {
                    if (EmptyUtils.isNotEmpty(contractIds))
                        contractIds = contractIds + "," + listBean.getTbsId();
                    else
                        contractIds = listBean.getTbsId();
                }
            }
        }
        return contractIds;
    }

    /**
     * True when no line item is selected, including when mData is empty.
     */
    public boolean checkSelectEmpty() {
        int dataSize = mData.size();
        for (int i = 0; i < dataSize; i++) {
            MyBillBean.ListBeanX orderBean = (MyBillBean.ListBeanX) mData.get(i);
            List<MyBillBean.ListBeanX.ListBean> beanList = orderBean.getList();
            for (MyBillBean.ListBeanX.ListBean listBean : beanList) {
                if (listBean.isSelect()) {
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * A pull-to-refresh drops the current selection and sum.
     */
    @Override
    public void pullRefresh() {
        clear();
    }

    /**
     * Builds the combined order payment. The popup supplies the ids of the deductible items it
     * chose. This method adds every other selected item and leaves out selected deductible
     * expenses, so those are not sent twice.
     */
    @Override
    public void onPopBillPay(String contractIdS) {
        Log.e("result", "支付");
        int dataSize = mData.size();
        String selectContract = "";
        for (int i = 0; i < dataSize; i++) {
            MyBillBean.ListBeanX orderBean = (MyBillBean.ListBeanX) mData.get(i);
            for (MyBillBean.ListBeanX.ListBean listBean : orderBean.getList()) {
                if (listBean.isSelect()) {
                    //只收集不可抵扣的选中账单，可抵扣的由弹窗传入
                    if (!listBean.getDeduction().equals("1") || listBean.getMoneyType() != MyBillBean.ListBeanX.MoneyType.ZHI_CHU.getValue()) {
                        if(EmptyUtils.isNotEmpty(selectContract)){
                            selectContract = selectContract+","+listBean.getTbsId();
                        }else{
                            selectContract = listBean.getTbsId();
                        }
                    }
                }
            }
        }
        // This fragment's ids go first: "t1" selected here and "t9" from the popup give "t1,t9".
        // With nothing collected here, the popup string is used alone.
        if(EmptyUtils.isNotEmpty(selectContract)){
            contractIdS = selectContract +","+contractIdS;
        }
        Log.e("result", "contractIdS: " + contractIdS);
        PayInfo payInfo = new PayInfo();
        payInfo.setPayPageType(PayPageType.ORDER);
        payInfo.setTbsIds(contractIdS);
        // Deduction is flagged on every payment started from the popup.
        payInfo.setDeduction("1");
        ((MyBillActivity) getActivity()).showPayDialog(payInfo);
    }

    /**
     * Shows a dialog saying the bill total must exceed 0 yuan and offering to call the store phone
     * number held by the activity.
     */
    @Override
    public void onPopBillCall() {
        Log.e("result", "金额负数");
        TipCallPhoneDialog callPhoneDialog = new TipCallPhoneDialog(getContext(),((MyBillActivity) getActivity()).getMendianPhone(), "账单总额需大于0元，若您仍需抵扣，请联系管家处理", "一键拨打管家电话");
        callPhoneDialog.show();
    }

    /**
     * Applies a popup choice to the list. The group holding the item with the same tbsId, and
     * every item in that group, take the item's select state, so a whole group changes together.
     * The total is then recomputed and, if the popup is still showing, sent back to it.
     */
    @Override
    public void onPopBillSelect(MyBillBean.ListBeanX.ListBean item) {
        int dataSize = this.mData.size();
        for (int i = 0; i < dataSize; i++) {
            MyBillBean.ListBeanX orderBean = (MyBillBean.ListBeanX) this.mData.get(i);
            for (MyBillBean.ListBeanX.ListBean listBean : orderBean.getList()) {
                if (listBean.getTbsId().equals(item.getTbsId())) {
                    LogUtil.d("orderBean----"+orderBean.getId());
                    orderBean.setSelect(item.isSelect());
                    for (MyBillBean.ListBeanX.ListBean listBean1 : orderBean.getList()) {
                        listBean1.setSelect(item.isSelect());
                    }
                }
            }
        }
        mAdapter.notifyDataSetChanged();
        onBillCheckedChanged();
        if (popBillDi != null && popBillDi.isShowing()) {
            popBillDi.setList(this.mData, totalMoney);
        }
    }

    @Override
    public void onDestroyView() {
        // Detaches the presenter attached in iniData before the base class tears down the view.
        mMyBillPresenter.detachView();
        super.onDestroyView();
    }

}
