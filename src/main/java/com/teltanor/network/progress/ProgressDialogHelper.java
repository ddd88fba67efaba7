/*
 * Implements IProgress with one ProgressDialog, which createDialog builds and the show and dismiss
 * methods toggle. createDialog must run before the other two take effect, and each call builds a
 * new dialog that replaces the stored one.
 */
package com.teltanor.network.progress;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.teltanor.network.inf.IProgress;
import com.teltanor.network.inf.ProgressCancelListener;

/**
 * 默认网络等待弹出框
 */
public class ProgressDialogHelper implements IProgress {

    private ProgressDialog mDialog;

    /**
     * When cancelable, cancelling the dialog (back key or outside touch) tells the listener, which
     * stops the request.
     */
    @Override
    public void createDialog(Context mContext, String loadingMsg, boolean cancelable, final ProgressCancelListener listener) {
        mDialog = new ProgressDialog(mContext);
        mDialog.setMessage(loadingMsg);
        mDialog.setCancelable(cancelable);
        // Outside touches follow the same flag, so a dialog that cannot be cancelled ignores both
        // the back key and outside taps.
        mDialog.setCanceledOnTouchOutside(cancelable);
        if (cancelable) {
            mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // The listener may be null, in which case cancelling just closes the dialog.
                    if (listener != null) {
                        listener.onCancelProgress();
                    }
                }
            });
        }
    }

    // Both do nothing when createDialog was never called.
    @Override
    public void showProgressDialog() {
        // The isShowing checks make repeated show or dismiss calls do nothing.
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    @Override
    public void dismissProgressDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
