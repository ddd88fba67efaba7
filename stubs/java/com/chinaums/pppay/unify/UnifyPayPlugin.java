/**
 * Stand-in for the UnifyPay plugin's UnifyPayPlugin (not served by Maven Central): a plain
 * stand-in for a billing service. sendPayRequest records the request and does nothing else, so
 * nothing is ever paid and no result is reported. The listener only hears a result when WeChat's
 * answer reaches getWXListener() (forwarded as errCode / errStr), which here only a test delivers,
 * through WXPayEntryActivity. getAppId gives the "appid" of the last WeChat request's pay data.
 */
package com.chinaums.pppay.unify;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UnifyPayPlugin {

    private static UnifyPayPlugin sInstance;

    private final List<UnifyPayRequest> mRequests = new ArrayList<>();
    private UnifyPayListener mListener;

    private final WXPayResultListener mWXListener = new WXPayResultListener() {
        @Override
        public void onResponse(Context context, BaseResp resp) {
            if (mListener != null) {
                mListener.onResult(String.valueOf(resp.errCode), resp.errStr);
            }
        }
    };

    private UnifyPayPlugin() {
    }

    public static synchronized UnifyPayPlugin getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new UnifyPayPlugin();
        }
        return sInstance;
    }

    public void setListener(UnifyPayListener listener) {
        mListener = listener;
    }

    public void sendPayRequest(UnifyPayRequest request) {
        mRequests.add(request);
    }

    public WXPayResultListener getWXListener() {
        return mWXListener;
    }

    public String getAppId() {
        for (int i = mRequests.size() - 1; i >= 0; i--) {
            UnifyPayRequest request = mRequests.get(i);
            if (UnifyPayRequest.CHANNEL_WEIXIN.equals(request.payChannel) && request.payData != null) {
                try {
                    return new JSONObject(request.payData).optString("appid", null);
                } catch (JSONException e) {
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * Stand-in hook: the pay requests sent so far.
     */
    public List<UnifyPayRequest> getRequests() {
        return Collections.unmodifiableList(new ArrayList<>(mRequests));
    }
}
