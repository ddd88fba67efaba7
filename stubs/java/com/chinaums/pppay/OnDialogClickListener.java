/**
 * Stand-in for the UnifyPay SDK's OnDialogClickListener (not served by Maven Central): hears the
 * button of a dialog that Common shows.
 */
package com.chinaums.pppay;

import android.app.Dialog;
import android.view.View;

public interface OnDialogClickListener {

    void onDialogClick(Dialog dialog, View view);
}
