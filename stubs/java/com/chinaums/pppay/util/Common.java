/**
 * Stand-in for the UnifyPay SDK's Common (not served by Maven Central): a plain stand-in for a
 * billing service's helpers. It asks the device for HCE support and connectivity, holds no bound
 * cards, and shows a plain one-button dialog.
 */
package com.chinaums.pppay.util;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chinaums.pppay.OnDialogClickListener;

import java.util.Collections;
import java.util.List;

public class Common {

    public static boolean isSupportHCE(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION);
    }

    /**
     * Whether the device has a connected network. The flag (false in every call) is not used.
     */
    public static boolean isNetworkConnected(Context context, boolean flag) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * No card is ever bound here.
     */
    public static List<Object> getAllBindCardInfo(Context context) {
        return Collections.emptyList();
    }

    /**
     * Shows the message, placed by the gravity, and one button with the given text. The button
     * closes the dialog and then tells the listener. The second number (0 in every call) is not
     * used.
     */
    public static void showSingleButtonsDialog(Context context, String message, String buttonText,
            int messageGravity, int number, boolean cancelable, final OnDialogClickListener listener) {
        final Dialog dialog = new Dialog(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        TextView messageView = new TextView(context);
        messageView.setText(message);
        messageView.setGravity(messageGravity);
        Button button = new Button(context);
        button.setText(buttonText);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onDialogClick(dialog, v);
            }
        });
        content.addView(messageView);
        content.addView(button);
        dialog.setContentView(content);
        dialog.setCancelable(cancelable);
        dialog.show();
    }
}
