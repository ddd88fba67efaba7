/*
 * Shows selectable bill groups and loads them through MyBillPresenter according to the
 * "bill_status" argument. Selection is kept per group in mSelectBills rather than per line item.
 * The adapter reports each group's check change with its adapter position, and the running total
 * is adjusted by that group's amount and pushed to MyBillActivity. getSelectContract and
 * checkSelectEmpty read from that list, and clear resets it together with the total. For the
 * pending status a late-fee header with its own pay button is inserted, and headCount records it
 * so adapter positions map back to mData.
 */
package com.valmelin.land.tenant.mvp.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmelin.land.tenant.BaseListFragment;
import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.mvp.adapter.mine.MyBillHistoryAdapter;
import com.valmelin.land.tenant.mvp.contract.MyBillContract;
import com.valmelin.land.tenant.mvp.presenter.MyBillPresenter;
import com.valmelin.land.tenant.pay.constans.PayPageType;
import com.valmelin.land.tenant.pay.model.PayInfo;
import com.sytarix.baselib.entity.hf.LateFeeBean;
import com.sytarix.baselib.entity.hf.MyBillBean;
import com.sytarix.baselib.entity.hf.RepairOrCleanFeeBean;
import com.teltanor.tool.utils.convert.EmptyUtils;
import com.teltanor.tool.utils.ui.UiUtils;
import com.teltanor.ui.common.PerfectClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史账单
 */
public class MyBillHistoryFragment extends BaseListFragment implements MyBillHistoryAdapter.OnBillCheckedChangeListener, MyBillContract.View {
    private LateFeeBean mLateFeeBean;
    private RepairOrCleanFeeBean mRepairBean;
    private RepairOrCleanFeeBean mCleanBean;
    private RepairOrCleanFeeBean mElectricBean;
    private RepairOrCleanFeeBean mWaterBean;
    private RepairOrCleanFeeBean mHotWaterBean;
    private MyBillPresenter mMyBillPresenter;
    /**
     * Kept incrementally rather than recomputed: a group's amount is added or subtracted once as
     * it enters or leaves mSelectBills.
     */
    private double totalMoney = 0;//总账单金额
    /**
     * Selected groups in the order they were checked; membership stops a group from being counted
     * twice.
     */
    private List<MyBillBean.ListBeanX> mSelectBills = new ArrayList<>();

    /**
     * Value of the "bill_status" argument, deciding the request and whether the late-fee header is
     * built.
     */
    private String status;

    private View lateFeeView;

    /**
     * Stores the status under "bill_status" for instanceAdapter to read back.
     */
    public static MyBillHistoryFragment newInstance(String status) {
        MyBillHistoryFragment fragment = new MyBillHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("bill_status", status);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void instanceAdapter() {
        // status is read here, before requestData and getBillListSuccess compare it with the
        // resources.
        status = getArguments().getString("bill_status");
        mAdapter = new MyBillHistoryAdapter(R.layout.item_bill_history, mData, status);
        ((MyBillHistoryAdapter) mAdapter).setOnBillCheckedChangeListener(this);
    }

    @Override
    protected void iniData() {
        mMyBillPresenter = new MyBillPresenter();
        // The presenter is attached before the first request; onDestroyView detaches it.
        mMyBillPresenter.attachView(this);
        requestData();
    }

    @Override
    public void requestData() {
        if (getString(R.string.text_pending_bill).equals(status)) {
            mMyBillPresenter.getPendingBillList();
        } else if (getString(R.string.text_history_bill).equals(status)) {
            mMyBillPresenter.getHistoryBillList();
        }
    }

    /**
     * The adapter position includes the header, so headCount is subtracted to index mData: with
     * the late-fee header shown, position 3 is mData index 2. The group's total text has "元"
     * stripped before parsing, so "150.00元" becomes 150.0. A repeated select or deselect for the
     * same group leaves the total unchanged.
     */
    @Override
    public void onBillCheckedChanged(boolean isSelect, int position) {
        MyBillBean.ListBeanX orderBean = (MyBillBean.ListBeanX) this.mData.get(position - headCount);
        if (isSelect) {
            if (!mSelectBills.contains(orderBean)) {
                mSelectBills.add(orderBean);
                totalMoney += Double.parseDouble(orderBean.getTotalMoney().replace("元", ""));
            }
        } else {
            if (mSelectBills.contains(orderBean)) {
                mSelectBills.remove(orderBean);
                totalMoney -= Double.parseDouble(orderBean.getTotalMoney().replace("元", ""));
            }
        }
        ((MyBillActivity) (getActivity())).setBillSum(totalMoney + "");
    }

    /**
     * Unparseable, zero or negative amounts give false; "12.5" gives true.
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
        // Each response rebuilds the header and appends its groups to mData.
        List<MyBillBean.ListBeanX> list = bean.getList();
        if (list != null) {
            mTotalRecord = list.size();
        }
        // Header state is reset first so the history list ends up without a header.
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

            // Only the late-fee row of the shared header layout is used; the other fee rows are
            // hidden.
            repairLayout.setVisibility(View.GONE);
            cleanLayout.setVisibility(View.GONE);
            electricLayout.setVisibility(View.GONE);
            waterLayout.setVisibility(View.GONE);
            hotWaterLayout.setVisibility(View.GONE);

            if (mLateFeeBean != null && isShowLateFee(mLateFeeBean.getMoney())) {
                zhinajinLayout.setVisibility(View.VISIBLE);
                TextView textViewZhinajinPrice = lateFeeView.findViewById(R.id.tv_latefee_price);
                TextView tvPay = lateFeeView.findViewById(R.id.tv_latefee_pay);
                textViewZhinajinPrice.setText(getString(R.string.late_fee_price, mLateFeeBean.getMoney()));
                tvPay.setOnClickListener(mPerfectClickListener);
            } else {
                zhinajinLayout.setVisibility(View.GONE);
            }

            // headCount must match the header actually attached, because onBillCheckedChanged
            // subtracts it from adapter positions.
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
     * Pays the late fee by lease id, independent of any selected bills.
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
     * Empties mSelectBills along with the total, so later check events start from zero. It also
     * clears each group's select flag and redraws the list.
     */
    public void clear() {
        ((MyBillActivity) (getActivity())).setBillSum("0");
        totalMoney = 0;
        if (mSelectBills != null) {
            mSelectBills.clear();
        }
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
     * 1 while the late-fee header is attached, otherwise 0.
     */
    int headCount = 0;

    /**
     * Joins the tbsId of every line item in each selected group, in selection order: a group with
     * items "a" and "b" checked before one with "c" gives "a,b,c".
     */
    public String getSelectContract() {
        String contractIds = "";
        if (mSelectBills != null) {
            for (MyBillBean.ListBeanX orderBean : mSelectBills) {
                for (MyBillBean.ListBeanX.ListBean listBean : orderBean.getList()) {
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
     * True when no group is selected.
     */
    public boolean checkSelectEmpty() {
        if (mSelectBills != null) {
            return EmptyUtils.isEmpty(mSelectBills);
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

    @Override
    public void onDestroyView() {
        mMyBillPresenter.detachView();
        super.onDestroyView();
    }

}
