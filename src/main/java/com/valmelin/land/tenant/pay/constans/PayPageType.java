/*
 * Payment pages; dispatchPay routes on the constant itself, and the numbers run from 1 to 5.
 */
package com.valmelin.land.tenant.pay.constans;

/**
 * 付款类型
 */

public enum PayPageType {
    RESERVE (1),  // 预定页
    SIGNING (2), //签约页
    CONTRACT (3),  // 首次缴款页
    ORDER(4), //账单缴款页
    LATEFEE(5);// 滞纳金缴款页列表缴款

    int type;
    PayPageType(int type){
        this.type = type;
    }

    public int getType(){
        return type;
    }
}
