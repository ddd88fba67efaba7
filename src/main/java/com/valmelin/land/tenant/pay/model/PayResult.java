/*
 * Picks resultStatus, result and memo out of the SDK's result map by exact key. Other keys are
 * ignored, and a missing key leaves its field null. Only resultStatus has a getter.
 */
package com.valmelin.land.tenant.pay.model;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝 SDK 返回结果（payV2 的 Map）。map 为 null 时各项都为 null。
 */
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        // TextUtils.equals returns false when only one side is null, so a null key matches none of
        // the three names.
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
