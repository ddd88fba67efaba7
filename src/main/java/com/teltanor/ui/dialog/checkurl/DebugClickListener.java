/*
 * Click handler that opens the debugger's address-picking dialog, passing along the label to
 * update and the listener to notify when the user selects an entry.
 */
package com.teltanor.ui.dialog.checkurl;

import android.view.View;
import android.widget.TextView;

class DebugClickListener implements View.OnClickListener {
    final PsDebugger debugger;
    final TextView debugView;
    final OnDataChangedListener listener;

    DebugClickListener(PsDebugger debugger, TextView debugView, OnDataChangedListener listener) {
        this.debugger = debugger;
        this.debugView = debugView;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        debugger.showDebugDialog(debugView, listener);
    }
}
