/*
 * Handles payment callbacks from the opensdk IWXAPI. onResp maps errCode to success, cancel or
 * fail, posts a BusPayResult on EventBus under PAY_RESULT_TAG, passes the raw response to the
 * UnifyPayPlugin listener if one is set, then finishes. The app id for the API depends on
 * PayHelper's native mode.
 */
package com.valmelin.land.tenant.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.WXPayResultListener;
import com.valmelin.land.tenant.pay.constans.PayConstants;
import com.valmelin.land.tenant.pay.constans.PayType;
import com.valmelin.land.tenant.pay.helper.PayHelper;
import com.valmelin.land.tenant.pay.in.PayCallBackListener;
import com.valmelin.land.tenant.pay.model.BusPayResult;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.simple.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	private static final String TAG = "WXPayEntryActivity";

	/**
	 * Static; each onCreate overwrites it with the plugin's current listener.
	 */
	private static WXPayResultListener mListener;

	private PayCallBackListener customPayCallBackListener;

	private void setListener(WXPayResultListener listener) {
		mListener = listener;
	}

	private IWXAPI api;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Non-native mode uses the plugin's app id, native mode the fixed PayConstants.WX_APP_ID.
		if (!PayHelper.getInstance().isNative()) {
			api = WXAPIFactory.createWXAPI(this, UnifyPayPlugin.getInstance(this).getAppId());
		} else {
			api = WXAPIFactory.createWXAPI(this, PayConstants.WX_APP_ID);
		}
		// Exceptions from handleIntent are logged and swallowed, so the listener setup below still
		// runs.
		try {
			api.handleIntent(getIntent(), this);
		} catch (Exception e) {
			e.printStackTrace();
		}

		setListener(UnifyPayPlugin.getInstance(this).getWXListener());
		
		customPayCallBackListener = PayHelper.getInstance().getPayCallBackListener();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Keeps getIntent returning the newest intent after relaunch.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	// 微信发送请求到第三方应用时，会回调到该方法
	@Override
	public void onReq(BaseReq req) {
		 // Incoming requests are not handled; the activity just closes.
		 finish();
	}

	@Override
	public void onResp(BaseResp resp) {
		// ERR_OK gives PAY_SUCCESS, ERR_USER_CANCEL gives PAY_CANCEL, and any other code gives
		// PAY_FAIL.
		switch (resp.errCode) {
			case BaseResp.ErrCode.ERR_OK:
				EventBus.getDefault().post(new BusPayResult(PayConstants.PAY_SUCCESS, PayType.WX), PayConstants.PAY_RESULT_TAG);
				break;
			case BaseResp.ErrCode.ERR_USER_CANCEL:
				EventBus.getDefault().post(new BusPayResult(PayConstants.PAY_CANCEL, PayType.WX), PayConstants.PAY_RESULT_TAG);
				break;
			default:
				EventBus.getDefault().post(new BusPayResult(PayConstants.PAY_FAIL, PayType.WX), PayConstants.PAY_RESULT_TAG);
				break;
		}
		// Runs after the EventBus post, so subscribers see the result before the plugin listener.
		if (null != mListener) {
			mListener.onResponse(this, resp);
		}
		finish();
	}
}
