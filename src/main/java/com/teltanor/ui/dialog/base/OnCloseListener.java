/*
 * Callback given the closed Dialog and whether it was confirmed.
 */
package com.teltanor.ui.dialog.base;

import android.app.Dialog;

/**
 * 用于Dialog关闭的回调
 */
public interface OnCloseListener {

    void onDailogClose(Dialog dialog, boolean isConfirm);
}
