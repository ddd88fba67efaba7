/*
 * Same close callback, but receiving a DialogFragment instead of Dialog.
 */
package com.teltanor.ui.dialog.base;

import androidx.fragment.app.DialogFragment;

/**
 * 用于Dialog关闭的回调
 */
public interface OnCloseListener2 {

    void onDailogClose(DialogFragment dialog, boolean isConfirm);
}
