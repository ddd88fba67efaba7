/*
 * Runs the NFC payment screen around a five-state NfcStateMachine with codes 16 to 20. A
 * dispatcher listener saves each transition's target code through NfcStateHelper. onCreate
 * restores the saved code, then moves to a state chosen from HCE support and network connectivity.
 * A receiver for onlineDialogAction marks the payment successful and shows a dialog; cancelling it
 * resets the machine to 16 and may close the screen. onResume toggles the seed download prompt,
 * and the static isPaused and stateMachine fields expose lifecycle and state to static callers
 * such as reportPayState.
 */
package com.chinaums.pppay;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chinaums.pppay.app.AppManager;
import com.chinaums.pppay.nfc.NfcStateHelper;
import com.chinaums.pppay.state.NfcState;
import com.chinaums.pppay.state.NfcState.NfcStateTransition;
import com.chinaums.pppay.state.NfcStateMachine;
import com.chinaums.pppay.state.StateDispatcher;
import com.chinaums.pppay.util.Common;

public class ActivityNFCPay extends BasicActivity implements DialogInterface.OnCancelListener, View.OnClickListener {

    
    /**
     * Public static flag: false only between onResume and onPause; onCancel and onDestroy also set
     * it back to true.
     */
    public static boolean isPaused = true;
    /**
     * Custom action added to the receiver's filter; a broadcast carrying it brings up the success
     * dialog.
     */
    public static String onlineDialogAction = "qmfHceCardServiceShowOnlineDialog";

	private BroadcastReceiver adapterStateReceiver = null;	
	private NfcAdapter nfcAdapter;
    private Dialog successDialog;
	private boolean paySuccess = false;				// 支付是否成功
	/**
	 * 0 until the success broadcast sets it to 1; onCancel closes the activity only for 1 or 2.
	 */
	private int payStatus = 0;
    
	private LinearLayout downloadSeedContainer;
	private TextView downloadSeedTips;
	private ImageView backButton;
	private TextView downloadSeedButton;
	private String merchantUserId;
	
	/**
	 * Static so reportPayState can reach it without an instance; each onCreate replaces it, so it
	 * always points at the machine of the most recently created activity.
	 */
	private static NfcStateMachine stateMachine;
	/**
	 * Dispatches a transition from the current state to 16, which the listener then saves; does
	 * nothing before any onCreate has run.
	 */
	public static void reportPayState(){
		if(null != stateMachine){
			NfcState oldState = stateMachine.getCurrentState();
			// Built only to read its code for the transition.
			NfcState ns = new NfcState(16);
			NfcStateTransition tran = new NfcStateTransition(oldState.getCode(), ns.getCode(), null);
			stateMachine.dispatcher.dispatch(tran);
		}
	}
	
	
	@Override
	public void onCancel(DialogInterface dialog) {
		// A failed dismiss only drops the reference, and the field is cleared below either way, so
		// the next success broadcast builds a fresh dialog.
		if (successDialog!=null && successDialog.isShowing()) {
			try{
				successDialog.dismiss();
			}catch (Exception e) {
				successDialog = null;
			}	
		}
		successDialog = null;
		isPaused = true;
		paySuccess = false;
        // Same reset to 16 as reportPayState, so cancelling the dialog saves 16 as the persisted
        // state.
        NfcState oldState = stateMachine.getCurrentState();
        NfcState ns = new NfcState(16);
        NfcStateTransition tran = new NfcStateTransition(oldState.getCode(), ns.getCode(), null);
        stateMachine.dispatcher.dispatch(tran);
        // With payStatus still 0 the dialog closes but the activity stays open.
        if (1 == payStatus) {
            getResources().getString(R.string.pos_pay_status_1019);
            finish();
        }else if( 2 == payStatus){
            getResources().getString(R.string.pos_pay_status_0000);
            finish();
        }

	}

	@Override
	public void onClick(View v) {
		if(v == backButton){
			onBackPressed();
		}else if(v == downloadSeedButton){
	        // Opens identity verification in MODE 256 with the merchant id and this class's simple
	        // name as pageFrom.
	        Intent intent = new Intent(ActivityNFCPay.this, IdentityVerifyActivity.class);
	        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	        intent.putExtra("merchantUserId", merchantUserId);
	        intent.putExtra("MODE", 256);
	        intent.putExtra("pageFrom", ActivityNFCPay.class.getSimpleName());
			startActivity(intent);
		}
	}	
	
	
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nfc_pay);
        
        backButton = findViewById(R.id.iv_back);
        downloadSeedButton = findViewById(R.id.tv_download_seed);
        downloadSeedContainer = findViewById(R.id.download_seed_container);
        downloadSeedTips = findViewById(R.id.tv_tips_download_seed);
        backButton.setOnClickListener(this);
        downloadSeedButton.setOnClickListener(this);
        // Falls back to an empty string so the extra passed on later is never null.
        if(getIntent().hasExtra("merchantUserId")){
        	merchantUserId = getIntent().getStringExtra("merchantUserId");
        }else{
        	merchantUserId = "";
        }
    
        // Code saved by the listener in an earlier session; any value outside 17 to 20 falls
        // through to s16 in the switch below.
        final int nfcState = NfcStateHelper.computeState(getApplicationContext());
        stateMachine = new NfcStateMachine();
        NfcState s16 = new NfcState(16);
        NfcState s17 = new NfcState(17);
        NfcState s18 = new NfcState(18);
        NfcState s19 = new NfcState(19);
        NfcState s20 = new NfcState(20);
        // All five states are registered before one of them is made current.
        stateMachine.addState(s16);
        stateMachine.addState(s17);
        stateMachine.addState(s18);
        stateMachine.addState(s19);
        stateMachine.addState(s20);
        
        switch(nfcState){
        case 17:
            stateMachine.setCurrentState(s17);
            break;
        case 18:
            stateMachine.setCurrentState(s18);
            break;
        case 19:
            stateMachine.setCurrentState(s19);
            break;
        case 20:
            stateMachine.setCurrentState(s20);
            break;
        default:
            stateMachine.setCurrentState(s16);
            break;
        }
        
        // Registered before the initial dispatch below so that transition is saved too; every
        // branch saves the sink, so any transition persists its target whatever its source.
        stateMachine.dispatcher.addListener(new StateDispatcher.StateListener() {
            
            @Override
            public void onEvent(Object e) {
                NfcStateTransition tras = (NfcStateTransition)e;
                int source = tras.from;
                int sink = tras.to;
                if(sink == 16){
                    NfcStateHelper.saveState(getApplicationContext(), sink);
                }
                else if(source == 18
                        && sink == 17){
                    NfcStateHelper.saveState(getApplicationContext(), sink);
                }
                else if(source == 17
                        && sink == 18){
                    NfcStateHelper.saveState(getApplicationContext(), sink);
                }
                else if(source == 20
                        && sink == 19){
                    NfcStateHelper.saveState(getApplicationContext(), sink);
                }
                else if(source == 19
                        && sink == 20){
                    NfcStateHelper.saveState(getApplicationContext(), sink);
                }
                else{
                    //无条件更新新状态
                    NfcStateHelper.saveState(getApplicationContext(), sink);
                }
            }
        });
        
        // HCE with network gives 19, HCE without network 20, no HCE with network 17, no HCE
        // without network 18.
        final NfcState initState;
        if(Common.isSupportHCE(getApplicationContext())){
            if(Common.isNetworkConnected(getApplicationContext(), false)){
                initState = new NfcState(19);
            }else{
                initState = new NfcState(20);
            }
        }else{
            if(Common.isNetworkConnected(getApplicationContext(), false)){
                initState = new NfcState(17);
            }else{
                initState = new NfcState(18);
            }
        }
        // Example: saved code 17, HCE now supported but offline, so 17 to 20 is dispatched and 20
        // is saved.
        NfcState oldState = stateMachine.getCurrentState();
        NfcStateTransition initTran = new NfcStateTransition(oldState.getCode(), initState.getCode(), null);
        stateMachine.dispatcher.dispatch(initTran);
        
        
        IntentFilter itFilter = new IntentFilter(NfcAdapter.ACTION_ADAPTER_STATE_CHANGED);
        itFilter.addAction(onlineDialogAction);
        adapterStateReceiver = new BroadcastReceiver() {
            
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // Adapter state changes pass the filter but are ignored; only onlineDialogAction
                // is acted on.
                if (!action.equals(NfcAdapter.ACTION_ADAPTER_STATE_CHANGED)){
                    if(action.equals(onlineDialogAction)){
                        paySuccess = true;
                        payStatus = 1;
                        String result = getResources().getString(R.string.pay_success_dialog_title);
                        // successDialog is this activity's and reused across its broadcasts. Cancel
                        // behaviour, listener and text are set again each time, so a repeated
                        // broadcast reshows the same dialog.
                        if(successDialog==null){
                            successDialog  = new Dialog(ActivityNFCPay.this, R.style.POSPassportDialog);
                            successDialog.setContentView(R.layout.dialog_seem_toast);
                        }
                        successDialog.setCanceledOnTouchOutside(true);
                        successDialog.setCancelable(true);
                        successDialog.setOnCancelListener(ActivityNFCPay.this);
                        TextView contentView = (TextView)successDialog.findViewById(R.id.toast_dialog_content_textview);
                        contentView.setText(result);
                        successDialog.show();
                    }
                }
            }
        };
        // From API 33 a runtime receiver needs an export flag; RECEIVER_NOT_EXPORTED limits
        // delivery to broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(adapterStateReceiver, itFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(adapterStateReceiver, itFilter);
        }
        
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        //提示开启nfc权限
        if(Common.isSupportHCE(getApplicationContext()) && Common.getAllBindCardInfo(ActivityNFCPay.this).size() > 0){
            if (null != nfcAdapter && !nfcAdapter.isEnabled()) {
                Common.showSingleButtonsDialog(
                        ActivityNFCPay.this,
                        getResources().getString(R.string.offline_nfc_prompt),
                        getResources().getString(R.string.open_nfc_prompt),
                        17, 0, true, new OnDialogClickListener() {
                            
                            @Override
                            public void onDialogClick(Dialog dialog, View view) {
                            }
                        });
            }
        }
        // Paired with popActivity in onDestroy.
        AppManager.getInstance().addActivity(this);
    }

    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        isPaused = true;
        
        // Pairs with the registration in onCreate; skipping it would leak the receiver past the
        // activity.
        unregisterReceiver(adapterStateReceiver);
        AppManager.getInstance().popActivity();
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        isPaused  = true;
    }
    @Override
    protected void onResume() {
        super.onResume();
        isPaused = false;
        
        // Checked on every resume so the prompt updates after returning from the seed download
        // flow.
        if(NfcStateHelper.isSeedDownloaded(this)){
            downloadSeedContainer.setVisibility(View.INVISIBLE);
            downloadSeedTips.setText(R.string.tips_nfc_has_downloaded);
        }else{
        	// paymentConfig comes from BasicActivity; a null config or a missing flag hides both
        	// views.
        	if(paymentConfig!=null && paymentConfig.unSuportOffline!=null && paymentConfig.unSuportOffline.equals("0")){ //0=支持
        		downloadSeedTips.setVisibility(View.VISIBLE);
        		downloadSeedTips.setText(R.string.text_nfc_pay_01);
        		downloadSeedContainer.setVisibility(View.VISIBLE);
        	}else{
        		downloadSeedContainer.setVisibility(View.INVISIBLE);
        		downloadSeedTips.setVisibility(View.INVISIBLE);
        	}
        }
    }
    
}
