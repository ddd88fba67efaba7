/**
 * Stand-in for the UnifyPay plugin's WXPayResultListener (not served by Maven Central): takes
 * WeChat's answer from the app's WXPayEntryActivity.
 */
package com.chinaums.pppay.unify;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface WXPayResultListener {

    void onResponse(Context context, BaseResp resp);
}
