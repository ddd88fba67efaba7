/*
 * Declares a single argument-free callback method, so a lambda can implement it.
 */
package com.sytarix.baselib.utils.permission;

public interface GuaranteeCallBack {
    void onGuarantee();
}
