/**
 * Stand-in for UnionPay's UPPayAssistEx (not served by Maven Central): a plain stand-in for a
 * billing service. No UnionPay payment control exists here: startPay records the request and
 * does nothing else, so nothing is ever paid; the result the app waits for (onActivityResult
 * with a "pay_result" extra) only comes if a test delivers it itself.
 */
package com.unionpay;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UPPayAssistEx {

    private static final List<String[]> sRequests = new ArrayList<>();

    /**
     * Returns -1 (no payment control found); the request is only recorded.
     */
    public static int startPay(Context context, String spId, String sysProvider, String orderInfo, String mode) {
        sRequests.add(new String[]{spId, sysProvider, orderInfo, mode});
        return -1;
    }

    /**
     * Stand-in hook: every startPay so far as {spId, sysProvider, orderInfo (tn), mode}.
     */
    public static List<String[]> getRequests() {
        return Collections.unmodifiableList(new ArrayList<>(sRequests));
    }
}
