/*
 * Callback with two outcomes that reports whether an order query succeeded or failed, carrying no
 * data.
 */
package com.valmelin.land.tenant.pay.in;

public interface QueryOrderListener {
    void onQueryOrderSuccess();
    void onQueryOrderFail();
}
