/*
 * Opens the address dialog over a host Activity and measures the navigation bar height.
 * showDebugDialog needs hostAct, which only initInner assigns. The dialog's selection callback
 * updates the given label, forwards the entry to the caller's listener and dismisses the dialog.
 */
package com.teltanor.ui.dialog.checkurl;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.TextView;

import java.lang.reflect.Method;

public class PsDebugger {
    public static final boolean isShow = false;
    private Activity hostAct;


    public static void init(Activity hostAct, final OnDataChangedListener listener) {
        new PsDebugger().initInner(hostAct, listener);
    }


    private void initInner(Activity hostAct, final OnDataChangedListener listener) {
        this.hostAct = hostAct;
    }

    final void showDebugDialog(final TextView label, final OnDataChangedListener listener) {
        final PsDailog dailog = new PsDailog(hostAct);
        dailog.setOnItemClickListener(new OnDataChangedListener() {
            @Override
            public void onDataChanged(IpModel model) {
                label.setText(model.name);
                listener.onDataChanged(model);
                dailog.dismiss();
            }
        });
        dailog.showDialog();
    }


    /**
     * Bar height is the full screen height from getRealMetrics, called through reflection, minus
     * the app-usable height from getMetrics, e.g. 2340 − 2214 = 126; any reflection failure is
     * logged and 0 is returned.
     */
    public int getVirtualBarHeigh(Context context) {
        int vh = 0;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        try {
            @SuppressWarnings("rawtypes")
            Class c = Class.forName("android.view.Display");
            @SuppressWarnings("unchecked")
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, dm);
            int realHeight = dm.heightPixels;
            display.getMetrics(dm);
            vh = realHeight - dm.heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return vh;
    }
}
