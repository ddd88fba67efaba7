package com.valmelin.land.tenant.bean;

/**
 * 支付订单查询结果，status 为 "TRADE_SUCCESS" 表示已支付
 */
public class QueryOrderResult {

    private String status;

    public String getStatus() {
        return status;
    }
}
