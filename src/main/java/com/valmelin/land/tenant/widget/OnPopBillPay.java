package com.valmelin.land.tenant.widget;

import com.sytarix.baselib.entity.hf.MyBillBean;

/**
 * 账单抵扣弹窗（PopBillDi）的回调
 */
public interface OnPopBillPay {
    /**
     * 点击支付，总额大于0时回调
     *
     * @param contractIdS 弹窗中选中的可抵扣账单tbsId，逗号分隔
     */
    void onPopBillPay(String contractIdS);

    /**
     * 点击支付，但总额不大于0，需联系管家
     */
    void onPopBillCall();

    /**
     * 勾选或取消勾选一条可抵扣账单，item的select已是新的状态
     */
    void onPopBillSelect(MyBillBean.ListBeanX.ListBean item);
}
