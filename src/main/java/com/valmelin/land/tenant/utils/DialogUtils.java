package com.valmelin.land.tenant.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Small dialogs built in code, one at a time per instance.
 */
public class DialogUtils {

    private final Context mContext;
    private Dialog mDialog;

    public DialogUtils(Context context) {
        mContext = context;
    }

    /**
     * Shows a dialog listing the labels in order. A tap reaches the listener with the label's
     * position; the dialog stays open until cancelDailog is called.
     */
    public void createListDialog(AdapterView.OnItemClickListener listener, String[] items) {
        ListView listView = new ListView(mContext);
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, items));
        listView.setOnItemClickListener(listener);

        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(listView);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
    }

    public void cancelDailog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }
}
