/**
 * Stand-in for UnionPay's UPPayAssistEx (not served by Maven Central): a plain stand-in for a
 * billing service. No UnionPay payment control exists here: startPay does nothing, so nothing is
 * ever paid; the result the app waits for (onActivityResult with a "pay_result" extra) only comes
 * if a test delivers it itself.
 */
package com.unionpay;

import android.content.Context;

public class UPPayAssistEx {

    /**
     * Returns -1 (no payment control found).
     */
    public static int startPay(Context context, String spId, String sysProvider, String orderInfo, String mode) {
        return -1;
    }
}
