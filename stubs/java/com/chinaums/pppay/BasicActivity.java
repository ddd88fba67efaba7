/**
 * Stand-in for the UnifyPay SDK's BasicActivity (not served by Maven Central): a plain stand-in
 * for a billing service's base screen. It holds the pay configuration that its screens read; the
 * stand-in sets none, so paymentConfig stays null unless a test sets it.
 */
package com.chinaums.pppay;

import android.app.Activity;

public class BasicActivity extends Activity {

    public PaymentConfig paymentConfig;

    public static class PaymentConfig {

        /** "0" when offline payment is offered. */
        public String unSuportOffline;
    }
}
