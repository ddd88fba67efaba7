/**
 * Stand-in for the UnifyPay SDK's NfcStateHelper (not served by Maven Central): a plain stand-in
 * for a billing service. It keeps the NFC pay state code in SharedPreferences (16 until one is
 * saved); no seed is ever downloaded here, so isSeedDownloaded answers what is stored, false
 * unless a test stores true.
 */
package com.chinaums.pppay.nfc;

import android.content.Context;
import android.content.SharedPreferences;

public class NfcStateHelper {

    private static final String PREFS = "nfc_state";
    private static final String KEY_STATE = "state";
    private static final String KEY_SEED_DOWNLOADED = "seed_downloaded";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static int computeState(Context context) {
        return prefs(context).getInt(KEY_STATE, 16);
    }

    public static void saveState(Context context, int state) {
        prefs(context).edit().putInt(KEY_STATE, state).apply();
    }

    public static boolean isSeedDownloaded(Context context) {
        return prefs(context).getBoolean(KEY_SEED_DOWNLOADED, false);
    }
}
