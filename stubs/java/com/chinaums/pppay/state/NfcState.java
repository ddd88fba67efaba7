/**
 * Stand-in for the UnifyPay SDK's NfcState (not served by Maven Central): a state code, and a
 * transition from one code to another.
 */
package com.chinaums.pppay.state;

public class NfcState {

    private final int code;

    public NfcState(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static class NfcStateTransition {

        public final int from;
        public final int to;

        /**
         * The third argument (null in every call) is not kept.
         */
        public NfcStateTransition(int from, int to, Object extra) {
            this.from = from;
            this.to = to;
        }
    }
}
