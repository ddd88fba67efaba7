/**
 * Stand-in for the UnifyPay plugin's UnifyPayListener (not served by Maven Central).
 */
package com.chinaums.pppay.unify;

public interface UnifyPayListener {

    void onResult(String resultCode, String resultInfo);
}
