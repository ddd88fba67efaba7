/**
 * Stand-in for the UnifyPay SDK's IdentityVerifyActivity (not served by Maven Central): a plain
 * stand-in for a billing service's verify screen, an empty screen that verifies nothing.
 */
package com.chinaums.pppay;

public class IdentityVerifyActivity extends BasicActivity {
}
